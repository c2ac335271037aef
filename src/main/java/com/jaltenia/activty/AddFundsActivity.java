/*
 * Checks the typed amount against the stored deposit limits, then asks the payment service for an
 * order. If the gateway accepts it, the order id is saved and the returned payment URL opens in
 * whatever app handles it. Mobile and User_ID come from the preferences that LoginActivity writes.
 * Results and errors all go to tvmessage.
 */
package com.jaltenia.activty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltenia.R;
import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;
import com.jaltenia.fgrgment.BaseFragment;
import com.jaltenia.model.imb.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds funds through the payment gateway: creates an order, stores its id as Current_OrderId
 * (the home screen credits it once paid) and opens the gateway's payment page.
 */
public class AddFundsActivity extends AppCompatActivity {

    private final String userToken = "YOUR_PAYMENT_API_TOKEN";
    EditText etAmount;
    TextView tvmessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form);
        ((TextView) findViewById(R.id.tvTitle)).setText("Add Fund");
        findViewById(R.id.etDigit).setVisibility(View.GONE);
        etAmount = findViewById(R.id.etAmount);
        etAmount.setHint("Amount");
        tvmessage = findViewById(R.id.tvmessage);
        // Each tap that passes the checks sends a new order with a new id.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> createOrder());
    }

    private void createOrder() {
        SharedPreferences preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        String amount = etAmount.getText().toString().trim();
        // Deposits are bounded only by minDeposite and maxDeposite, since false turns off the
        // balance cap; input such as "abc" gives "Enter a valid amount" and no request goes out.
        String error = BaseFragment.checkAmount(preferences, amount, "minDeposite", "maxDeposite", false);
        if (error != null) {
            tvmessage.setText(error);
            return;
        }
        // The id is "ORD" followed by the current time in milliseconds, so taps a millisecond or
        // more apart get different ids.
        String orderId = "ORD" + System.currentTimeMillis();
        APIInterface apiInterface = APIClient.getClientPayment().create(APIInterface.class);
        // This goes to the payment base URL rather than the main API, with the app's own scheme as
        // the return address.
        apiInterface.create_order(preferences.getString("Mobile", ""), userToken, amount, orderId,
                "jaltenia://payment", preferences.getString("User_ID", ""), "Add Fund")
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        PaymentResponse body = response.body();
                        if (body != null && body.isStatus()) {
                            // The id is saved only after the gateway accepts the order, so a
                            // refused order never becomes Current_OrderId.
                            preferences.edit().putString("Current_OrderId", orderId).apply();
                            tvmessage.setText(body.getMessage());
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(body.getResult().getPaymentUrl())));
                        } else {
                            // A reply that could not be parsed, such as an HTTP error, has a null
                            // body and falls back to the generic text.
                            tvmessage.setText(body != null ? body.getMessage() : "Something Went Wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        tvmessage.setText("Something Went Wrong");
                    }
                });
    }
}
