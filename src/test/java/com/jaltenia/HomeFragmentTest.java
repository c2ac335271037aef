/*
 * Exercises the home screen inside MainActivity against the mock backend. The session check, game
 * list, slider, contact numbers and any saved payment order are fetched when the activity starts.
 * Each test scripts its replies before start, then inspects views, preferences, started intents
 * and the fragment in R.id.fragment_container. The tall 2000dp qualifier keeps every row and
 * control laid out, so findViewByPosition and clicks reach them. start settles before returning,
 * so all replies have been applied before any assertion.
 */
package com.jaltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltenia.activty.AddFundsActivity;
import com.jaltenia.activty.GameRateActivity;
import com.jaltenia.activty.LoginActivity;
import com.jaltenia.fgrgment.GamesFragment;
import com.jaltenia.fgrgment.HistoryFragment;
import com.jaltenia.fgrgment.StarlineFragment;
import com.jaltenia.fgrgment.WalletFragment;
import com.jaltenia.fgrgment.WithdrwalPointFragment;
import com.jaltenia.fgrgment.hOmeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFragmentTest {

    /**
     * %s fills betting_status: 1 shows the fund controls and 0 hides them. The balance of 750 and
     * the limits are what the session test expects to find on screen and in preferences.
     */
    private static final String SESSION = "{\"status\":true,\"betting_status\":\"%s\",\"balance_available\":\"750\","
            + "\"min_withdrawal\":\"100\",\"max_bid_amount\":\"5000\",\"min_deposite\":\"200\",\"app_share_content\":\"\"}";
    /**
     * Three markets judged against the current time. Market 1 opens and closes at midnight, so by
     * now it is closed. Market 2 is past its open time and closes at 23:59:59, so it runs its
     * close session. Market 3 opens at 23:59:59, so its open session is still ahead. These hold at
     * almost any time of day the tests run.
     */
    private static final String GAMES = "{\"status\":true,\"game_list\":["
            + "{\"game_id\":\"1\",\"game_name\":\"Closed\",\"open_time_advance\":\"00:00:00\",\"close_time_advance\":\"00:00:00\"},"
            + "{\"game_id\":\"2\",\"game_name\":\"Running\",\"open_time_advance\":\"00:00:00\",\"close_time_advance\":\"23:59:59\"},"
            + "{\"game_id\":\"3\",\"game_name\":\"Later\",\"open_time_advance\":\"23:59:59\",\"close_time_advance\":\"23:59:59\"}]}";

    @Rule
    public final Backend backend = new Backend();
    private MainActivity activity;

    @Before
    public void session() {
        // These are the defaults every test starts from; a test replaces either reply by its key
        // before calling start.
        backend.reply("checkLogin-prince.php", String.format(SESSION, "1")).reply("gameList-prince.php", GAMES);
    }

    /**
     * User_ID goes in first because the requests carry it, then any extra pairs; both are written
     * before the activity is built, so its first calls read them.
     */
    private void start(String... prefs) throws Exception {
        Backend.prefs("User_ID", "1");
        Backend.prefs(prefs);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Pending transactions run first, so a fragment opened by a just-clicked control is already in
     * the container.
     */
    private Fragment shown() {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Consumes the next started intent; it throws NullPointerException when nothing was started or
     * the intent has no component.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns null for a position that is not laid out; the tall qualifier keeps all three rows
     * laid out.
     */
    private View row(int position) {
        return ((RecyclerView) view(R.id.rowitem)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void launcherShowsHomeThenLoginWhenTheSessionIsRefused() throws Exception {
        // A refused session still shows home first, but it starts login and finishes MainActivity.
        backend.reply("checkLogin-prince.php", "{\"status\":false}");
        start();
        assertEquals(hOmeFragment.class, shown().getClass());
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(activity.isFinishing());

        hOmeFragment home = (hOmeFragment) shown();
        // Starts a second check whose reply lands after the fragment is removed; the test passes
        // only if that late reply raises nothing.
        home.checklogin();
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        Backend.settle();
    }

    @Test
    public void sessionCheckStoresLimitsShowsBalanceAndHidesFundsWhenBettingIsOff() throws Exception {
        backend.reply("checkLogin-prince.php", String.format(SESSION, "0"));
        start();
        // The session check is form-encoded and carries only the user id.
        assertEquals("userId=1", backend.take("checkLogin-prince.php").getBody().readUtf8());
        assertEquals("750", text(R.id.tvrs));
        assertEquals("100", Backend.prefs().getString("minWithdrawal", null));
        assertEquals("5000", Backend.prefs().getString("maxBidAmount", null));
        assertEquals("200", Backend.prefs().getString("minDeposite", null));
        assertEquals(View.GONE, view(R.id.llAddFund).getVisibility());
        assertEquals(View.GONE, view(R.id.llWithdraw).getVisibility());

        // Replacing the reply and calling onRefresh runs the check again, which shows visibility
        // follows betting_status on every check, not only at start.
        backend.reply("checkLogin-prince.php", String.format(SESSION, "1"));
        ((hOmeFragment) shown()).onRefresh();
        Backend.settle();
        assertEquals(View.VISIBLE, view(R.id.llAddFund).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.llWithdraw).getVisibility());
    }

    @Test
    public void gameListFillsTheRowsOrShowsEmpty() throws Exception {
        start();
        // Every market, the closed one included, gets a row.
        assertEquals(3, ((RecyclerView) view(R.id.rowitem)).getAdapter().getItemCount());
        assertEquals("Running", ((TextView) row(1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, view(R.id.tvempty).getVisibility());

        // A refused list on refresh switches the empty message on.
        backend.reply("gameList-prince.php", "{\"status\":false}");
        ((hOmeFragment) shown()).onRefresh();
        Backend.settle();
        assertEquals(View.VISIBLE, view(R.id.tvempty).getVisibility());
    }

    @Test
    public void playPicksTheSessionByTimeOrSaysTheMarketIsClosed() throws Exception {
        start();
        // Row 0 is closed, so play only shows a toast and opens nothing.
        row(0).findViewById(R.id.btnPlay).performClick();
        assertEquals("Market closed", ShadowToast.getTextOfLatestToast());

        row(1).findViewById(R.id.btnPlay).performClick();
        // Row 1 is past its open time, so it plays the close session; popping the back stack
        // returns to home for the next row.
        assertEquals("close", shown().getArguments().getString("gamesession"));
        activity.getSupportFragmentManager().popBackStackImmediate();
        Backend.settle();

        // Row 2 opens later, so it plays the open session, and every market field travels as an
        // argument.
        row(2).findViewById(R.id.btnPlay).performClick();
        Bundle args = shown().getArguments();
        assertEquals(GamesFragment.class, shown().getClass());
        assertEquals("open", args.getString("gamesession"));
        assertEquals("3", args.getString("gameid"));
        assertEquals("Later", args.getString("gamename"));
        assertEquals("23:59:59", args.getString("openTime"));
        assertEquals("23:59:59", args.getString("closeTime"));
    }

    @Test
    public void sliderShowsEachImageAndAdvancesEveryThreeSecondsThenWraps() throws Exception {
        // The image URL points at the mock server, whose .png rule serves the stub image for any
        // such path.
        String image = "{\"slider_image\":\"" + backend.server.url("/slide.png") + "\"}";
        backend.reply("sliderList-prince.php", "{\"status\":true,\"sliderlist\":[" + image + "," + image + "]}");
        start();
        ViewPager2 pager = view(R.id.viewPagerImageSlider);
        assertEquals(2, pager.getAdapter().getItemCount());
        // A drawable on the first page proves the image was loaded and bound.
        assertNotNull(((ImageView) ((RecyclerView) pager.getChildAt(0)).getChildAt(0)).getDrawable());

        // Each 3-second advance moves one page, and from the last page, 1, it wraps back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());

        // Once another fragment replaces home, a further 3 seconds leave the page at 0, so the
        // auto-advance stops along with home.
        view(R.id.llShare).performClick();
        shown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void httpErrorsLeaveTheHomeScreenAsItIs() throws Exception {
        // Empty replies turn all four calls into HTTP 500.
        backend.reply("checkLogin-prince.php", "").reply("gameList-prince.php", "").reply("sliderList-prince.php", "")
                .reply("contactDetail-prince.php", "");
        start();
        // An HTTP error is not treated as a refused session: no login opens, and the empty message
        // shows.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, view(R.id.tvempty).getVisibility());
    }

    @Test
    public void contactShowsWhatsAppAndDialsTheMobile() throws Exception {
        backend.reply("contactDetail-prince.php",
                "{\"status\":true,\"mobile_1\":\"9000000001\",\"whatsapp_mobile\":\"919000000002\"}");
        start();
        // The chat number is shown on screen, and both numbers are stored in preferences.
        assertEquals("919000000002", text(R.id.tvWhatsNum));
        assertEquals("919000000002", Backend.prefs().getString("WHATS_APP_NUMBER", null));
        assertEquals("9000000001", Backend.prefs().getString("MOBILE_NUMBER", null));

        // Call opens the dialer with tel: followed by the mobile number; the chat control then
        // opens a link built from the chat number and a fixed greeting.
        view(R.id.llCall).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());
        view(R.id.llWhats).performClick();
        assertEquals("https://wa.me/919000000002/?text= hello.I need help ",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void paidOrderIsCreditedAndCleared() throws Exception {
        // A refused session stores no balance of its own, so the credit stays to be seen.
        backend.reply("checkLogin-prince.php", "{\"status\":false}")
                .reply("check-order-status", "{\"result\":{\"status\":\"SUCCESS\",\"amount\":\"200.00\","
                        + "\"orderId\":\"ORD1\",\"utr\":\"UTR1\"}}")
                .reply("addFundPoint-prince.php", "{\"status\":true}");
        // A saved order id makes start check its status. A balance of 500 plus the paid 200.00
        // gives 700, and the amount goes to the credit call as 200.
        start("Current_OrderId", "ORD1", "BalanceAvailable", "500");
        // Both calls are form-encoded; getwayType is sent empty, and the utr becomes txn_id.
        assertEquals("user_token=YOUR_PAYMENT_API_TOKEN&order_id=ORD1",
                backend.take("check-order-status").getBody().readUtf8());
        assertEquals("userId=1&amount=200&orderId=ORD1&getwayType=&txn_id=UTR1",
                backend.take("addFundPoint-prince.php").getBody().readUtf8());
        // Once credited, the order id is overwritten with an empty string rather than removed.
        assertEquals("", Backend.prefs().getString("Current_OrderId", null));
        assertEquals("700", Backend.prefs().getString("BalanceAvailable", null));
    }

    @Test
    public void pendingOrderChangesNothing() throws Exception {
        backend.reply("check-order-status", "{\"result\":{\"status\":\"PENDING\",\"amount\":\"200\",\"orderId\":\"ORD1\"}}");
        start("Current_OrderId", "ORD1");
        // PENDING leads to no credit: take waits its one second and returns null, and the order id
        // stays stored.
        assertNull(backend.take("addFundPoint-prince.php"));
        assertEquals("ORD1", Backend.prefs().getString("Current_OrderId", null));
    }

    @Test
    public void controlsOpenTheirScreens() throws Exception {
        start();
        // Chart starts SummaryActivity with the row's game id as the ids extra.
        row(0).findViewById(R.id.btnChart).performClick();
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("1", chart.getStringExtra("ids"));
        view(R.id.llGameRate).performClick();
        assertEquals(GameRateActivity.class.getName(), started());
        view(R.id.llAddFund).performClick();
        assertEquals(AddFundsActivity.class.getName(), started());

        // These four controls swap fragments in the container instead of starting activities, and
        // each swap is pushed on the back stack, so the entry count grows by one per click.
        View[] controls = {view(R.id.llWithdraw), view(R.id.llShare), view(R.id.bid_history), view(R.id.ivStarLine)};
        Class<?>[] screens = {WithdrwalPointFragment.class, WalletFragment.class, HistoryFragment.class, StarlineFragment.class};
        for (int i = 0; i < controls.length; i++) {
            controls[i].performClick();
            assertEquals(screens[i], shown().getClass());
            assertEquals(i + 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        }
    }
}
