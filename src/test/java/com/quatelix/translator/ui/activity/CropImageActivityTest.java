/*
 * Robolectric tests for the image-to-text path: a home entry opens CropImageActivity, which asks
 * for a camera photo or a gallery image, and after cropping the recognized text goes to
 * TranslatorActivity. Helpers draw a PNG with known text, open the gallery path, feed a picked or
 * captured result back and press crop, then check that the translator receives "Hello world" with
 * which set to 5. Navigation is read from the intents each click records, through
 * MainActivityTest's launch and click.
 */
package com.quatelix.translator.ui.activity;

import static com.quatelix.translator.ui.activity.MainActivityTest.click;
import static com.quatelix.translator.ui.activity.MainActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.quatelix.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    /**
     * Draws black text on a 640 by 160 white bitmap, baseline at x 20, y 100, and writes it as
     * PNG; the stream is closed here, so callers hand over ownership. Empty text yields a blank
     * image.
     */
    static void writePng(OutputStream out, String text) throws Exception {
        Bitmap image = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(64);
        canvas.drawText(text, 20, 100, paint);
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** Opens the image picker from the home screen's gallery entry. */
    static Activity gallery() throws Exception {
        Intent open = click(launch(), R.id.latGalleryTrans);
        // The default passed is true, so the check fails unless the gallery entry sets fromCamera
        // to false explicitly.
        assertEquals(false, open.getBooleanExtra("fromCamera", true));
        return Robolectric.buildActivity(CropImageActivity.class, open).setup().get();
    }

    /** Hands the picked or captured image back, crops and reads it. */
    static Intent cropAndRead(Activity crop, ShadowActivity.IntentForResult request, Intent result) {
        // Answers the screen's pending request with RESULT_OK and the given data, which is null
        // for a camera capture because the photo is already at EXTRA_OUTPUT.
        shadowOf(crop).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Returns the intent started by pressing crop, or null when nothing was started.
        return click(crop, R.id.cropBtn);
    }

    static void assertTranslatorGets(Intent translator) {
        assertEquals(TranslatorActivity.class.getName(), translator.getComponent().getClassName());
        // Defaults of 0 and null make these checks fail when the extras are absent.
        assertEquals(5, translator.getIntExtra("which", 0));
        assertEquals("Hello world", translator.getStringExtra("text"));
        // Builds the translator from the received intent to confirm it puts the passed text into
        // its input field.
        EditText input = Robolectric.buildActivity(TranslatorActivity.class, translator).setup().get().findViewById(R.id.editInput);
        assertEquals("Hello world", input.getText().toString());
    }

    @Test
    public void cameraPhotoIsCroppedReadAndTranslated() throws Exception {
        // shared storage as on a device: Pictures lies under the external storage directory
        Path storage = Files.createTempDirectory("storage");
        Files.createDirectory(storage.resolve(Environment.DIRECTORY_PICTURES));
        // Both the general and the public external directory point at the same temp folder, so
        // either lookup ends under it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // Granting CAMERA before launch leaves only storage ungranted, which the next assertion
        // checks against the request made at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = launch();
        // only what is not granted yet is asked for
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        Intent open = click(home, R.id.imgCameraTrans);
        assertTrue(open.getBooleanExtra("fromCamera", false));
        ActivityController<CropImageActivity> screen = Robolectric.buildActivity(CropImageActivity.class, open).setup();
        Activity crop = screen.get();

        ShadowActivity.IntentForResult capture = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The photo target is a content URI from the app's own provider authority.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.quatelix.translator.provider", photo.getAuthority());
        // Writes the photo through the content resolver, as the camera app would.
        writePng(crop.getContentResolver().openOutputStream(photo), "Hello world");
        // turned while the camera is open: only the screen starts again, no second capture, and
        // the photo still comes back
        crop = screen.recreate().get();
        assertEquals(open.getComponent(), shadowOf(crop).getNextStartedActivityForResult().intent.getComponent());

        // The capture request taken before recreation is reused, so the result reaches the
        // recreated screen.
        assertTranslatorGets(cropAndRead(crop, capture, null));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void galleryImageIsCroppedReadAndTranslated() throws Exception {
        Activity crop = gallery();
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = File.createTempFile("picked", ".png");
        writePng(new FileOutputStream(picked), "Hello world");

        assertTranslatorGets(cropAndRead(crop, pick, new Intent().setData(Uri.fromFile(picked))));
    }

    @Test
    public void cancelledPickOrImageWithoutTextToastsAndCloses() throws Exception {
        Activity crop = gallery();
        // A cancelled pick carries no data; the screen must toast and finish without cropping.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Selection canceled", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());

        crop = gallery();
        File blank = File.createTempFile("blank", ".png");
        writePng(new FileOutputStream(blank), "");
        // A blank image holds no text, so pressing crop starts nothing and the result is null.
        assertEquals(null, cropAndRead(crop, shadowOf(crop).getNextStartedActivityForResult(), new Intent().setData(Uri.fromFile(blank))));
        assertEquals("No text found in the image", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
    }
}
