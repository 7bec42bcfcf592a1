/*
 * Binds the settings layout, whose root is itself a TitleLayout holding a recycler list; only
 * settings_recycler_view is looked up, and bind throws naming that id when it is absent.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final TitleLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  public FragmentSettingsBinding(@NonNull TitleLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when requested, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_recycler_view;
      RecyclerView recyclerView = ViewFinder.findViewById(R.id.settings_recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // titleLayout is the root view itself, so rootView and titleLayout refer to one object, and
      // the cast fails if the layout root is not a TitleLayout.
      TitleLayout titleLayout = (TitleLayout) rootView;

      return new FragmentSettingsBinding((TitleLayout) rootView, recyclerView, titleLayout);
    }
    // Reached only by the break above, with id still holding settings_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
