/*
 * Binds the fragment_privilege_list layout: a ConstraintLayout root with an AppBar and an included
 * rewards_list section. bind finds appBar first, then the rewards_list view, and passes that view
 * to FragmentRewardsListBinding.bind. The nested binding runs its own checks and may throw for a
 * child missing inside the included layout. Failures at this level name the missing id through the
 * shared exception at the end of bind.
 */
package com.weldavik.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

public final class FragmentPrivilegeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Nested binding for the included layout rather than a plain view, so the included layout's
   * children are reached through rewardsList's own fields.
   */
  @NonNull
  public final FragmentRewardsListBinding rewardsList;

  public FragmentPrivilegeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull FragmentRewardsListBinding rewardsList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rewardsList = rewardsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privilege_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegeListBinding bind(@NonNull View rootView) {
    // A missing required child jumps to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rewards_list;
      // Looked up as a plain View with no cast, because only its presence is checked here. Its
      // type and contents are left to FragmentRewardsListBinding.bind.
      View rewardsList = ViewFinder.findChildViewById(id, rootView);
      if (rewardsList == null) {
        break missingId;
      }
      FragmentRewardsListBinding binding_rewardsList = FragmentRewardsListBinding.bind(rewardsList);

      return new FragmentPrivilegeListBinding((ConstraintLayout) rootView, appBar,
          binding_rewardsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
