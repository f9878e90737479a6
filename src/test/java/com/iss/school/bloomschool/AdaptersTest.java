package com.iss.school.bloomschool;

import static org.junit.Assert.assertEquals;

import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: each list adapter shows its models' fields in its own row layout. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private static List<String> row(BaseAdapter adapter, int position) {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        return AppTestBase.texts(adapter.getView(position, null, list));
    }

    private static TennisModelhomework homework(String n) {
        TennisModelhomework model = new TennisModelhomework();
        model.setsms("sms" + n);
        model.setSubject("subject" + n);
        model.setexamination("exam" + n);
        model.setstatus("status" + n);
        model.setTIME("time" + n);
        return model;
    }

    @Test
    public void eachAdapterShowsBothRows() {
        ArrayList<TennisModel> students = new ArrayList<>();
        ArrayList<TennisModelhomework> homework = new ArrayList<>();
        ArrayList<TennisModelatt> attendance = new ArrayList<>();
        ArrayList<TennisModelchatdetail> chat = new ArrayList<>();
        for (String n : new String[] {"1", "2"}) {
            TennisModel student = new TennisModel();
            student.setName("name" + n);
            student.setCountry("adm" + n);
            students.add(student);
            homework.add(homework(n));
            TennisModelatt att = new TennisModelatt();
            att.setdate("date" + n);
            att.settypee("type" + n);
            attendance.add(att);
            chat.add(homework(n));
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 2; i++) {
            String n = String.valueOf(i + 1);
            assertEquals(Arrays.asList("Name: name" + n, "Admission No: adm" + n), row(new TennisAdapter(context, students), i));
            assertEquals(Arrays.asList("sms" + n, "subject" + n, "exam" + n, "status" + n, "time" + n),
                    row(new TennisAdapterOnlineClass(context, homework), i));
            assertEquals(Arrays.asList("sms" + n, "subject" + n, "exam" + n), row(new TennisAdapterVideo(context, homework), i));
            assertEquals(Arrays.asList("date" + n, "type" + n), row(new TennisAdapteratt(context, attendance), i));
            assertEquals(Arrays.asList("sms" + n, "subject" + n, "exam" + n), row(new TennisAdapterchatdetail(context, chat), i));
        }
    }
}
