/*
 * Static helpers that the screens call directly; the class keeps no state between calls beyond two
 * constants. They build random strings, scale sizes to the screen width, show short toasts, copy
 * text to the clipboard with a confirmation, check connectivity and warn when offline, request
 * missing permissions, and share or open the app's store page built from the running package name.
 */
package com.quatelix.translator.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quatelix.translator.R;

import java.security.SecureRandom;
import java.util.ArrayList;

public class MyUtils {

    /**
     * Sixty-two characters: upper case, lower case and digits, each equally likely in
     * randomString.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * Draws each character independently from CHARS with SecureRandom; a length of 0 gives an
     * empty string and a negative length throws from the StringBuilder constructor.
     */
    public static String randomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Sizes given for a 1080 pixel wide design, scaled to this screen's width.
     */
    public static LinearLayout.LayoutParams getParamsL(Activity activity, int width, int height) {
        return new LinearLayout.LayoutParams(scaled(activity, width), scaled(activity, height));
    }

    public static RelativeLayout.LayoutParams getParamsR(Activity activity, int width, int height) {
        return new RelativeLayout.LayoutParams(scaled(activity, width), scaled(activity, height));
    }

    /**
     * Multiplies before dividing so integer truncation happens only once: on a 720 pixel wide
     * screen a size of 540 gives 540 * 720 / 1080 = 360.
     */
    private static int scaled(Activity activity, int size) {
        return size * activity.getResources().getDisplayMetrics().widthPixels / 1080;
    }

    public static void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void copyClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labeled with the app name; the confirmation toast follows every copy.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        Toast(context, context.getString(R.string.copied));
    }

    /**
     * True when a network is connected; otherwise tells the user so.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            Toast(context, context.getString(R.string.no_internet));
        }
        return connected;
    }

    /**
     * Asks for those of the permissions that are not granted yet.
     */
    public static void checkPermission(Activity activity, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are collected, so a fully granted set sends no
            // request at all.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Request code 1 for every call; results arrive in the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The shared text is the web store page followed by the running package name.
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    /**
     * Opens the app's store page: the market link, else the web page.
     */
    public static void rateApp(Activity activity) {
        try {
            // Tries the market scheme first, handled by a store app when one is installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Without any app for the market link, startActivity throws ActivityNotFoundException
            // and the web store page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
        }
    }
}
