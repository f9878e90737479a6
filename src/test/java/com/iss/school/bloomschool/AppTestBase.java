package com.iss.school.bloomschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the phone's part of the start (Firebase), the school server played by a
 * MockWebServer, and a wait for replies that arrive on other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String TRUE = "{\"response\":[{\"status\":\"true\",\"data\":[{\"STU_ADM_NO\":\"A1\"}]}]}";
    static final String FALSE = "{\"response\":[{\"status\":\"false\",\"data\":[]}]}";
    final MockWebServer server = new MockWebServer();

    /** What the merged manifest's FirebaseInitProvider does on a phone before the first screen. */
    static void startFirebase() {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.iss.school.bloomschool.firebaseinitprovider");
    }

    @Before
    public void startServer() throws Exception {
        startFirebase();
        server.start();
        Splash.serverurl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    static MockResponse reply(String body) {
        return new MockResponse().setBody(body);
    }

    static void saveLogin(String stu_adm_no, String schid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("STU_ADM_NO", stu_adm_no).putString("SCHOOLID", schid).commit();
    }

    /** Idles the main looper in short steps until the condition holds, for 10 s at most. */
    static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    static Intent started(final Activity activity) throws Exception {
        final Intent[] intent = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() { return (intent[0] = shadowOf(activity).getNextStartedActivity()) != null; }
        });
        return intent[0];
    }

    static String startedClass(Activity activity) throws Exception {
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String snackbar(final Activity activity) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() { return activity.findViewById(R.id.snackbar_text) != null; }
        });
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The texts a view shows, in layout order; an empty field shows its hint, a hidden view nothing. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            texts.add(((EditText) view).getHint() + " [field]");
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
