/*
 * Binds the activity_dash view tree, which holds an about section, two buttons and a Lottie
 * animation view. inflate inflates the layout and hands the root to bind. bind resolves each child
 * by id in declaration order and builds the binding only when every child is present. Otherwise it
 * throws a NullPointerException that names the first missing id. The root must be a
 * RelativeLayout.
 */
package com.torrebex.banglaalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torrebex.banglaalphabet.R;

public final class ActivityDashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final Button giveFeedback;

  @NonNull
  public final Button notNow;

  @NonNull
  public final LottieAnimationView rewardLottieButton;

  private ActivityDashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout about,
      @NonNull Button giveFeedback, @NonNull Button notNow,
      @NonNull LottieAnimationView rewardLottieButton) {
    this.rootView = rootView;
    this.about = about;
    this.giveFeedback = giveFeedback;
    this.notNow = notNow;
    this.rewardLottieButton = rewardLottieButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the view is added right
    // after, which throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id
    int id;
    missingId: {
      id = R.id.about;
      // The about section is bound as a LinearLayout, so the element with this id must be one.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.giveFeedback;
      Button giveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (giveFeedback == null) {
        break missingId;
      }

      id = R.id.notNow;
      Button notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.rewardLottieButton;
      // The Lottie view is looked up last, so it is reported only when every earlier view was
      // found.
      LottieAnimationView rewardLottieButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardLottieButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws a ClassCastException
      // here.
      return new ActivityDashBinding((RelativeLayout) rootView, about, giveFeedback, notNow,
          rewardLottieButton);
    }
    // The resource name of the missing id is resolved for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
