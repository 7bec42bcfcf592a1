/*
 * Inflates the splash layout and wraps its root view, which must be a ConstraintLayout.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

/**
 * Binding for R.layout.fragment_splash: SplashFragment looks up no view, so only the root is kept.
 */
public final class FragmentSplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentSplashBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root view takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException for any view that is not a ConstraintLayout, so bind
    // works only on this layout's root.
    return new FragmentSplashBinding((ConstraintLayout) rootView);
  }
}
