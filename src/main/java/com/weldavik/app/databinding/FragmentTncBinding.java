/*
 * Binds the terms screen, a ScrollView root holding a terms text and a shimmer text; bind requires
 * both ids and throws naming the first one missing.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ShimmerText;

import androidx.viewbinding.ViewBinding;

public final class FragmentTncBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialTextView termsText;

  @NonNull
  public final ShimmerText shimmerText;

  public FragmentTncBinding(@NonNull ScrollView rootView, @NonNull MaterialTextView termsText,
      @NonNull ShimmerText shimmerText) {
    this.rootView = rootView;
    this.termsText = termsText;
    this.shimmerText = shimmerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after a detached inflate, so true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // termsText is read from the headerText id and typed as MaterialTextView here, whereas other
      // layouts in this package bind that id as DSTextView.
      id = R.id.headerText;
      MaterialTextView termsText = ViewFinder.findViewById(R.id.headerText, rootView);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.shimmer_text;
      ShimmerText shimmerText = ViewFinder.findViewById(R.id.shimmer_text, rootView);
      if (shimmerText == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast.
      return new FragmentTncBinding((ScrollView) rootView, termsText, shimmerText);
    }
    // Reached only by a break; id names headerText or shimmer_text, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
