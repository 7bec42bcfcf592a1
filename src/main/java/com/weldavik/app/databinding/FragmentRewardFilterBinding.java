/*
 * Binds the reward filter screen: a RelativeLayout root with an AppBar, reset and apply buttons,
 * price and distance RangeSliders with their texts and layouts, and a RecyclerView of options.
 * Both inflate methods end in bind. bind looks up sixteen IDs in a fixed order and throws a
 * NullPointerException naming the first missing one. It casts the root partway through, so the
 * order of lookups and that cast decides which error appears.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final MaterialTextView distanceText;

  /**
   * A RangeSlider holds a list of thumb values rather than a single value.
   */
  @NonNull
  public final RangeSlider distanceSlider;

  @NonNull
  public final ConstraintLayout minPriceLayout;

  @NonNull
  public final MaterialTextView priceText;

  /**
   * Paired with priceText and minPriceLayout. bind requires all three to be present, or the first
   * missing one is reported.
   */
  @NonNull
  public final RangeSlider priceSlider;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final MaterialButton resetButton;

  /**
   * The parameter order differs from the field order (resetButton third, applyButton last), and
   * bind passes its arguments in this parameter order.
   */
  public FragmentRewardFilterBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull MaterialButton resetButton, @NonNull ConstraintLayout minPriceLayout,
      @NonNull RangeSlider priceSlider, @NonNull MaterialTextView priceText,
      @NonNull ConstraintLayout distanceLayout, @NonNull RangeSlider distanceSlider,
      @NonNull MaterialTextView distanceText, @NonNull RecyclerView optionList,
      @NonNull MaterialButton applyButton) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.applyButton = applyButton;
    this.distanceLayout = distanceLayout;
    this.distanceText = distanceText;
    this.distanceSlider = distanceSlider;
    this.minPriceLayout = minPriceLayout;
    this.priceText = priceText;
    this.priceSlider = priceSlider;
    this.optionList = optionList;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRewardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. With it false, parent
   * only shapes the root's layout params.
   */
  @NonNull
  public static FragmentRewardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reward_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardFilterBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its ID kept for the error message
    missingId: {
      // Lookups run in this order, so with both appBar and applyButton missing, appBar is the one
      // reported.
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      // appBar2 is cast to FooterLayout, not AppBar. A view of another type at this ID fails with
      // ClassCastException before the null check.
      id = R.id.appBar2;
      FooterLayout appBar2 = (FooterLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBar2 == null) {
        break missingId;
      }

      id = R.id.distanceCell;
      ConstraintLayout distanceCell = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (distanceCell == null) {
        break missingId;
      }

      id = R.id.distanceCaption;
      MaterialTextView distanceCaption = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (distanceCaption == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialButton resetButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.minPriceLayout;
      ConstraintLayout minPriceLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (minPriceLayout == null) {
        break missingId;
      }

      id = R.id.priceSlider;
      RangeSlider priceSlider = (RangeSlider) ViewFinder.findChildViewById(id, rootView);
      if (priceSlider == null) {
        break missingId;
      }

      id = R.id.priceCaption;
      MaterialTextView priceCaption = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (priceCaption == null) {
        break missingId;
      }

      id = R.id.priceText;
      MaterialTextView priceText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      MaterialTextView distanceLabel = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      ConstraintLayout distanceLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distanceSlider;
      RangeSlider distanceSlider = (RangeSlider) ViewFinder.findChildViewById(id, rootView);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.distanceText;
      MaterialTextView distanceText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.optionList;
      RecyclerView optionList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (optionList == null) {
        break missingId;
      }

      // The root cast sits between optionList and scrollView2. A root that is not a RelativeLayout
      // throws ClassCastException here once the first fourteen lookups pass, even if scrollView2
      // or applyButton is also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = (NestedScrollView) ViewFinder.findChildViewById(id, rootView);
      if (scrollView2 == null) {
        break missingId;
      }

      // The last lookup; a missing applyButton is reported only if all fifteen earlier lookups and
      // the root cast succeed.
      id = R.id.applyButton;
      MaterialButton applyButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (applyButton == null) {
        break missingId;
      }

      // The root was already cast, so no cast is repeated here.
      return new FragmentRewardFilterBinding(rootLayout, appBar, resetButton, minPriceLayout,
          priceSlider, priceText, distanceLayout, distanceSlider, distanceText, optionList,
          applyButton);
    }
    // id holds whichever of the sixteen IDs failed, e.g. R.id.scrollView2 when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
