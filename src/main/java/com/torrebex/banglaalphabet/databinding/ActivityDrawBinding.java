/*
 * Binds the activity_draw view tree to typed fields. These are a Lottie animation view, four image
 * views, a SignatureView drawing surface and two text views. Either inflate overload inflates the
 * layout and then calls bind. bind resolves the eight children by id one after another and passes
 * them with the root to the private constructor. If any child is missing, bind throws a
 * NullPointerException that names the first missing one. The root must be a RelativeLayout.
 */
package com.torrebex.banglaalphabet.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.torrebex.banglaalphabet.R;
import com.kyanogen.signatureview.SignatureView;

public final class ActivityDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageViewClean;

  @NonNull
  public final ImageView imageViewHideDraw;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final ImageView imageViewPrevious;

  /**
   * The field is signatureView, but the layout id it is found by is signature_view.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView textViewChange;

  @NonNull
  public final TextView textViewDrawText;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageViewClean,
      @NonNull ImageView imageViewHideDraw, @NonNull ImageView imageViewNext,
      @NonNull ImageView imageViewPrevious, @NonNull SignatureView signatureView,
      @NonNull TextView textViewChange, @NonNull TextView textViewDrawText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageViewClean = imageViewClean;
    this.imageViewHideDraw = imageViewHideDraw;
    this.imageViewNext = imageViewNext;
    this.imageViewPrevious = imageViewPrevious;
    this.signatureView = signatureView;
    this.textViewChange = textViewChange;
    this.textViewDrawText = textViewDrawText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the root is added by hand
    // below, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id
    int id;
    missingId: {
      // Lookups follow the order of the field declarations. When several views are missing, the
      // first one in this order is the one reported.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageViewClean;
      ImageView imageViewClean = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClean == null) {
        break missingId;
      }

      id = R.id.imageViewHideDraw;
      ImageView imageViewHideDraw = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHideDraw == null) {
        break missingId;
      }

      id = R.id.imageViewNext;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.imageViewPrevious;
      ImageView imageViewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrevious == null) {
        break missingId;
      }

      // The id differs from the field name, so a missing drawing view is reported as
      // signature_view.
      id = R.id.signature_view;
      // The element with this id must be the SignatureView class from the signature library that
      // is imported here.
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.textViewChange;
      TextView textViewChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewChange == null) {
        break missingId;
      }

      id = R.id.textViewDrawText;
      TextView textViewDrawText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDrawText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast to RelativeLayout throws if the
      // layout's root has another type.
      return new ActivityDrawBinding((RelativeLayout) rootView, animationView, imageViewClean,
          imageViewHideDraw, imageViewNext, imageViewPrevious, signatureView, textViewChange,
          textViewDrawText);
    }
    // The missing id's full resource name is built into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
