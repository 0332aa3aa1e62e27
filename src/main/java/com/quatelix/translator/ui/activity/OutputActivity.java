/*
 * Shows a long translation passed in the "output" extra, with copy and share buttons, and paces
 * interstitial ads across the app. On creation it fills the text view, wires the buttons and
 * starts loading an interstitial. Leaving by the back image or the system back key raises a
 * counter held in the App singleton; once the counter passes 10 it resets and shows the ad if one
 * has loaded. After each ad closes a new one is requested, so one is ready for the next threshold.
 */
package com.quatelix.translator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.quatelix.translator.App;
import com.quatelix.translator.R;
import com.quatelix.translator.databinding.ActivityOutputBinding;
import com.quatelix.translator.utils.MyUtils;

public class OutputActivity extends AppCompatActivity {

    /**
     * Created in requestInterstitial during onCreate, so the display path can rely on it being
     * non-null.
     */
    private InterstitialAd interstitial;
    private ActivityOutputBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOutputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null if the extra is missing; the view then shows empty text.
        String output = getIntent().getStringExtra("output");
        binding.txtOutput.setText(output);

        initClicked();
        requestInterstitial(OutputActivity.this);
    }

    // clickable buttons
    private void initClicked() {

        binding.backImg.setOnClickListener(v -> {
            // Each exit adds 3 until the count exceeds 10. From 0 it goes 3, 6, 9, 12, and the
            // fifth exit finds 12, resets to 0 and tries to show the ad.
            if (App.getInstance().getAdsClickCounter() <= 10) {
                App.getInstance().setAdsClickCounter(App.getInstance().getAdsClickCounter() + 3);
            } else {
                App.getInstance().setAdsClickCounter(0);
                displayInterstitial();
            }
            finish();
        });
        binding.copyBtn.setOnClickListener(view -> {
            String q = binding.txtOutput.getText().toString();
            // Empty text is neither copied nor shared.
            if (q.length() > 0) {
                MyUtils.copyClipboard(this, q);
            }
        });
        binding.shareBtn.setOnClickListener(view -> {
            String sAux = binding.txtOutput.getText().toString();
            if (sAux.length() > 0) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, getString(R.string.share_app)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The super call already finishes the activity; the counter step below still runs, the
        // same as for the back image.
        super.onBackPressed();
        if (App.getInstance().getAdsClickCounter() <= 10) {
            App.getInstance().setAdsClickCounter(App.getInstance().getAdsClickCounter() + 3);
        } else {
            App.getInstance().setAdsClickCounter(0);
            displayInterstitial();
        }
    }

    // Interstitial Ad Display Code
    private void displayInterstitial() {
        // If the ad has not finished loading, nothing is shown, and the counter has already been
        // reset.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    // Interstitial Ad Request Code
    private void requestInterstitial(Activity context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        interstitial.loadAd(getAdRequest());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Replaces the shown ad with a new instance so the next threshold has one to show.
                requestInterstitial(context);
            }
        });
    }

    /**
     * A plain request with no targeting or extras.
     */
    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    private void showAdBanner() {
        final AdRequest request = new AdRequest.Builder().build();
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
        binding.adview.loadAd(request);
    }
}
