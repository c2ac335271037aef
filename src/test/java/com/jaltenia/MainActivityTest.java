package com.jaltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jaltenia.activty.LoginActivity;
import com.jaltenia.fgrgment.hOmeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Backend backend = new Backend();

    public MainActivityTest() throws Exception {
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void launcherShowsHomeThenLoginWhenTheSessionIsRefused() throws Exception {
        backend.reply("checkLogin-prince.php", "{\"status\":false}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof hOmeFragment);

        Backend.settle();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
