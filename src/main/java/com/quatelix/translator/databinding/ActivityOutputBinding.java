/*
 * Gives typed access to the views of R.layout.activity_output: a RelativeLayout root, the ad
 * banner, the back image, copy and share text views and the output text. inflate builds the tree
 * and delegates to bind. bind checks the five children in order and either returns a binding
 * holding all of them or throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.quatelix.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.quatelix.translator.R;

/**
 * Binds the views of R.layout.activity_output.
 */
public final class ActivityOutputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adview;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView txtOutput;

  /**
   * Private; bind is the only caller, so no field of a binding is ever null.
   */
  private ActivityOutputBinding(@NonNull RelativeLayout rootView, @NonNull AdView adview,
      @NonNull ImageView backImg, @NonNull TextView copyBtn, @NonNull TextView shareBtn,
      @NonNull TextView txtOutput) {
    this.rootView = rootView;
    this.adview = adview;
    this.backImg = backImg;
    this.copyBtn = copyBtn;
    this.shareBtn = shareBtn;
    this.txtOutput = txtOutput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root; attaching to parent happens afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.activity_output, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutputBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this block with id set to the missing view's id.
    missingId: {
      id = R.id.adview;
      AdView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.txtOutput;
      TextView txtOutput = ViewBindings.findChildViewById(rootView, id);
      if (txtOutput == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityOutputBinding((RelativeLayout) rootView, adview, backImg, copyBtn,
          shareBtn, txtOutput);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
