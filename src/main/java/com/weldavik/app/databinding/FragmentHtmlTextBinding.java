/*
 * Binds the HTML text screen layout, exposing its app bar and a Material text view beside the
 * RelativeLayout root. inflate builds the views from the layout resource, and bind fetches both
 * children by id. If either child is absent, bind throws a NullPointerException with that view's
 * resource name.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtmlTextBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppBar appBar;

  public final MaterialTextView htmlText;

  public FragmentHtmlTextBinding(RelativeLayout rootView, AppBar appBar,
      MaterialTextView htmlText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.htmlText = htmlText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentHtmlTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHtmlTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_html_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the current lookup so the throw after the labeled block can name
   * whichever child was missing. A successful run returns from inside the block and never reaches
   * the throw.
   */
  public static FragmentHtmlTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.html_text;
      MaterialTextView htmlText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (htmlText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new FragmentHtmlTextBinding((RelativeLayout) rootView, appBar, htmlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
