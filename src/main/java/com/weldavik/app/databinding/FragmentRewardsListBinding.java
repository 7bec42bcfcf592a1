/*
 * Binds the rewards list layout: a recycler, a swipe-refresh container and a placeholder that has
 * its own nested binding. inflate builds the view tree and hands it to bind, which resolves each
 * child by id and throws naming the first absent one, so every field of a returned instance is
 * set.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentPlaceholderBinding placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentRewardsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentPlaceholderBinding placeholder, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_rewards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the exception after the block names exactly the view
      // that was missing.
      id = R.id.placeholder;
      View placeholder = ViewFinder.findViewById(R.id.placeholder, rootView);
      if (placeholder == null) {
        break missingId;
      }
      // The placeholder is wrapped in its own FragmentPlaceholderBinding, which resolves that
      // sub-tree's children from the found view.
      FragmentPlaceholderBinding binding_placeholder = FragmentPlaceholderBinding.bind(placeholder);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.findViewById(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findViewById(R.id.swipe_refresh, rootView);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentRewardsListBinding((ConstraintLayout) rootView, binding_placeholder,
          recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
