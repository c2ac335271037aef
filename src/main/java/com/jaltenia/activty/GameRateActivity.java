package com.jaltenia.activty;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltenia.R;
import com.jaltenia.adapter.ListCallback;
import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;

/** Each game type's rate. */
public class GameRateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ListView list = findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.tvmessage));
        APIClient.getClient().create(APIInterface.class).gamerateapi("").enqueue(new ListCallback<>(list));
    }
}
