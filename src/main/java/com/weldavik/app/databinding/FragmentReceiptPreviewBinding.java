/*
 * Binds layout fragment_receipt_preview, whose root is a HaulerView, to typed fields. bind needs
 * only two children, appBar and imageView, and throws a NullPointerException naming whichever is
 * missing first. The root itself fills both rootView and haulerView.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.futured.hauler.HaulerView;

import com.jsibbold.zoomage.ZoomageView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptPreviewBinding implements ViewBinding {
  public final AppBar appBar;

  public final ZoomageView imageView;

  public final HaulerView rootView;

  /**
   * The same object as rootView; both are set from the root cast in bind.
   */
  public final HaulerView haulerView;

  public FragmentReceiptPreviewBinding(HaulerView rootView, AppBar appBar,
      ZoomageView imageView, HaulerView haulerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.haulerView = haulerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentReceiptPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReceiptPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is returned. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_receipt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReceiptPreviewBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ZoomageView imageView = (ZoomageView) ViewFinder.findView(R.id.imageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up by ID: the root is cast directly, so a wrong root type gives
      // ClassCastException instead of the missing-view message.
      HaulerView haulerView = (HaulerView) rootView;

      return new FragmentReceiptPreviewBinding((HaulerView) rootView, appBar, imageView,
          haulerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without imageView passes the appBar check, breaks with id holding
    // R.id.imageView, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
