/*
 * Base class for the app's fragments. It provides myprefs access, a list screen driven by
 * ListCallback, a callback that turns a reply into a message, plain-text multipart parts, and the
 * amount check that AddFundsActivity also uses. checkAmount reads its limits and the balance as
 * strings from myprefs and falls back when a value is missing or not a number.
 */
package com.jaltenia.fgrgment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaltenia.R;
import com.jaltenia.adapter.ListCallback;
import com.jaltenia.model.ListResponse;

import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The app's fragments: the user's id, the session check and the amount rules. */
public class BaseFragment extends Fragment {

    protected String userid;

    /** Checks the session with the backend; the home screen does it. */
    public void checklogin() {
    }

    protected SharedPreferences preferences() {
        // requireActivity throws when the fragment is not attached, so call this only while it is
        // attached.
        return requireActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    /** A list screen: the call's rows, or its message. */
    protected <T extends ListResponse<?>> View listView(LayoutInflater inflater, ViewGroup container, Call<T> call) {
        View view = inflater.inflate(R.layout.list, container, false);
        // The view is returned at once, and the list fills in when the reply arrives.
        call.enqueue(new ListCallback<>(view));
        return view;
    }

    /** Shows the reply's message in tvmessage, or "Something Went Wrong". */
    protected static <T> Callback<T> showMessage(TextView tvmessage, Function<T, String> message) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Any parsed body counts here, whatever its status, so the function alone decides
                // what text a refused request shows.
                tvmessage.setText(response.body() != null ? message.apply(response.body()) : "Something Went Wrong");
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                tvmessage.setText("Something Went Wrong");
            }
        };
    }

    /** A plain-text multipart part. */
    protected static RequestBody part(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /** Why the amount is outside myprefs' minKey..maxKey (or BalanceAvailable), or null if it is not. */
    public static String checkAmount(SharedPreferences prefs, String amount, String minKey, String maxKey,
                                     boolean capByBalance) {
        int value;
        try {
            // Only whole numbers pass: "12.5", or a value beyond int range such as "3000000000",
            // gives "Enter a valid amount".
            value = Integer.parseInt(amount.trim());
        } catch (NumberFormatException e) {
            return "Enter a valid amount";
        }
        int min = limit(prefs, minKey, 0);
        // A missing or non-numeric limit sets no bound on that side; with only minKey stored as
        // "10", anything from 10 up to Integer.MAX_VALUE passes.
        int max = limit(prefs, maxKey, Integer.MAX_VALUE);
        if (value < min || value > max) {
            return "Amount must be between " + min + " and " + max;
        }
        // With no stored BalanceAvailable the balance counts as 0, so every positive amount is
        // refused; with a balance of "30", an amount of "50" gives "Insufficient balance".
        if (capByBalance && value > limit(prefs, "BalanceAvailable", 0)) {
            return "Insufficient balance";
        }
        return null;
    }

    private static int limit(SharedPreferences prefs, String key, int fallback) {
        try {
            // The "" default makes parseInt throw, so a key that is absent also ends up at the
            // fallback.
            return Integer.parseInt(prefs.getString(key, ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
