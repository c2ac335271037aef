/*
 * Checks whether a given package is installed and opens a URL inside the Telegram messenger
 * package, showing a short toast when that package is missing or cannot start.
 * intentMessageTelegram relies on isAppAvailable, whose test differs by Android version.
 */
package com.jaltenia.apiclient;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.util.List;

public class AppUtils {
    public AppUtils() {
    }

    /**
     * appName is a package name, not an app label. On Android 13 and later an installed package
     * with no default-matching activity for the link counts as absent; on older versions any
     * package that getPackageInfo finds counts as present.
     */
    public boolean isAppAvailable(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        // From Android 13 on, check whether the package can handle a t.me link
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
            telegramIntent.setData(Uri.parse("https://t.me"));
            telegramIntent.setPackage(appName);

            List<ResolveInfo> resInfos = pm.queryIntentActivities(telegramIntent, PackageManager.MATCH_DEFAULT_ONLY);
            return resInfos.size() > 0;

        } else {
            try {
                pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }

        }
    }

    public void intentMessageTelegram(Context context, String UrlMessenger) {
        boolean isTelegramExists = isAppAvailable(context, "org.telegram.messenger");
        if (isTelegramExists) {
            try {
                // Pinning the package keeps the link from opening in a browser or chooser; any
                // failure to start shows a toast instead of crashing.
                Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMessenger));
                telegram.setPackage("org.telegram.messenger");
                context.startActivity(telegram);
            } catch (Exception e) {
                Toast.makeText(context,"Unable to open Telegram", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(context,"Telegram not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
