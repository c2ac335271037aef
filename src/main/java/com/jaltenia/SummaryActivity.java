/*
 * Fetches the chart for the game id in the "ids" extra and lists its rows through ListCallback,
 * which fills the list or shows the message when the reply arrives.
 */
package com.jaltenia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltenia.adapter.ListCallback;
import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;

/** A market's chart: its results by date, for the game id given as the extra "ids". */
public class SummaryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        // The decor view holds the whole content, so ListCallback can find list and tvmessage
        // inside it.
        APIClient.getClient().create(APIInterface.class)
                .chartapi(getIntent().getStringExtra("ids"))
                .enqueue(new ListCallback<>(getWindow().getDecorView()));
    }
}
