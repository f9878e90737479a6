package com.iss.school.bloomschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.EditText;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Splash, the login screen, home and notice. */
public class LaunchTest extends AppTestBase {

    private static Splash launch(Intent intent) {
        return Robolectric.buildActivity(Splash.class, intent).setup().get();
    }

    @Test
    public void noSavedLoginOpensLoginAndFinishes() throws Exception {
        Splash splash = launch(null);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedLoginOpensHomeOrNoticeFromANotification() throws Exception {
        saveLogin("A1", "S1");
        server.enqueue(reply(TRUE));
        server.enqueue(reply(TRUE));
        assertEquals(home.class.getName(), startedClass(launch(null)));
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/API/Splash?"));
        assertTrue(request.getPath(), request.getPath().contains("userid=A1&schid=S1"));

        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), Splash.class).putExtra("collapse_key", "news");
        assertEquals(notice.class.getName(), startedClass(launch(fromNotification)));
    }

    @Test
    public void splashFailuresShowTheirTextAndStay() throws Exception {
        saveLogin("A1", "S1");
        server.enqueue(reply(FALSE));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(reply("<html>"));
        // A gzip reply cut off before its header fails with an exception that has no message.
        server.enqueue(reply("").setHeader("Content-Encoding", "gzip"));
        assertEquals("Please Re-check & try again", snackbar(launch(null)));
        assertEquals("Error Code: 500\nPlease Try Again later ", snackbar(launch(null)));
        assertTrue(snackbar(launch(null)).startsWith("Error: "));
        assertTrue(snackbar(launch(null)).startsWith("Error Failure: "));

        server.shutdown();
        Splash refused = launch(null);
        assertTrue(snackbar(refused).startsWith("Error Failure: "));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void lostConnectionOffersCheckSettings() throws Exception {
        Splash splash = launch(null);
        shadowOf(splash).getNextStartedActivity();
        // What onFailure passes when the host can't be resolved or the call times out.
        splash.onFailed("Slow or No Connection!", "Check Your Network Settings & try again.");
        assertEquals("Check Your Network Settings & try again.", snackbar(splash));
        splash.findViewById(R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started(splash).getAction());
    }

    private static MainActivity login(String stu_adm_no, String schid) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_adm_no)).setText(stu_adm_no);
        ((EditText) login.findViewById(R.id.edt_schid)).setText(schid);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginSavesTheStudentAndOpensHome() throws Exception {
        server.enqueue(reply(TRUE));
        assertEquals(home.class.getName(), startedClass(login("A1", "S1")));
        assertTrue(server.takeRequest().getPath().contains("userid=A1&schid=S1"));
        SharedPreferences userinfo = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        assertEquals("A1", userinfo.getString("STU_ADM_NO", null));
        assertEquals("S1", userinfo.getString("SCHOOLID", null));
    }

    @Test
    public void failedLoginSavesNothingAndSaysSo() throws Exception {
        server.enqueue(reply(FALSE));
        MainActivity login = login("A9", "S1");
        assertEquals("Please Re-check & try again", snackbar(login));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).contains("STU_ADM_NO"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void homeOpensSyllabus() throws Exception {
        home home = Robolectric.buildActivity(home.class).setup().get();
        home.findViewById(R.id.btn_syllabus).performClick();
        assertEquals(SyllabusActivity.class.getName(), startedClass(home));
    }
}
