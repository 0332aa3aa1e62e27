/*
 * Shows the home menu and starts the translator and image-crop screens from its tiles. onCreate
 * wires the clicks, initialises ads and registers the camera permission launcher. It also loads
 * the language names into the static languages array and requests an interstitial. The navigation
 * clicks share a counter kept in App, which rises by 2 per click while it is at most 10. Once it
 * is above 10, a tile that has the reset branch sets it back to 0 and shows the interstitial if
 * one has loaded. getAllLang builds the static language list from languages and
 * Constants.LANGUAGES_CODE, so it needs onCreate to have run first.
 */
package com.quatelix.translator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quatelix.translator.App;
import com.quatelix.translator.R;
import com.quatelix.translator.constants.Constants;
import com.quatelix.translator.databinding.ActivityMainBinding;
import com.quatelix.translator.model.LanguageModel;
import com.quatelix.translator.utils.MyUtils;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Filled in onCreate from the languages_name array; getAllLang reads it by index.
     */
    public static String[] languages;
    /**
     * Built on first use by getAllLang and then kept for the life of the process, since it is
     * static.
     */
    public static ArrayList<LanguageModel> allLang = new ArrayList<>();
    /**
     * Static, so it outlives this activity instance; requestInterstitial replaces it and
     * displayInterstitial reads it.
     */
    private static InterstitialAd interstitial;
    private Intent destinationIntent;
    private ActivityMainBinding binding;
    private ActivityResultLauncher<String> cameraPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initOnClick();

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, instanceIdResult -> {
                    // the token itself is a credential and is not written to the log
                    Log.e("newToken", "token received");
                });


        MobileAds.initialize(MainActivity.this, initializationStatus -> {
        });


        // Registered in onCreate because launchers cannot be registered after the activity has
        // started; requestCameraPermission launches it.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                Log.e("Permissions", "Permission is granted");

            } else {
                Log.e("Permissions", "denied");

                // On denial, the snackbar's action opens this app's details page in system
                // settings, where the camera permission can be granted by hand.
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.label_no_camera_permission), Snackbar.LENGTH_LONG).setAction(getString(R.string.action_settings), view -> {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + App.getInstance().getPackageName())));
                    Toast.makeText(MainActivity.this, getString(R.string.label_grant_camera_permission), Toast.LENGTH_SHORT).show();
                }).show();
            }
        });


        languages = getResources().getStringArray(R.array.languages_name);

        // check if network is connected or not
        MyUtils.isNetworkConnected(this);

        MyUtils.checkPermission(this, Constants.PERMISSION);

        // Starts loading the first interstitial early, so one may be ready by the time the click
        // counter calls for it.
        requestInterstitial(MainActivity.this);

    }

    private void initOnClick() {

        // Opens the crop screen in camera mode only if CAMERA is granted. Otherwise it asks for
        // the permission, and the user must tap again after granting. This handler only raises the
        // counter and has no reset or interstitial branch.
        binding.layCamTrans.setOnClickListener(view -> {
            if (checkPermission()) {
                destinationIntent = new Intent(MainActivity.this, CropImageActivity.class);
                destinationIntent.putExtra("fromCamera", true);
                startActivity(destinationIntent);
                if (App.getInstance().getAdsClickCounter() <= 10) {
                    App.getInstance().setAdsClickCounter(App.getInstance().getAdsClickCounter() + 2);
                }
            } else {
                requestCameraPermission();
            }
        });

        binding.layTextTrans.setOnClickListener(view -> {

            destinationIntent = new Intent(MainActivity.this, TranslatorActivity.class);
            destinationIntent.putExtra("which", 1);
            startActivity(destinationIntent);
            // Worked example from 0: six clicks take the counter to 2, 4, 6, 8, 10 and 12. The
            // seventh click sees 12, which is above 10, so it resets the counter to 0 and tries to
            // show the ad.
            if (App.getInstance().getAdsClickCounter() <= 10) {
                App.getInstance().setAdsClickCounter(App.getInstance().getAdsClickCounter() + 2);
            } else {
                App.getInstance().setAdsClickCounter(0);
                // Shows nothing if the ad has not finished loading, yet the counter has already
                // been reset.
                displayInterstitial();
            }
        });

        binding.layVoiceTranslator.setOnClickListener(view -> {
            destinationIntent = new Intent(MainActivity.this, TranslatorActivity.class);
            destinationIntent.putExtra("which", 0);
            startActivity(destinationIntent);
            if (App.getInstance().getAdsClickCounter() <= 10) {
                App.getInstance().setAdsClickCounter(App.getInstance().getAdsClickCounter() + 2);
            } else {
                App.getInstance().setAdsClickCounter(0);
                displayInterstitial();
            }
        });

        binding.latGalleryTrans.setOnClickListener(view -> {

            destinationIntent = new Intent(MainActivity.this, CropImageActivity.class);
            // false makes CropImageActivity open the gallery picker instead of the camera.
            destinationIntent.putExtra("fromCamera", false);
            startActivity(destinationIntent);
            if (App.getInstance().getAdsClickCounter() <= 10) {
                App.getInstance().setAdsClickCounter(App.getInstance().getAdsClickCounter() + 2);
            } else {
                App.getInstance().setAdsClickCounter(0);
                displayInterstitial();
            }
        });


        binding.layShareApp.setOnClickListener(view -> MyUtils.shareApp(MainActivity.this));


        binding.layRateUs.setOnClickListener(view -> MyUtils.rateApp(MainActivity.this));

        binding.imgCameraTrans.setOnClickListener(view -> {

            // Same permission gate as the camera tile above, but this one also resets the counter
            // and shows the interstitial once it passes 10.
            if (checkPermission()) {
                destinationIntent = new Intent(MainActivity.this, CropImageActivity.class);
                destinationIntent.putExtra("fromCamera", true);
                startActivity(destinationIntent);
                if (App.getInstance().getAdsClickCounter() <= 10) {
                    App.getInstance().setAdsClickCounter(App.getInstance().getAdsClickCounter() + 2);
                } else {
                    App.getInstance().setAdsClickCounter(0);
                    displayInterstitial();
                }
            } else {
                requestCameraPermission();
            }
        });
    }

    /**
     * Fills the list only while it is empty, so repeated calls return the same list. languages
     * must already be set by onCreate, and LANGUAGES_CODE needs an entry for every index of
     * languages.
     */
    public static ArrayList<LanguageModel> getAllLang() {
        if (allLang == null || allLang.size() <= 0) {
            for (int i = 0; i < languages.length; i++) {
                allLang.add(new LanguageModel(languages[i], Constants.LANGUAGES_CODE[i]));
            }
        }
        return allLang;
    }

    /**
     * method to display interstitial ad
     */
    private void displayInterstitial() {
        // interstitial is set by requestInterstitial in onCreate, before any click can reach here.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    /**
     * method to request a new interstitial ad
     *
     * @param context context of user
     */
    private void requestInterstitial(Activity context) {
        // Builds a new ad object on each call, so after a close the static field points at a fresh
        // ad that is loading for the next show.
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        interstitial.loadAd(getAdRequest());

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Re-requesting on close keeps the cycle going: load, show, close, load again.
                requestInterstitial(context);
            }
        });
    }


    /**
     * method to build an ad request
     *
     * @return an ad request
     */
    private static AdRequest getAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

    /**
     * Checked before each camera launch; the gallery tile opens its screen without checking any
     * permission.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    private void showAdBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("ADMOB", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("ADMOB", "onAdFailedToLoad");

            }


        });

        binding.adview.loadAd(adRequest);
    }

}
