/*
 * Sends the typed mobile number and password to the backend. On success it saves User_ID and
 * Mobile in myprefs, where the other screens read them, opens MainActivity and closes itself. A
 * refusal or a network failure is shown in tvmessage and leaves the user on this screen.
 */
package com.jaltenia.activty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltenia.MainActivity;
import com.jaltenia.R;
import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;
import com.jaltenia.model.RegisterModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Signs in with mobile and password and stores the user's id as User_ID. */
public class LoginActivity extends AppCompatActivity {

    EditText etMobile, etPassword;
    TextView tvmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        tvmessage = findViewById(R.id.tvmessage);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
    }

    private void login() {
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The mobile number is trimmed but the password is sent exactly as typed, so spaces in it
        // count; if either field is empty, nothing is sent.
        if (mobile.isEmpty() || password.isEmpty()) {
            tvmessage.setText("Enter your mobile number and password");
            return;
        }
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        apiInterface.checkLoginPassword(mobile, password).enqueue(new Callback<RegisterModel>() {
            @Override
            public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                RegisterModel body = response.body();
                if (body != null && body.isStatus()) {
                    SharedPreferences.Editor editor = getSharedPreferences("myprefs", MODE_PRIVATE).edit();
                    editor.putString("User_ID", body.getUserId());
                    editor.putString("Mobile", mobile);
                    // apply() updates the in-memory preferences at once and writes them to disk
                    // later, so MainActivity, started next, already sees the new values.
                    editor.apply();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing takes the login screen off the back stack, so Back from the main
                    // screen does not return here.
                    finish();
                } else {
                    tvmessage.setText(body != null ? body.getMessage() : "Something Went Wrong");
                }
            }

            @Override
            public void onFailure(Call<RegisterModel> call, Throwable t) {
                tvmessage.setText("Something Went Wrong");
            }
        });
    }
}
