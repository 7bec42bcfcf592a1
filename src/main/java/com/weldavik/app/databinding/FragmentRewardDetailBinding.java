/*
 * Binds the reward detail screen, whose RelativeLayout root holds an AppBar, a FooterLayout and
 * three included sub-layouts. bind finds each child by ID. For an included layout, it hands the
 * found view to that layout's own binding class, so the result nests ViewRewardDetailBinding,
 * ViewRewardDetailLoginBinding and ViewRewardDetailRedeemBinding. A missing ID at this level
 * throws a NullPointerException naming it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppBar appBar;

  /**
   * A child binding whose root is the view with ID detailBinding; the inner views are reached
   * through it.
   */
  @NonNull
  public final ViewRewardDetailBinding detailBinding;

  @NonNull
  public final FooterLayout footer;

  /**
   * Rooted at the view with ID loginBinding, which is bound by ViewRewardDetailLoginBinding.bind.
   */
  @NonNull
  public final ViewRewardDetailLoginBinding loginBinding;

  @NonNull
  public final ViewRewardDetailRedeemBinding redeemBinding;

  public FragmentRewardDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull ViewRewardDetailBinding detailBinding, @NonNull FooterLayout footer,
      @NonNull ViewRewardDetailLoginBinding loginBinding,
      @NonNull ViewRewardDetailRedeemBinding redeemBinding) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.detailBinding = detailBinding;
    this.footer = footer;
    this.loginBinding = loginBinding;
    this.redeemBinding = redeemBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its ID kept for the error message
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.detailBinding;
      // Kept as a plain View with no cast, because the nested bind decides what its root must be.
      View detailBinding = ViewFinder.findChildViewById(id, rootView);
      if (detailBinding == null) {
        break missingId;
      }
      // The nested bind runs before footer is looked up, so any exception it throws surfaces
      // before the later lookups here run.
      ViewRewardDetailBinding binding_detailBinding = ViewRewardDetailBinding.bind(detailBinding);

      id = R.id.footer;
      FooterLayout footer = (FooterLayout) ViewFinder.findChildViewById(id, rootView);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loginBinding;
      View loginBinding = ViewFinder.findChildViewById(id, rootView);
      if (loginBinding == null) {
        break missingId;
      }
      // Runs only after appBar, detailBinding and footer were all found and the first nested bind
      // returned.
      ViewRewardDetailLoginBinding binding_loginBinding = ViewRewardDetailLoginBinding.bind(loginBinding);

      id = R.id.redeemBinding;
      View redeemBinding = ViewFinder.findChildViewById(id, rootView);
      if (redeemBinding == null) {
        break missingId;
      }
      ViewRewardDetailRedeemBinding binding_redeemBinding = ViewRewardDetailRedeemBinding.bind(redeemBinding);

      // The root cast to RelativeLayout comes last, after every lookup and nested bind has
      // succeeded.
      return new FragmentRewardDetailBinding((RelativeLayout) rootView, appBar, binding_detailBinding,
          footer, binding_loginBinding, binding_redeemBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
