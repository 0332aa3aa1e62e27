/*
 * Lets the user take a photo or pick one from the gallery, crop it, and turns the text found in
 * the crop into input for TranslatorActivity. onCreate registers both result launchers and wires
 * the crop listeners. It then calls intent, which reads the fromCamera extra and launches the
 * camera or the picker. The chosen image loads into the CropImageView, and the crop button starts
 * an async crop whose completion runs text recognition. mFileTemp is shared by intent, the camera
 * callback and the saved state.
 */
package com.quatelix.translator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.quatelix.translator.R;
import com.quatelix.translator.databinding.CropImagesActivityBinding;
import com.quatelix.translator.utils.MyUtils;

import java.io.File;

public class CropImageActivity extends AppCompatActivity {
    LinearLayout.LayoutParams mLayoutParams;
    ActivityResultLauncher<Intent> imgFromCameraActivityResultLauncher;
    ActivityResultLauncher<Intent> imgFromGalleryActivityResultLauncher;
    private CropImagesActivityBinding binding;
    private Uri mFileTemp;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImagesActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Launchers have to be registered during onCreate, because registerForActivityResult may
        // not be called once the activity has started.
        onActivityResults();
        onClicked();
        resizeImage();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs last because it launches a launcher registered above. Without the extra, or with it
        // false, the gallery path is taken. A recreated screen launches nothing again: its picker
        // is still open, and the camera's file comes back from the saved state.
        if (savedInstanceState == null) {
            intent();
        } else {
            mFileTemp = savedInstanceState.getParcelable("fileTemp");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera's target URI if the activity is recreated while the camera is open, so
        // the callback still knows which file to load.
        outState.putParcelable("fileTemp", mFileTemp);
    }


    private void intent() {
        if (getIntent().getBooleanExtra("fromCamera", false)) {
            try {
                String fileName = MyUtils.randomString(6) + ".jpg";
                // The authority is the package name plus ".provider", so a FileProvider with
                // exactly that authority and a path covering the Pictures directory must be
                // declared. Otherwise getUriForFile throws and the catch below runs.
                mFileTemp = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".provider",
                        new File(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName));

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mFileTemp);
                // These flags let the camera app write the photo into the content URI it is given.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                imgFromCameraActivityResultLauncher.launch(intent);
            } catch (Exception e) {
                Toast.makeText(this, "." + e, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            imgFromGalleryActivityResultLauncher.launch(intent);
        }
    }

    /**
     * method to resize different elements of the activity
     */
    public void resizeImage() {
        mLayoutParams = MyUtils.getParamsL(this, 450, 170);
        binding.cropBtn.setLayoutParams(mLayoutParams);
        binding.headerBar.setLayoutParams(MyUtils.getParamsR(this, 1080, 200));
    }

    public void onActivityResults() {
        imgFromCameraActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The camera wrote to mFileTemp, so the result's data is not read; the
                        // crop view loads the file asynchronously.
                        binding.cropImageView.setImageUriAsync(mFileTemp);
                    } else {
                        // Cancelling either source closes this screen instead of leaving an empty
                        // crop view.
                        Toast.makeText(this, getString(R.string.toast_selection_canceled), Toast.LENGTH_SHORT).show();
                        CropImageActivity.this.finish();
                    }
                });

        imgFromGalleryActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // For a gallery pick, the URI of the chosen image comes back as the data
                        // of the result intent.
                        Uri selectedImage = result.getData().getData();
                        binding.cropImageView.setImageUriAsync(selectedImage);
                    } else {
                        Toast.makeText(this, getString(R.string.toast_selection_canceled), Toast.LENGTH_SHORT).show();
                        CropImageActivity.this.finish();
                    }
                });

    }


    /**
     * method to handle clicks on the buttons
     */
    public void onClicked() {

        // Runs when the crop started by cropBtn finishes; result carries the cropped bitmap.
        binding.cropImageView.setOnCropImageCompleteListener((view, result) -> {
            Bitmap bm = result.getBitmap();

            // A recognizer is built for each crop and released right after detect, because the
            // blocks it returned are all that is used afterwards.
            TextRecognizer textRecognizer = new TextRecognizer.Builder(CropImageActivity.this).build();
            StringBuilder stb = new StringBuilder();
            SparseArray<TextBlock> items = textRecognizer.detect(new Frame.Builder().setBitmap(bm).build());
            textRecognizer.release();
            // SparseArray keys need not run from 0 to n-1, so each block is fetched through keyAt.
            // Block values are joined with no separator, so blocks "Hello" and "World" give
            // "HelloWorld".
            for (int i = 0; i < items.size(); ++i) {
                TextBlock item = items.get(items.keyAt(i));
                stb.append(item.getValue());
            }

            // Only non-empty text is forwarded. Both branches finish this screen, so going back
            // from TranslatorActivity skips the crop step.
            if (stb.length() > 0) {
                Intent intent = new Intent(CropImageActivity.this, TranslatorActivity.class);
                intent.putExtra("which", 5);
                intent.putExtra("text", stb.toString());
                startActivity(intent);
                finish();

            } else {
                Toast.makeText(CropImageActivity.this, getString(R.string.toast_no_text), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        binding.cropImageView.setOnSetImageUriCompleteListener((view, uri, error) -> {

        });

        // Starts the async crop that the complete listener above handles.
        binding.cropBtn.setOnClickListener(view -> binding.cropImageView.getCroppedImageAsync());


        binding.backBtn.setOnClickListener(view -> onBackPressed());
    }


}
