/*
 * Binds the five child views of the crop_images_activity layout, among them a CropImageView from
 * the image cropper library, to typed fields. inflate builds the layout and passes its root to
 * bind. bind looks the views up by ID in order and constructs the object only when all of them are
 * found. Otherwise it throws, naming the first missing ID.
 */
package com.quatelix.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.quatelix.translator.R;

public final class CropImagesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout cropBtn;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final LinearLayout linearBottom;

  private CropImagesActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout cropBtn, @NonNull CropImageView cropImageView,
      @NonNull LinearLayout headerBar, @NonNull LinearLayout linearBottom) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cropBtn = cropBtn;
    this.cropImageView = cropImageView;
    this.headerBar = headerBar;
    this.linearBottom = linearBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so when attachToParent is true the view is added by hand
    // and parent must not be null.
    View root = inflater.inflate(R.layout.crop_images_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImagesActivityBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still names the lookup that failed, and the throw below turns it into its
    // resource name. A missing cropImageView, for example, stops the lookups before headerBar and
    // linearBottom are tried.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cropBtn;
      LinearLayout cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.headerBar;
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout's top view must be one.
      return new CropImagesActivityBinding((RelativeLayout) rootView, backBtn, cropBtn, cropImageView,
          headerBar, linearBottom);
    }
    // The message carries the full resource name, package, type and entry, instead of the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
