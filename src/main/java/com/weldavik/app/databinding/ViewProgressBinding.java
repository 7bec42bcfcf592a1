/*
 * Binds the view_progress layout, whose root is a LinearLayoutCompat, and exposes a title text, a
 * value text, a background view and a card container. Inflating creates the root, and bind
 * resolves four children in order, throwing for the first absent one.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewProgressBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final View progressCardBackground;

  public final CardView progressCardMainContainer;

  public final DSTextView txtTitle;

  public final DSTextView txtValue;

  /**
   * Parameter order (title, value, background, card) differs from field order, so callers must
   * follow the parameter list.
   */
  public ViewProgressBinding(LinearLayoutCompat rootView, DSTextView txtTitle,
      DSTextView txtValue, View progressCardBackground, CardView progressCardMainContainer) {
    this.rootView = rootView;
    this.progressCardBackground = progressCardBackground;
    this.progressCardMainContainer = progressCardMainContainer;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent argument only provides layout parameters. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProgressBinding bind(View rootView) {
    int id;
    // A failed lookup leaves this block with id pointing at the missing view, and that id's
    // resource name goes into the exception.
    missingId: {
      id = R.id.progress_title;
      DSTextView txtTitle = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.message_text;
      // txtValue is read from the message_text id, not from a progress_ id.
      DSTextView txtValue = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.progress_card_background;
      // The card background is kept as a plain View, so any widget type satisfies this lookup.
      View progressCardBackground = ViewFinder.findChildViewById(id, rootView);
      if (progressCardBackground == null) {
        break missingId;
      }

      id = R.id.progress_card;
      CardView progressCardMainContainer = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (progressCardMainContainer == null) {
        break missingId;
      }

      return new ViewProgressBinding((LinearLayoutCompat) rootView, txtTitle, txtValue,
          progressCardBackground, progressCardMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
