/*
 * Binds a row of the item_language layout: the root LinearLayout plus the playBtn image and the
 * txtLanguage text, which bind looks up by ID and checks for null before construction. parent is
 * not looked up: it is the root itself, so parent and getRoot() return the same object.
 */
package com.quatelix.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelix.translator.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView txtLanguage;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull ImageView playBtn, @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.parent = parent;
    this.playBtn = playBtn;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against a parent only for its layout params. When attachToParent is
    // true, parent must be non-null and receives the row through addView.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because parent is the root cast to LinearLayout. A root of any other
      // type throws ClassCastException here, before any ID is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      return new ItemLanguageBinding((LinearLayout) rootView, parent, playBtn, txtLanguage);
    }
    // id holds playBtn or txtLanguage, whichever was checked last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
