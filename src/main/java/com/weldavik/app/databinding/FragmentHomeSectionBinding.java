/*
 * Binds the home section layout, whose root is itself a NestedScrollView, to typed fields for a
 * text view and a list. bind looks up the two children by id and reuses the root view as both
 * rootView and scrollView. If a child is missing it throws a NullPointerException naming that id.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeSectionBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final DSTextView text;

  public final RecyclerView recycler;

  /**
   * Same object as rootView, because the layout's root doubles as the scroll view, so both fields
   * always refer to one view.
   */
  public final NestedScrollView scrollView;

  public FragmentHomeSectionBinding(NestedScrollView rootView, DSTextView text,
      RecyclerView recycler, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.text = text;
    this.recycler = recycler;
    this.scrollView = scrollView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentHomeSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      DSTextView text = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recycler == null) {
        break missingId;
      }

      // Cast without a lookup: bind expects the root itself to be a NestedScrollView and fails
      // with ClassCastException otherwise.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentHomeSectionBinding(scrollView, text, recycler, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
