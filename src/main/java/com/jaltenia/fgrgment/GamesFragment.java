/*
 * Shows the bid form for one game and session, built from the gameid, gamesession, gamename,
 * openTime and closeTime arguments. On submit it checks the digit and the points, then posts them
 * as a JSON object to singleDigitBid_v2. The server's message, or the local error, appears in
 * tvmessage.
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
import com.jaltenia.model.singledigit.SignelDigitResponse;

import org.json.JSONObject;

import java.util.HashMap;

/** A single-digit bid on the game and session that the home screen's Play chose. */
public class GamesFragment extends BaseFragment {

    EditText etDigit, etAmount;
    TextView tvmessage;
    String gameid, gamesession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form, container, false);
        // requireArguments throws when the fragment was created without a bundle.
        Bundle args = requireArguments();
        gameid = args.getString("gameid");
        gamesession = args.getString("gamesession");
        ((TextView) view.findViewById(R.id.tvTitle)).setText(args.getString("gamename") + " (" + gamesession
                + ")\nOpen " + args.getString("openTime") + "  Close " + args.getString("closeTime"));
        etDigit = view.findViewById(R.id.etDigit);
        etAmount = view.findViewById(R.id.etAmount);
        tvmessage = view.findViewById(R.id.tvmessage);
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> bid());
        return view;
    }

    private void bid() {
        SharedPreferences preferences = preferences();
        String digit = etDigit.getText().toString().trim();
        String points = etAmount.getText().toString().trim();
        // String.matches must match the whole input, so only a single character from 0 to 9
        // passes. The points are checked against MinBidAmount, maxBidAmount and the stored balance
        // only after the digit is valid.
        String error = digit.matches("[0-9]") ? checkAmount(preferences, points, "MinBidAmount", "maxBidAmount", true)
                : "Enter a single digit (0-9)";
        if (error != null) {
            tvmessage.setText(error);
            return;
        }
        HashMap<String, String> bid = new HashMap<>();
        bid.put("userId", preferences.getString("User_ID", ""));
        bid.put("gameId", gameid);
        bid.put("session", gamesession);
        bid.put("digit", digit);
        bid.put("points", points);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // APIClient's converter sends this JSONObject as its JSON text, with every value a string,
        // for example "digit":"5" and "points":"100".
        apiInterface.singleDigitBid_v2(new JSONObject(bid)).enqueue(showMessage(tvmessage, SignelDigitResponse::getMessage));
    }
}
