/*
 * Binds layout fragment_receipt_sample, keeping only appBar, imageView and the RelativeLayout
 * root. bind still checks nine child IDs in order and throws a NullPointerException naming the
 * first one missing. Every one of those nine must stay in the layout, even though seven are
 * discarded after the check.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptSampleBinding implements ViewBinding {
  public final AppBar appBar;

  /**
   * Bound from R.id.sampleImage.
   */
  public final ImageView imageView;

  /**
   * bind casts the root to RelativeLayout, so another root type fails with ClassCastException, but
   * only after all nine checks pass.
   */
  public final RelativeLayout rootView;

  public FragmentReceiptSampleBinding(RelativeLayout rootView, AppBar appBar,
      ImageView imageView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentReceiptSampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReceiptSampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_receipt_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReceiptSampleBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.considerLayout;
      // This view and the text views below are required but not stored. Each is also cast, so a
      // view of another type under the same ID throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout considerLayout = (ConstraintLayout) ViewFinder.findView(R.id.considerLayout, rootView);
      if (considerLayout == null) {
        break missingId;
      }

      id = R.id.considerText1;
      DSTextView considerText1 = (DSTextView) ViewFinder.findView(R.id.considerText1, rootView);
      if (considerText1 == null) {
        break missingId;
      }

      id = R.id.considerText2;
      DSTextView considerText2 = (DSTextView) ViewFinder.findView(R.id.considerText2, rootView);
      if (considerText2 == null) {
        break missingId;
      }

      id = R.id.considerText3;
      DSTextView considerText3 = (DSTextView) ViewFinder.findView(R.id.considerText3, rootView);
      if (considerText3 == null) {
        break missingId;
      }

      id = R.id.considerText4;
      DSTextView considerText4 = (DSTextView) ViewFinder.findView(R.id.considerText4, rootView);
      if (considerText4 == null) {
        break missingId;
      }

      id = R.id.sampleImage;
      // The only child besides appBar that reaches the constructor.
      ImageView imageView = (ImageView) ViewFinder.findView(R.id.sampleImage, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shouldNotText1;
      DSTextView shouldNotText1 = (DSTextView) ViewFinder.findView(R.id.shouldNotText1, rootView);
      if (shouldNotText1 == null) {
        break missingId;
      }

      id = R.id.shouldNotText2;
      DSTextView shouldNotText2 = (DSTextView) ViewFinder.findView(R.id.shouldNotText2, rootView);
      if (shouldNotText2 == null) {
        break missingId;
      }

      return new FragmentReceiptSampleBinding((RelativeLayout) rootView, appBar, imageView);
    }
    // Example: a layout without shouldNotText2 passes the first eight checks and breaks with id
    // holding R.id.shouldNotText2, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
