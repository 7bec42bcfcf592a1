/*
 * Binds the loading screen layout and exposes only its ConstraintLayout root. bind still requires
 * the loading progress bar to exist and throws a NullPointerException naming it when it is absent.
 * The progress bar itself is not kept in any field.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so callers reach the progress bar through the view tree.
   */
  public FragmentLoadingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // The progress bar has been checked and discarded. Casting the root to ConstraintLayout
      // fails with ClassCastException if the layout's top element is another type.
      return new FragmentLoadingBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
