/*
 * Robolectric tests of the home screen, plus the launch and click helpers that the other test
 * classes import. launch starts whatever activity the package's launcher intent names, inside the
 * App application; click presses a view, drains the main looper and returns the intent the press
 * started. The tests cover visible entries and permission requests at start, the offline toast,
 * the settings snackbar after a refused camera, share and rate intents, and the shared ads click
 * counter.
 */
package com.quatelix.translator.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.quatelix.translator.App;
import com.quatelix.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as a launcher does: its MAIN/LAUNCHER activity, under App. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Confirms the manifest makes App the application class, so App.getInstance is set during
        // tests.
        assertTrue(app instanceof App);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is read from the launcher intent rather than named, so the test
        // follows whatever the manifest declares as launcher.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(main, launcher).setup().get();
    }

    /** Clicks the view and returns the activity that the click started, if any. */
    static Intent click(Activity activity, int id) {
        // Clears earlier starts so the returned intent can only come from this click.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        // Running queued main-thread work lets listeners that post their work finish before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeAsksPermissionsAndWritesScreenshot() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        for (int id : new int[]{R.id.imgCameraTrans, R.id.layCamTrans, R.id.latGalleryTrans, R.id.layTextTrans,
                R.id.layVoiceTranslator, R.id.layShareApp, R.id.layRateUs}) {
            assertTrue(home.findViewById(id).isShown());
        }
        // Neither permission is granted at start, so both are requested in the order of
        // Constants.PERMISSION.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // The default Robolectric network counts as connected, so no offline toast appears.
        assertNull(ShadowToast.getLatestToast());

        View screen = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Writes a screenshot of the drawn window; the relative target folder must already exist,
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The user refuses the permissions that the activity asks for. */
    static void deny(Activity activity) {
        // Robolectric records a permission request as a started-for-result intent whose extras
        // list the asked names.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Every asked permission is refused, whatever its count.
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        // Lets the activity's handling of the refusal run before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWarnsWhenOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCameraShowsSnackbarThatOpensAppSettings() throws Exception {
        Activity home = launch();
        deny(home);
        click(home, R.id.layCamTrans);
        // After the first refusal, the camera entry asks again for CAMERA alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        deny(home);

        TextView action = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Settings", action.getText().toString());
        // The snackbar's action opens this app's system settings page, addressed by package URI.
        Intent settings = click(home, com.google.android.material.R.id.snackbar_action);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.quatelix.translator", settings.getDataString());
    }

    @Test
    public void shareAppAndRateUs() throws Exception {
        Activity home = launch();
        Intent chooser = click(home, R.id.layShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.quatelix.translator",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.quatelix.translator", click(home, R.id.layRateUs).getDataString());

        // without a store app the web page opens
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quatelix.translator"));
        // Only the web URL gets a resolver; with checkActivities on, starting the market intent
        // throws ActivityNotFoundException, which leads to the web link.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web.getDataString(), click(home, R.id.layRateUs).getDataString());
    }

    @Test
    public void clickCounterGrowsThenResets() throws Exception {
        Activity home = launch();
        int[] entries = {R.id.layTextTrans, R.id.layVoiceTranslator, R.id.latGalleryTrans};
        // i % 3 cycles voice, gallery, text; each click adds 2, so the counter reads 2, 4 and on
        // up to 12 after six clicks.
        for (int i = 1; i <= 6; i++) {
            click(home, entries[i % 3]);
            assertEquals(2 * i, App.getInstance().getAdsClickCounter());
        }
        // A seventh entry click with the counter at 12 leaves it at 0.
        click(home, R.id.layTextTrans);
        assertEquals(0, App.getInstance().getAdsClickCounter());
    }
}
