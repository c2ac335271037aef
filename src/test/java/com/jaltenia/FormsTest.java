/*
 * Checks three input forms against the mock backend: withdrawal and add-funds test the amount
 * against limits stored in preferences, and a bid also tests its digit. An invalid entry must
 * leave the server's request count at zero, and a valid one must send the expected fields and show
 * the reply's message. The three forms send multipart, form-encoded and JSON bodies in turn.
 * submit relies on the shared ids etDigit, etAmount, btnSubmit and tvmessage, so every form must
 * use them.
 */
package com.jaltenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltenia.activty.AddFundsActivity;
import com.jaltenia.fgrgment.GamesFragment;
import com.jaltenia.fgrgment.WithdrwalPointFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * digit is null for forms without a digit field; the text read after settle comes from the
     * validation or from the reply, whichever last set tvmessage.
     */
    private static String submit(View form, String digit, String amount) throws InterruptedException {
        if (digit != null) {
            ((EditText) form.findViewById(R.id.etDigit)).setText(digit);
        }
        ((EditText) form.findViewById(R.id.etAmount)).setText(amount);
        form.findViewById(R.id.btnSubmit).performClick();
        Backend.settle();
        return ((TextView) form.findViewById(R.id.tvmessage)).getText().toString();
    }

    @Test
    public void withdrawSendsOnlyAnAmountWithinTheLimitsAndTheBalance() throws Exception {
        // A balance of 500 lies inside the 100-1000 limits, so 50 fails the limits, 600 fails only
        // the balance, and 200 passes both.
        Backend.prefs("User_ID", "1", "minWithdrawal", "100", "maxWithdrawal", "1000", "BalanceAvailable", "500");
        backend.reply("withdrawPoint-prince.php", "{\"message\":\"Requested\"}");
        View form = Backend.show(new WithdrwalPointFragment()).requireView();
        assertEquals("Amount must be between 100 and 1000", submit(form, null, "50"));
        assertEquals("Insufficient balance", submit(form, null, "600"));
        // A count of zero proves both refusals happened on the device, with no request sent.
        assertEquals(0, backend.server.getRequestCount());

        assertEquals("Requested", submit(form, null, "200"));
        // The withdrawal goes out as multipart, so each field is pulled out with Backend.part.
        String body = backend.take("withdrawPoint-prince.php").getBody().readUtf8();
        assertEquals("1", Backend.part(body, "userId"));
        assertEquals("200", Backend.part(body, "amount"));
    }

    @Test
    public void addFundsCreatesAnOrderStoresItAndOpensThePaymentPage() throws Exception {
        Backend.prefs("User_ID", "1", "Mobile", "9876543210", "minDeposite", "100", "maxDeposite", "5000");
        // The key create-order also answers /pay/create-order because Backend matches only the
        // last segment; the path assertion below is what proves the payment base was used.
        backend.reply("create-order", "{\"status\":true,\"result\":{\"payment_url\":\"http://pay.test/page\"}}");
        AddFundsActivity activity = Robolectric.setupActivity(AddFundsActivity.class);
        View form = activity.getWindow().getDecorView();
        assertEquals("Amount must be between 100 and 5000", submit(form, null, "50"));
        assertEquals(0, backend.server.getRequestCount());

        submit(form, null, "300");
        RecordedRequest request = backend.take("create-order");
        assertEquals("/pay/create-order", request.getPath());
        // The body is form-encoded, so it is parsed as the query of a throwaway URL to decode each
        // field.
        HttpUrl fields = HttpUrl.get("http://x/?" + request.getBody().readUtf8());
        assertEquals("9876543210", fields.queryParameter("customer_mobile"));
        assertEquals("YOUR_PAYMENT_API_TOKEN", fields.queryParameter("user_token"));
        assertEquals("300", fields.queryParameter("amount"));
        // The generated order id must be stored as Current_OrderId, which is the key
        // HomeFragmentTest seeds before the home screen checks an order's status.
        assertEquals(fields.queryParameter("order_id"), Backend.prefs().getString("Current_OrderId", null));
        // A successful order ends by opening payment_url with a view intent.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://pay.test/page", page.getDataString());
    }

    @Test
    public void bidSendsTheDigitAndPointsAsJsonAndNothingForABadDigit() throws Exception {
        Backend.prefs("User_ID", "1", "MinBidAmount", "10", "maxBidAmount", "1000", "BalanceAvailable", "500");
        backend.reply("singleDigitBid-v2-prince.php", "{\"message\":\"Bid placed\"}");
        // These are the arguments the home screen passes; the title's first line joins gamename
        // with gamesession in parentheses.
        Bundle args = new Bundle();
        args.putString("gameid", "3");
        args.putString("gamesession", "open");
        args.putString("gamename", "Later");
        GamesFragment games = new GamesFragment();
        games.setArguments(args);
        View form = Backend.show(games).requireView();
        assertEquals("Later (open)", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString().split("\n")[0]);
        // 20 is within 10-1000 and under the 500 balance, so only the two-character digit 12 can
        // fail here.
        assertEquals("Enter a single digit (0-9)", submit(form, "12", "20"));
        assertEquals(0, backend.server.getRequestCount());

        assertEquals("Bid placed", submit(form, "5", "20"));
        RecordedRequest request = backend.take("singleDigitBid-v2-prince.php");
        // Unlike the other two forms, the bid is sent as JSON, and the digit and points arrive as
        // strings.
        assertEquals("application/json;charset=UTF-8", request.getHeader("Content-Type"));
        JSONObject bid = new JSONObject(request.getBody().readUtf8());
        assertEquals("5", bid.getString("digit"));
        assertEquals("20", bid.getString("points"));
        assertEquals("3", bid.getString("gameId"));
        assertEquals("open", bid.getString("session"));
    }
}
