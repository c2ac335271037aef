/*
 * Requests the game rates and lists each rate row through ListCallback, which shows the server's
 * message in tvmessage instead when the request fails.
 */
package com.jaltenia.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltenia.R;
import com.jaltenia.adapter.ListCallback;
import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;

public class GameRateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        APIClient.getClient().create(APIInterface.class).gamerateapi("").enqueue(new ListCallback<>(getWindow().getDecorView()));
    }
}
