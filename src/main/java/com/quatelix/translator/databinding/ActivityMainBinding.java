/*
 * Gives typed access to the views of R.layout.activity_main: the LinearLayout root, an AdView, the
 * camera image and six entry layouts. inflate creates the tree from the layout and hands it to
 * bind. bind looks the eight children up one by one under the root and builds the binding only
 * when all eight exist; the first absent one stops the lookup and ends in a NullPointerException
 * that carries its resource name. Screens then read views from the public final fields.
 */
package com.quatelix.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.quatelix.translator.R;

/**
 * Binds the views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner view from the Google Mobile Ads library, found by R.id.adview like the other children.
   */
  @NonNull
  public final AdView adview;

  @NonNull
  public final ImageView imgCameraTrans;

  @NonNull
  public final LinearLayout latGalleryTrans;

  @NonNull
  public final LinearLayout layCamTrans;

  @NonNull
  public final LinearLayout layRateUs;

  @NonNull
  public final LinearLayout layShareApp;

  @NonNull
  public final LinearLayout layTextTrans;

  @NonNull
  public final LinearLayout layVoiceTranslator;

  /**
   * Private: instances come only from bind, after each argument has been checked for null there.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AdView adview,
      @NonNull ImageView imgCameraTrans, @NonNull LinearLayout latGalleryTrans,
      @NonNull LinearLayout layCamTrans, @NonNull LinearLayout layRateUs,
      @NonNull LinearLayout layShareApp, @NonNull LinearLayout layTextTrans,
      @NonNull LinearLayout layVoiceTranslator) {
    this.rootView = rootView;
    this.adview = adview;
    this.imgCameraTrans = imgCameraTrans;
    this.latGalleryTrans = latGalleryTrans;
    this.layCamTrans = layCamTrans;
    this.layRateUs = layRateUs;
    this.layShareApp = layShareApp;
    this.layTextTrans = layTextTrans;
    this.layVoiceTranslator = layVoiceTranslator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching; the root's layout attributes then have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always receives the layout root
    // itself, never parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found; later lookups are skipped.
    missingId: {
      id = R.id.adview;
      AdView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.imgCameraTrans;
      ImageView imgCameraTrans = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraTrans == null) {
        break missingId;
      }

      id = R.id.latGalleryTrans;
      LinearLayout latGalleryTrans = ViewBindings.findChildViewById(rootView, id);
      if (latGalleryTrans == null) {
        break missingId;
      }

      id = R.id.layCamTrans;
      LinearLayout layCamTrans = ViewBindings.findChildViewById(rootView, id);
      if (layCamTrans == null) {
        break missingId;
      }

      id = R.id.layRateUs;
      LinearLayout layRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layRateUs == null) {
        break missingId;
      }

      id = R.id.layShareApp;
      LinearLayout layShareApp = ViewBindings.findChildViewById(rootView, id);
      if (layShareApp == null) {
        break missingId;
      }

      id = R.id.layTextTrans;
      LinearLayout layTextTrans = ViewBindings.findChildViewById(rootView, id);
      if (layTextTrans == null) {
        break missingId;
      }

      id = R.id.layVoiceTranslator;
      LinearLayout layVoiceTranslator = ViewBindings.findChildViewById(rootView, id);
      if (layVoiceTranslator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, adview, imgCameraTrans,
          latGalleryTrans, layCamTrans, layRateUs, layShareApp, layTextTrans, layVoiceTranslator);
    }
    // getResourceName turns the numeric id into its full resource name, making the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
