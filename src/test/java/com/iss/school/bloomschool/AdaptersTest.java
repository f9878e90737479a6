package com.iss.school.bloomschool;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each list adapter shows its models' fields in its own row layout. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final ArrayList<TennisModel> students = new ArrayList<>();
    private final ArrayList<TennisModelhomework> homework = new ArrayList<>();
    private final ArrayList<TennisModelatt> attendance = new ArrayList<>();
    private final ArrayList<TennisModelchatdetail> chat = new ArrayList<>();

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

    private void add(String n) {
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

    @Test
    public void eachAdapterShowsBothRows() {
        add("1");
        add("2");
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

    private static void layOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** ListView takes the view type count when an adapter is set, and a list can be empty then or grow later. */
    @Test
    public void eachAdapterTakesAnEmptyListAndOneThatGrows() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        List<BaseAdapter> adapters = Arrays.<BaseAdapter>asList(new TennisAdapter(context, students),
                new TennisAdapterOnlineClass(context, homework), new TennisAdapterVideo(context, homework),
                new TennisAdapteratt(context, attendance), new TennisAdapterchatdetail(context, chat));
        for (BaseAdapter adapter : adapters) new ListView(context).setAdapter(adapter);
        add("1");
        add("2");
        List<ListView> lists = new ArrayList<>();
        for (BaseAdapter adapter : adapters) {
            ListView list = new ListView(context);
            list.setAdapter(adapter);
            layOut(list);
            lists.add(list);
        }
        add("3");
        for (int i = 0; i < adapters.size(); i++) {
            for (int pass = 0; pass < 2; pass++) {
                adapters.get(i).notifyDataSetChanged();
                layOut(lists.get(i));
            }
            assertEquals(3, lists.get(i).getChildCount());
        }
    }
}
