/*
 * Tests the login, game rate, chart, wallet, history and starline screens under Robolectric
 * against a stub backend, checking both what each screen sends and what it shows. Each test first
 * queues a canned JSON reply for one endpoint through the backend rule, then opens the activity or
 * fragment. It waits for the reply to be applied, then reads the first list row or the message
 * view. The login tests also check the stored user id, the next started activity and whether the
 * screen finishes.
 */
package com.jaltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltenia.activty.GameRateActivity;
import com.jaltenia.activty.LoginActivity;
import com.jaltenia.fgrgment.HistoryFragment;
import com.jaltenia.fgrgment.StarlineFragment;
import com.jaltenia.fgrgment.WalletFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own backend and its own
     * queued replies.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Wraps one row in the success envelope the list screens parse; for example, list("{\"a\":1}")
     * gives {"status":true,"list":[{"a":1}]}.
     */
    private static String list(String row) {
        return "{\"status\":true,\"list\":[" + row + "]}";
    }

    /**
     * Settles first because the adapter is filled only after the reply arrives; it assumes at
     * least one row and compares the item's toString, where fields are joined by two spaces.
     */
    private static String firstRow(View screen) throws InterruptedException {
        Backend.settle();
        return ((ListView) screen.findViewById(R.id.list)).getAdapter().getItem(0).toString();
    }

    /**
     * Returns whatever the message view holds after the click settles, so the same helper reads
     * both the local refusal and the server's message.
     */
    private static String login(LoginActivity login, String mobile, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        Backend.settle();
        return ((TextView) login.findViewById(R.id.tvmessage)).getText().toString();
    }

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        backend.reply("checkLoginPassword-prince.php", "{\"status\":true,\"user_id\":\"7\"}");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        login(activity, "9876543210", "pw");
        // The form body carries mobile before password, both taken from the fields.
        assertEquals("mobile=9876543210&password=pw", backend.take("checkLoginPassword-prince.php").getBody().readUtf8());
        // The user_id from the reply must be stored as User_ID, the preference the wallet and
        // history tests seed before their screens build requests.
        assertEquals("7", Backend.prefs().getString("User_ID", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginSendsNothingWithAnEmptyFieldAndShowsARefusal() throws Exception {
        backend.reply("checkLoginPassword-prince.php", "{\"status\":false,\"message\":\"Wrong password\"}");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // With an empty password the refusal comes from the screen itself, and the request count
        // of zero proves nothing was sent.
        assertEquals("Enter your mobile number and password", login(activity, "9876543210", ""));
        assertEquals(0, backend.server.getRequestCount());
        // The second attempt does reach the server, whose message is shown verbatim, and a refusal
        // leaves the login screen open.
        assertEquals("Wrong password", login(activity, "9876543210", "bad"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gameRatesAreListed() throws Exception {
        backend.reply("gameRateList-prince.php", list("{\"name\":\"Single Digit\",\"rate\":\"10 ka 95\"}"));
        Activity rates = Robolectric.setupActivity(GameRateActivity.class);
        assertEquals("Single Digit  10 ka 95", firstRow(rates.getWindow().getDecorView()));
    }

    @Test
    public void chartListsTheGamesResults() throws Exception {
        backend.reply("pannaChart-prince.php", list("{\"date\":\"2026-12-15\",\"result\":\"123-6\"}"));
        // The chart screen takes its game id from the "ids" extra and sends it as gameId.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("ids", "4");
        Activity chart = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
        assertEquals("2026-12-15  123-6", firstRow(chart.getWindow().getDecorView()));
        assertEquals("gameId=4", backend.take("pannaChart-prince.php").getBody().readUtf8());
    }

    @Test
    public void walletListsTheUsersEntries() throws Exception {
        // Seeded before the fragment is shown, because the request carries this id.
        Backend.prefs("User_ID", "1");
        backend.reply("walletHistory-prince.php", list("{\"date\":\"d\",\"amount\":\"-150\",\"remark\":\"Withdrawal\"}"));
        assertEquals("d  -150  Withdrawal", firstRow(Backend.show(new WalletFragment()).requireView()));
        assertEquals("userId=1", backend.take("walletHistory-prince.php").getBody().readUtf8());
    }

    @Test
    public void historyListsTheUsersBids() throws Exception {
        Backend.prefs("User_ID", "1");
        backend.reply("bidHistory-prince.php", list("{\"game_name\":\"Day\",\"session\":\"open\",\"digit\":\"5\",\"points\":\"20\",\"date\":\"d\"}"));
        assertEquals("Day open  digit 5  points 20  d", firstRow(Backend.show(new HistoryFragment()).requireView()));
        // Only the userId field is compared, pulled out with part rather than matching the whole
        // body.
        assertEquals("1", Backend.part(backend.take("bidHistory-prince.php").getBody().readUtf8(), "userId"));
    }

    @Test
    public void starlineListsGamesOrShowsTheMessage() throws Exception {
        backend.reply("starlineGameList-prince.php", list("{\"game_name\":\"Star\",\"time\":\"10:00:00\",\"result\":\"127-0\"}"));
        assertEquals("Star  10:00:00  127-0", firstRow(Backend.show(new StarlineFragment()).requireView()));

        // A second reply for the same endpoint feeds a fresh fragment, and a false status puts the
        // message in tvmessage instead of the list.
        backend.reply("starlineGameList-prince.php", "{\"status\":false,\"message\":\"Closed today\"}");
        View screen = Backend.show(new StarlineFragment()).requireView();
        assertEquals("Closed today", ((TextView) screen.findViewById(R.id.tvmessage)).getText().toString());
    }
}
