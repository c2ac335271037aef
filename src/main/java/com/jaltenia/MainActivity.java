/*
 * Sets up the main screen and, on first creation only, puts the home fragment into
 * fragment_container. checklogin copies the stored BalanceAvailable into tvrs.
 */
package com.jaltenia;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltenia.fgrgment.hOmeFragment;

/** The launcher: the balance bar over the home screen and the screens it opens. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated activity gets back the fragment it already had, so replacing it here would
        // throw that fragment and its state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new hOmeFragment(), "hOmeFragment")
                    .commit();
        }
    }

    /** Shows the balance that the session check stored. */
    public void checklogin() {
        TextView tvrs = findViewById(R.id.tvrs);
        // Shows "0" when no balance has been stored yet.
        tvrs.setText(getSharedPreferences("myprefs", MODE_PRIVATE).getString("BalanceAvailable", "0"));
    }
}
