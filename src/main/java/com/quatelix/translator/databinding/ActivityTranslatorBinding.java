/*
 * Binds the views of the activity_translator layout to typed fields. A caller gets an instance
 * from inflate, which builds the layout and hands its root to bind, or from bind directly on a
 * root it already holds. bind looks up thirteen child views by ID in a fixed order. It builds the
 * object only when every one is found, and the first ID that finds nothing ends the lookup with an
 * exception naming that ID.
 */
package com.quatelix.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.quatelix.translator.R;

public final class ActivityTranslatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adview;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView btnDest;

  @NonNull
  public final TextView btnLang;

  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView speakBtn;

  @NonNull
  public final ImageView speechBtn;

  @NonNull
  public final LinearLayout speechCount;

  @NonNull
  public final TextView translateBtn;

  @NonNull
  public final TextView txtAnswer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTranslatorBinding(@NonNull RelativeLayout rootView, @NonNull AdView adview,
      @NonNull LinearLayout btnContainer, @NonNull TextView btnDest, @NonNull TextView btnLang,
      @NonNull ImageView btnSwitch, @NonNull TextView copyBtn, @NonNull EditText editInput,
      @NonNull TextView shareBtn, @NonNull TextView speakBtn, @NonNull ImageView speechBtn,
      @NonNull LinearLayout speechCount, @NonNull TextView translateBtn,
      @NonNull TextView txtAnswer) {
    this.rootView = rootView;
    this.adview = adview;
    this.btnContainer = btnContainer;
    this.btnDest = btnDest;
    this.btnLang = btnLang;
    this.btnSwitch = btnSwitch;
    this.copyBtn = copyBtn;
    this.editInput = editInput;
    this.shareBtn = shareBtn;
    this.speakBtn = speakBtn;
    this.speechBtn = speechBtn;
    this.speechCount = speechCount;
    this.translateBtn = translateBtn;
    this.txtAnswer = txtAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent and stays
   * detached until the caller adds it, for example with setContentView.
   */
  @NonNull
  public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always left false here and done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view still throws after the root has been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTranslatorBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after any break it names the view that was
    // missing.
    int id;
    // A lookup that returns null breaks out of this block, skipping the remaining lookups and the
    // constructor and landing on the throw below.
    missingId: {
      id = R.id.adview;
      // findChildViewById searches the root's descendants, so these views may sit at any depth,
      // not only as direct children.
      AdView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnDest;
      TextView btnDest = ViewBindings.findChildViewById(rootView, id);
      if (btnDest == null) {
        break missingId;
      }

      id = R.id.btnLang;
      TextView btnLang = ViewBindings.findChildViewById(rootView, id);
      if (btnLang == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      TextView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.editInput;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.speakBtn;
      TextView speakBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakBtn == null) {
        break missingId;
      }

      id = R.id.speechBtn;
      ImageView speechBtn = ViewBindings.findChildViewById(rootView, id);
      if (speechBtn == null) {
        break missingId;
      }

      id = R.id.speechCount;
      LinearLayout speechCount = ViewBindings.findChildViewById(rootView, id);
      if (speechCount == null) {
        break missingId;
      }

      id = R.id.translateBtn;
      TextView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires the layout's top
      // view to be a RelativeLayout.
      return new ActivityTranslatorBinding((RelativeLayout) rootView, adview, btnContainer,
          btnDest, btnLang, btnSwitch, copyBtn, editInput, shareBtn, speakBtn, speechBtn,
          speechCount, translateBtn, txtAnswer);
    }
    // getResourceName turns the numeric ID into its full name, so an absent txtAnswer gives a
    // message ending in the package name followed by ":id/txtAnswer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
