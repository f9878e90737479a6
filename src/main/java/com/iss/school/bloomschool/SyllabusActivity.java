/*
 * Shows the logged-in student's syllabus list and opens the file of a chosen entry. onCreate
 * builds the request URL from the saved admission number and school id. fetchJSON then posts to it
 * on a background thread and passes the reply to onTaskCompleted on the main thread. When the
 * top-level "status" is "true", getInfo turns the reply into TennisModelsyllabus rows for the
 * list, and the same loop keeps each row's ImageUrl so that a tap can open it under the server's
 * apk/ path. Back always goes to home.
 */
package com.iss.school.bloomschool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyllabusActivity extends AppCompatActivity {
    private String jsonURL;
    private ListView listView;
    private TennisAdaptersyallabus tennisAdapter;
    ArrayList<TennisModelsyllabus> tennisModelArrayList;
    ArrayList<String> ListViewClickItemArray = new ArrayList<String>();
    /**
     * Holds one ImageUrl per list row, in row order. It is never cleared, so it depends on getInfo
     * running only once for each instance of this activity.
     */
    ArrayList<String> imageUrlArrayList= new ArrayList<String>();
    /**
     * Being a compile-time constant lets this value serve as the case label in onTaskCompleted.
     */
    private final int jsoncode = 1;
    private static ProgressDialog mProgressDialog;

    @Override
    public void onBackPressed() {
        // finish followed by starting home means Back leads to home rather than to whatever screen
        // was below this one.
        Intent intent = new Intent(getApplicationContext(), home.class);
        finish(); startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        listView = findViewById(R.id.lview);
        SharedPreferences  userinfo = getSharedPreferences("userinfo", MODE_PRIVATE);
        userinfo.getString("UserID", null);
        String str_schid=userinfo.getString("SCHOOLID", null);
        String str_stu_adm_no=userinfo.getString("STU_ADM_NO", null);
        jsonURL = Splash.serverurl + "apk/syllabuss.aspx?user="+str_stu_adm_no+"&id="+str_schid;

        // Rows only appear after onPostExecute sets the adapter on the main thread, so the click
        // listener below is always in place before anything can be tapped.
        fetchJSON();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // imageUrlArrayList is filled in the same loop as the adapter's list, so the
                // same position points to the same entry in both.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Splash.serverurl + "apk/"+imageUrlArrayList.get(position)));
                // ACTION_VIEW lets the system choose an app that can open the URL, such as a
                // browser.
                startActivity(i);
            }
        });
    }
    private void fetchJSON() {
        // The dialog is static and shared. It is removed once the reply is in, whatever it is.
        SyllabusActivity.showSimpleProgressDialog(this, "Loading...", "Loading Data....", true);
        // doInBackground runs off the main thread and onPostExecute runs on it, which is why the
        // list is only touched from onTaskCompleted.
        AsyncTask<Void, Void, String> getJson = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void[] params) {
                String response;
                try {
                    // The POST carries an empty form; the user and school id travel in the URL
                    // query instead.
                    HashMap<String, String> data = new HashMap<>();
                    response = new HttpRequest(jsonURL)
                            .prepare(HttpRequest.Method.POST)
                            .withData(data)
                            .sendAndReadString();

                } catch (Exception e) {
                    // On failure the exception message stands in for the response. It does not
                    // parse as JSON, so isSuccess returns false and "Data Not Found" is shown. A
                    // missing message stands as "null".
                    response = String.valueOf(e.getMessage());
                }
                return response;
            }

            @Override
            protected void onPostExecute(String s) {
                Log.d("newwwss", s);
                onTaskCompleted(s, jsoncode);
            }
        };
        getJson.execute();
    }
    /**
     * Reads the top-level "status" with optString, so a missing key gives "" and returns false.
     * Text that is not a JSON object also returns false, through the catch.
     */
    public boolean isSuccess(String s) {
        try {
            JSONObject mainObject = new JSONObject(s);
            String success = mainObject.optString("status");
            if (success.equals("true")) {
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void onTaskCompleted(String response, int serviceCode) {
        Log.d("responsejson", response);
        switch (serviceCode) {
            case jsoncode:
                removeSimpleProgressDialog();  //will remove progress dialog
                // On failure only a short toast shows, and the list keeps whatever adapter it
                // already had, which is none on the first load.
                if (isSuccess(response)) {
                    tennisModelArrayList = getInfo(response);
                    tennisAdapter = new TennisAdaptersyallabus(SyllabusActivity.this, tennisModelArrayList);
                    listView.setAdapter(tennisAdapter);
                } else {
                    Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * Builds one model for each element of "data", giving it ImageUrl through setsms and Subject
     * through setSubject. A JSONException ends the loop but keeps the rows already built. Both
     * keys are read before either list is added to, so an element missing either key adds to
     * neither list, and the two lists stay the same length. For example, three elements where the
     * second lacks Subject produce one row.
     */
    public ArrayList<TennisModelsyllabus> getInfo(String response) {
        ArrayList<TennisModelsyllabus> tennisModelArrayList = new ArrayList<>();
        try {
            JSONObject mainObject = new JSONObject(response);
            String success = mainObject.getString("status");
            if (success.equals("true")) {
                JSONArray tennisArray = mainObject.getJSONArray("data");

                for (int i = 0; i < tennisArray.length(); i++) {

                    TennisModelsyllabus tennisModel = new TennisModelsyllabus();

                    JSONObject tennisArrayJSONObject = tennisArray.getJSONObject(i);
                    tennisModel.setsms(tennisArrayJSONObject.getString("ImageUrl"));
                    tennisModel.setSubject(tennisArrayJSONObject.getString("Subject"));
                    tennisModelArrayList.add(tennisModel);
                    imageUrlArrayList.add(tennisArrayJSONObject.getString("ImageUrl"));

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tennisModelArrayList;
    }

    /**
     * Returns the top-level "message", or "No data" when the text is not JSON or has no such key.
     */
    public String getErrorCode(String response) {
        String message = "No data";
        try {
            JSONObject object = new JSONObject(response);
            message = object.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }


    /**
     * Dismisses the dialog if it is showing, and always clears the reference, so a dialog the user
     * cancelled does not keep its finished screen alive or get reused by showSimpleProgressDialog.
     */
    public static void removeSimpleProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mProgressDialog = null;
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();

        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call creates the dialog through ProgressDialog.show, which also shows it. Later
     * calls reuse the stored dialog and show it again only if it is hidden, so isCancelable takes
     * effect only when the dialog is created.
     */
    public static void showSimpleProgressDialog(Context context, String title,
                                                String msg, boolean isCancelable) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(context, title, msg);
                mProgressDialog.setCancelable(isCancelable);
            }
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
