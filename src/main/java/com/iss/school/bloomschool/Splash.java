/*
 * Decides which screen the app opens on launch. onCreate notes whether the launch came from a
 * notification and then reads the saved login from the "userinfo" preferences. With no admission
 * number saved, it goes straight to MainActivity. Otherwise hitapi_getLogin checks the login with
 * the server and sends the device's Firebase token with it. A reply with status "true" opens
 * notice (for a notification launch) or home and closes this screen; every other outcome ends in
 * onFailed, which shows a red snackbar at the top and leaves the splash screen open.
 */
package com.iss.school.bloomschool;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class Splash extends AppCompatActivity {
    Dialog dialog_error, dialog_progress, dialog_success, item_warning;
    String currentVersion ;
    /**
     * intent_notification is set in onCreate before the request is sent, and onResponse reads it
     * to choose notice over home.
     */
    boolean intent_notification = false, isForceUpdate = true ;
    public static String videourl ;
    // The school's web server; API/ and apk/ are under it.
    public static String serverurl = "https://school-portal.example/";
    /**
     * The anchor for every snackbar that Pop_Snackbar builds; onCreate sets it before any request
     * can fail.
     */
    LinearLayout ll_itm ;
    SharedPreferences sharedPreferences ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ll_itm = findViewById(R.id.ll_itm);

        // The action bar is hidden when the theme supplies one; when getSupportActionBar returns
        // null, the NullPointerException is caught and ignored.
        try { getSupportActionBar().hide(); }catch (NullPointerException e){ e.getMessage(); }

        // Each extra is logged key by key, and getString logs null for values that are not
        // strings. A "collapse_key" extra marks the launch as a notification tap. With extras
        // present but no such key, the flag keeps its default of false.
        if(getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                Log.d("fire_key", "Key: " + key + " Value: " + value);
                if (getIntent().hasExtra("collapse_key"))
                {
                    Log.d("collapse_key", "collapse_key" );
                    intent_notification = true;
                }
            }
        }
        else intent_notification = false ;

        // FLAG_FULLSCREEN hides the status bar for this window only.
        nostatusbar();

        SharedPreferences userinfo = getSharedPreferences("userinfo", MODE_PRIVATE);
        userinfo.getString("UserID", null);
        // Both values are null when no login has been saved; only the admission number decides the
        // branch below.
        String str_schid = userinfo.getString("SCHOOLID", null);
        String str_stu_adm_no = userinfo.getString("STU_ADM_NO", null);

        if(str_stu_adm_no == null){ // no saved login
            // finish removes the splash screen, so Back from MainActivity does not return to it.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        else {
            // The token is read again for the call, and whatever value it has at that moment is
            // what the request carries.
            Log.d("Firebase", "token present: " + (FirebaseInstanceId.getInstance().getToken() != null));
            hitapi_getLogin(str_stu_adm_no, str_schid, FirebaseInstanceId.getInstance().getToken());
        }

    }

    private void nostatusbar(){ getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN); }

    /**
     * Sends GET API/Splash with token, userid and schid as query values, and Retrofit delivers the
     * reply to the callback on the main thread. Connecting, reading and writing may each take up
     * to three minutes before onFailure sees a timeout.
     */
    public void hitapi_getLogin(String stu_adm_no, String schid, String token)
    {
        OkHttpClient okHttpClient = new   OkHttpClient.Builder().connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).build();
        // Retrofit needs the base URL to end in "/", which "API/" gives. No converter is added, so
        // the body stays a raw ResponseBody and is parsed by hand below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(serverurl + "API/")
                .client(okHttpClient).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> getData = service.Splash(token, stu_adm_no, schid);

        getData.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The expected body is {"response":[{"status":"true", ...}]}. If the
                        // "response" array is empty, optJSONObject(0) returns null, getString then
                        // throws, and the outer catch shows the exception text.
                        String str_resp = response.body().string();
                        JSONObject jresObject = new JSONObject(str_resp);
                        JSONArray jsonArray = jresObject.getJSONArray("response");
                        JSONObject jsonObject1 = jsonArray.optJSONObject(0);
                        String status = jsonObject1.getString("status");

                        try{
                            // getString turns a JSON boolean true into "true" as well, so both
                            // forms pass. Anything else, such as "false" or "True", is reported as
                            // invalid credentials.
                            if (status.equals("true")) {
                                // "data" is only logged; if it is missing or not an array, null is.
                                Log.d("Resp: ", ""+jsonObject1.optJSONArray("data"));

                                // A notification launch opens notice instead of home, and finish
                                // then drops the splash screen in both cases.
                                if (intent_notification == true) {
                                    startActivity(new Intent(getApplicationContext(), notice.class));
                                }
                                else startActivity(new Intent(getApplicationContext(), home.class));

                                finish();
                            }else { onFailed("Invalid Credentials", "Please Re-check & try again"); }
                        }
                        catch (Exception e) {  e.printStackTrace(); }
                    } catch (Exception ex) {
                        // Reached when the body is not JSON, lacks "response" or "status", or has
                        // an empty array; the user sees the exception message.
                        ex.printStackTrace();
                        Log.i("Resp Exc: ", ""+ex.getMessage());
                        onFailed("An unexpected error has occured.", "Error: " + ex.getMessage()+ "\nPlease Try Again later ");
                    }
                } else  if (response.code()==401){
                    // A 401 and every other non-2xx code end in the same text, with only the code
                    // changing, e.g. "Error Code: 500".
                    Log.i("Resp Exc: ", ""+response.code());
                    onFailed("An unexpected error has occured.", "Error Code: " +response.code()+ "\nPlease Try Again later ");
                }
                else {
                    Log.i("Resp Exc: ", ""+response.code());
                    onFailed("An unexpected error has occured.", "Error Code: " + response.code() + "\nPlease Try Again later ");
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("Resp onFailure: ", ""+t.getMessage());
                // String.valueOf turns a null message into "null", so startsWith cannot throw.
                // Failed host lookups and timeouts get the network message, and that exact text
                // also makes Pop_Snackbar add the Check Settings action.
                if (String.valueOf(t.getMessage()).startsWith("Unable to resolve host"))
                    onFailed("Slow or No Connection!", "Check Your Network Settings & try again.");
                else if (String.valueOf(t.getMessage()).startsWith("timeout"))
                    onFailed("Slow or No Connection!", "Check Your Network Settings & try again.");
                else onFailed("An unexpected error has occured.", "Error Failure: " +t.getMessage() );
            }
        });
    }
    /**
     * Only the message reaches Pop_Snackbar, always with the error colour; the heading is not
     * displayed.
     */
    public void onFailed(String heading, String message){
        Pop_Snackbar(message, true);
    }
    /**
     * When type is true the bar uses the error colour, and when false it uses the primary colour.
     */
    public void Pop_Snackbar(String message , boolean type) {
        Snackbar snackbar = Snackbar.make(ll_itm, message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        if(type)
            snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.design_default_color_error));
        else   snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        // The action is tied to this exact text, which onFailure passes for network failures, so
        // changing one string alone removes the button. The button opens the system wireless
        // settings.
        if(message.equals("Check Your Network Settings & try again.")) {
            snackbar.setAction("Check Settings", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)); }
                    });
        }
        // snackbar_text is the material library's id for the message view, which is given white
        // text here.
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.whiteTextColor));
        // The bar moves to the top through the gravity of its layout params, so those params must
        // be FrameLayout.LayoutParams or the cast throws ClassCastException.
        FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)snackBarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackBarView.setLayoutParams(params);
        snackbar.show();
    }


    interface Service {
        @GET("Splash")
        Call<ResponseBody> Splash(@Query("token") String str_token, @Query("userid") String stu_adm_no, @Query("schid") String str_schid);
    }
}
