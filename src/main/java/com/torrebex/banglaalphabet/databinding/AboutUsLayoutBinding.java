/*
 * Binds the about_us_layout view tree to typed fields. Either inflate overload inflates the layout
 * and then calls bind. bind looks up the three required children by id and passes them to the
 * private constructor. If a child is missing, bind throws a NullPointerException naming that
 * child. getRoot returns the root, which bind casts to LinearLayout.
 */
package com.torrebex.banglaalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrebex.banglaalphabet.R;

public final class AboutUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final Button cancelBtnId;

  @NonNull
  public final Button ratingBtnId;

  private AboutUsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutText,
      @NonNull Button cancelBtnId, @NonNull Button ratingBtnId) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.cancelBtnId = cancelBtnId;
    this.ratingBtnId = ratingBtnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root keeps no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. When attachToParent is true, the parent supplies the layout
    // parameters and the view is added below, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.about_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id
    int id;
    missingId: {
      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.cancelBtnId;
      Button cancelBtnId = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnId == null) {
        break missingId;
      }

      id = R.id.ratingBtnId;
      Button ratingBtnId = ViewBindings.findChildViewById(rootView, id);
      if (ratingBtnId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new AboutUsLayoutBinding((LinearLayout) rootView, aboutText, cancelBtnId,
          ratingBtnId);
    }
    // getResourceName gives the full resource name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
