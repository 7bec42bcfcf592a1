/*
 * Validates a section headline row and exposes its one text view. bind looks up R.id.message_text
 * and throws a NullPointerException naming it if absent, then casts the root to ConstraintLayout.
 * inflate builds R.layout.item_parking_section_headline and binds it.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemParkingSectionHeadlineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DSTextView headlineText;

  public ItemParkingSectionHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull DSTextView headlineText) {
    this.rootView = rootView;
    this.headlineText = headlineText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingSectionHeadlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_text;
      DSTextView ItemParkingSectionHeadlineHeadlineText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      // A missing view breaks out with id still set to R.id.message_text, the only id this bind
      // checks, so the error always names that resource.
      if (ItemParkingSectionHeadlineHeadlineText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only when the text view exists.
      ConstraintLayout ItemParkingSectionHeadlineLayout = (ConstraintLayout) rootView;

      return new ItemParkingSectionHeadlineBinding(ItemParkingSectionHeadlineLayout,
          ItemParkingSectionHeadlineHeadlineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemParkingSectionHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingSectionHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches afterwards when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parking_section_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
