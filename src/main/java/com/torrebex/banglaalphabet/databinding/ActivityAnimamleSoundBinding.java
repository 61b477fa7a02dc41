/*
 * Binds the activity_animamle_sound view tree to typed fields, which are an ad container, an ad
 * view, an image, a RecyclerView and a text view. The inflate overloads inflate the layout and
 * then defer to bind. bind finds each child by id in the order of its field declarations and
 * builds the binding only when all five exist. If one is missing, bind throws a
 * NullPointerException naming that child's resource. getRoot returns the root view cast to
 * RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrebex.banglaalphabet.R;
import com.google.android.gms.ads.AdView;

public final class ActivityAnimamleSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContentLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageViewAnimal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAnimal;

  private ActivityAnimamleSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContentLayout, @NonNull AdView adView,
      @NonNull ImageView imageViewAnimal, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewAnimal) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.adView = adView;
    this.imageViewAnimal = imageViewAnimal;
    this.recyclerView = recyclerView;
    this.textViewAnimal = textViewAnimal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimamleSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimamleSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent here. The parent only shapes layout parameters, and
    // attachment happens in the next step, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_animamle_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimamleSoundBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the error names
      // adContentLayout before the others.
      id = R.id.adContentLayout;
      RelativeLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      // The ad view is typed as the Google Mobile Ads AdView, so the element in the layout must be
      // of that class.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageViewAnimal;
      ImageView imageViewAnimal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnimal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAnimal;
      TextView textViewAnimal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnimal == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityAnimamleSoundBinding((RelativeLayout) rootView, adContentLayout, adView,
          imageViewAnimal, recyclerView, textViewAnimal);
    }
    // The message reports the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
