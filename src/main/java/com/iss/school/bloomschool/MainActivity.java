package com.iss.school.bloomschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Login screen. The admission number and school id are checked with Splash's server call; on success
 * they are saved in "userinfo" and home opens, otherwise the reason is shown and the student can retry.
 */
public class MainActivity extends AppCompatActivity {
    EditText edt_adm_no, edt_schid;
    LinearLayout ll_itm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ll_itm = findViewById(R.id.ll_itm);
        edt_adm_no = findViewById(R.id.edt_adm_no);
        edt_schid = findViewById(R.id.edt_schid);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitapi_getLogin(edt_adm_no.getText().toString().trim(), edt_schid.getText().toString().trim(),
                        FirebaseInstanceId.getInstance().getToken());
            }
        });
    }

    public void hitapi_getLogin(final String stu_adm_no, final String schid, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Splash.serverurl + "API/").build();
        retrofit.create(Splash.Service.class).Splash(token, stu_adm_no, schid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String message = "Please Re-check & try again";
                try {
                    if (!response.isSuccessful()) message = "Error Code: " + response.code() + "\nPlease Try Again later ";
                    else if (new JSONObject(response.body().string()).getJSONArray("response").getJSONObject(0)
                            .getString("status").equals("true")) {
                        getSharedPreferences("userinfo", MODE_PRIVATE).edit().putString("STU_ADM_NO", stu_adm_no)
                                .putString("SCHOOLID", schid).apply();
                        startActivity(new Intent(getApplicationContext(), home.class));
                        finish();
                        return;
                    }
                } catch (Exception ex) {
                    message = "Error: " + ex.getMessage() + "\nPlease Try Again later ";
                }
                Snackbar.make(ll_itm, message, Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Snackbar.make(ll_itm, "Error Failure: " + t.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
