/*
 * Gives typed access to the views of R.layout.activity_lang_selected: its LinearLayout root, the
 * back image and the language list. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id and returns a binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first id it could not find. Callers keep
 * the binding and reach views through its final fields.
 */
package com.quatelix.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelix.translator.R;

/**
 * Binds the views of R.layout.activity_lang_selected.
 */
public final class ActivityLangSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ListView selectLangList;

  /**
   * Private, so every instance comes from bind and holds only views that were actually found.
   */
  private ActivityLangSelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ListView selectLangList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.selectLangList = selectLangList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLangSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLangSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout's own root rather than
    // parent; attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_lang_selected, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLangSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just searched, so the
    // message below names the first missing view in lookup order.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.selectLangList;
      ListView selectLangList = ViewBindings.findChildViewById(rootView, id);
      if (selectLangList == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLangSelectedBinding((LinearLayout) rootView, backBtn, selectLangList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
