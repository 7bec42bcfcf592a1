/*
 * Binds the inbox detail layout to fields for its app bar, title, date and body texts, image and
 * action button under a RelativeLayout root. bind looks up ten children by id and stops with a
 * NullPointerException naming the first one missing. Four of them are required but not kept: the
 * image layout, image space, linear layout and its scroll view.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentInboxDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppBar appBar;

  public final MaterialTextView titleText;

  public final MaterialTextView dateText;

  public final MaterialTextView bodyText;

  public final ImageView image;

  public final MaterialButton actionButton;

  /**
   * Parameters follow field order, not lookup order: bodyText is found after the image layout
   * checks but is passed as the fourth argument here.
   */
  public FragmentInboxDetailBinding(RelativeLayout rootView, AppBar appBar,
      MaterialTextView titleText, MaterialTextView dateText,
      MaterialTextView bodyText, ImageView image,
      MaterialButton actionButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.image = image;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentInboxDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInboxDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInboxDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (dateText == null) {
        break missingId;
      }

      // From here to the scroll view, four lookups only confirm that these views exist. Their
      // results are dropped once the check passes, yet removing any of them from the layout still
      // makes binding fail.
      id = R.id.image_layout;
      ConstraintLayout imageLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_space;
      View imageSpace = ViewFinder.findChildViewById(id, rootView);
      if (imageSpace == null) {
        break missingId;
      }

      // Bound by the camel-case id linearLayout, unlike the snake-case ids around it.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.body_text;
      MaterialTextView bodyText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear_layout_scroll_view;
      ScrollView linearLayoutScrollView = (ScrollView) ViewFinder.findChildViewById(id, rootView);
      if (linearLayoutScrollView == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups succeed.
      return new FragmentInboxDetailBinding((RelativeLayout) rootView, appBar, titleText, dateText,
          bodyText, image, actionButton);
    }
    // Reached only via a break; id holds the lookup that returned null, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
