/*
 * Checks that AppUtils counts a package as available only when one of its activities handles https
 * t.me links, not merely when it is installed. intentMessageTelegram then either shows a refusal
 * toast or starts a view intent aimed at that package with the given link.
 */
package com.jaltenia.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void telegramCountsOnlyWithAnActivityForTmeLinks() {
        Activity app = Robolectric.setupActivity(Activity.class);
        AppUtils utils = new AppUtils();
        // An activity with no intent filters makes the package installed but unable to open links.
        ComponentName telegram = new ComponentName("org.telegram.messenger", "org.telegram.messenger.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(telegram);
        assertFalse(utils.isAppAvailable(app, "org.telegram.messenger"));
        utils.intentMessageTelegram(app, "https://t.me/help");
        assertEquals("Telegram not installed", ShadowToast.getTextOfLatestToast());

        // The DEFAULT category is needed because implicit activity intents resolve only to
        // activities that declare it.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        links.addDataAuthority("t.me", null);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(telegram, links);
        assertTrue(utils.isAppAvailable(app, "org.telegram.messenger"));
        utils.intentMessageTelegram(app, "https://t.me/help");
        Intent started = shadowOf(app).getNextStartedActivity();
        // The package set on the intent pins it to that app rather than leaving the choice to the
        // system.
        assertEquals("org.telegram.messenger", started.getPackage());
        assertEquals("https://t.me/help", started.getDataString());
    }
}
