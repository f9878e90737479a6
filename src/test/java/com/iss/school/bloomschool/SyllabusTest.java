package com.iss.school.bloomschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The syllabus list, its rows' files, "Data Not Found" and Back. */
public class SyllabusTest extends AppTestBase {

    private static SyllabusActivity open() {
        saveLogin("A1", "S1");
        return Robolectric.buildActivity(SyllabusActivity.class).setup().get();
    }

    @Test
    public void listsTheSubjectsAndOpensTheTappedFile() throws Exception {
        server.enqueue(reply("{\"status\":\"true\",\"data\":[{\"Subject\":\"Maths\",\"ImageUrl\":\"maths.pdf\"},"
                + "{\"Subject\":\"Science\",\"ImageUrl\":\"science.pdf\"}]}"));
        SyllabusActivity syllabus = open();
        final ListView list = syllabus.findViewById(R.id.lview);
        assertTrue(await(new Callable<Boolean>() {
            public Boolean call() { return list.getAdapter() != null; }
        }));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/apk/syllabuss.aspx?user=A1&id=S1", request.getPath());
        assertEquals(Arrays.asList("Maths"), texts(list.getAdapter().getView(0, null, list)));
        assertEquals(Arrays.asList("Science"), texts(list.getAdapter().getView(1, null, list)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        list.performItemClick(null, 1, 1);
        Intent view = started(syllabus);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Splash.serverurl + "apk/science.pdf", view.getDataString());
    }

    @Test
    public void failedRepliesSayDataNotFoundAndBackOpensHome() throws Exception {
        server.enqueue(reply("{\"status\":\"false\",\"message\":\"No data\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            SyllabusActivity syllabus = open();
            assertTrue(await(new Callable<Boolean>() {
                public Boolean call() { return ShadowToast.getTextOfLatestToast() != null; }
            }));
            assertEquals("Data Not Found", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            syllabus.onBackPressed();
            assertEquals(home.class.getName(), startedClass(syllabus));
            assertTrue(syllabus.isFinishing());
        }
    }
}
