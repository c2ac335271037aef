/*
 * Reuses the bid form, with the digit field hidden, to request a withdrawal. The amount has to
 * pass minWithdrawal, maxWithdrawal and the stored balance before userId and amount go out as
 * plain-text multipart fields. The server's message or the local error appears in tvmessage.
 */
package com.jaltenia.fgrgment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltenia.R;
import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;
import com.jaltenia.model.withpois.WithdraqwpointResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

/** Asks to withdraw an amount within the limits and the balance that the home screen stored. */
public class WithdrwalPointFragment extends BaseFragment {

    EditText etAmount;
    TextView tvmessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("Withdraw");
        view.findViewById(R.id.etDigit).setVisibility(View.GONE);
        etAmount = view.findViewById(R.id.etAmount);
        etAmount.setHint("Amount");
        tvmessage = view.findViewById(R.id.tvmessage);
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> withdraw());
        return view;
    }

    private void withdraw() {
        SharedPreferences preferences = preferences();
        String amount = etAmount.getText().toString().trim();
        // true also caps the amount by BalanceAvailable: with limits of 100 to 5000 and a balance
        // of 300, "500" gives "Insufficient balance" even though it is within the limits.
        String error = checkAmount(preferences, amount, "minWithdrawal", "maxWithdrawal", true);
        if (error != null) {
            tvmessage.setText(error);
            return;
        }
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("userId", part(preferences.getString("User_ID", "")));
        // The amount goes out as the trimmed text that passed the check, not as the parsed number,
        // so "0100" is sent just as typed.
        params.put("amount", part(amount));
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        apiInterface.withdrawPoint(params).enqueue(showMessage(tvmessage, WithdraqwpointResponse::getMessage));
    }
}
