/*
 * Binds the view_speech_bubble layout and exposes only its RelativeLayout root; the bubble's
 * children must be reached through that root. bind still requires a text_content child to be
 * present before it builds the binding.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSpeechBubbleBinding implements ViewBinding {
  /**
   * The sole field, returned by getRoot.
   */
  public final RelativeLayout rootView;

  public ViewSpeechBubbleBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSpeechBubbleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params; attaching happens only when asked, and then parent must be
   * non-null.
   */
  public static ViewSpeechBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_speech_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming text_content when that view is absent, and
   * ClassCastException when the root is not a RelativeLayout.
   */
  public static ViewSpeechBubbleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_content;
      MaterialTextView textContent = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (textContent == null) {
        break missingId;
      }

      return new ViewSpeechBubbleBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
