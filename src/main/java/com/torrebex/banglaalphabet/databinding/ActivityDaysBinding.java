/*
 * Binds the activity_days view tree, which holds an ad container, an ad view, a RecyclerView and
 * an included toolbar. The inflate overloads inflate the layout and then call bind. bind finds
 * each child by id in order. For the toolbar, it wraps the found view in a nested ToolbarBinding
 * so the toolbar's own children are reached through that object. A missing child makes bind throw
 * a NullPointerException that names it.
 */
package com.torrebex.banglaalphabet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrebex.banglaalphabet.R;
import com.google.android.gms.ads.AdView;

public final class ActivityDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContentLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding for the included toolbar layout, not a plain View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityDaysBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContentLayout, @NonNull AdView adView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added by hand when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaysBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id
    int id;
    missingId: {
      id = R.id.adContentLayout;
      RelativeLayout adContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is the root of an included layout that
      // has its own binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's inner views in turn, so a view missing inside the
      // toolbar surfaces from that call.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to RelativeLayout; any other root type throws a ClassCastException.
      return new ActivityDaysBinding((RelativeLayout) rootView, adContentLayout, adView,
          recyclerView, binding_toolbar);
    }
    // This is reached only from a break, and id then holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
