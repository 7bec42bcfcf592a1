/*
 * Wraps the views of layout fragment_receipt_scan in typed final fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each required child by ID and throws a NullPointerException naming the first one that
 * is absent; otherwise it passes the found views to the constructor. Three IDs (backgroundImage,
 * spacer, topView) are checked but not kept, so the layout must still contain them.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentBraleVoBinding implements ViewBinding {
  public final AppBar appBar;

  public final ImageButton cameraButton;

  /**
   * Bound from R.id.cameraLayout. Several field names here differ from their layout IDs, so match
   * fields to IDs through bind rather than by name.
   */
  public final ConstraintLayout overlayLayout;

  public final AppCompatImageView imageView;

  public final PreviewView previewView;

  public final FrameLayout frameLayout;

  public final MaterialButton captureButton;

  /**
   * Bound from R.id.receiptFrame.
   */
  public final AppCompatImageView overlayImage;

  public final ProgressBar progressBar;

  /**
   * Bound from R.id.receiptRetakeView, while captureButton comes from R.id.receiptCaptureView.
   */
  public final MaterialButton actionButton;

  /**
   * Bound from R.id.tvTitle.
   */
  public final MaterialTextView statusText;

  /**
   * The layout's top-level view. bind casts the passed root to ConstraintLayout, so a root of
   * another type fails there with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public FragmentBraleVoBinding(ConstraintLayout rootView, AppBar appBar,
      ImageButton cameraButton, ConstraintLayout overlayLayout,
      AppCompatImageView imageView, PreviewView previewView,
      FrameLayout frameLayout, MaterialButton captureButton,
      AppCompatImageView overlayImage, ProgressBar progressBar,
      MaterialButton actionButton, MaterialTextView statusText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cameraButton = cameraButton;
    this.overlayLayout = overlayLayout;
    this.imageView = imageView;
    this.previewView = previewView;
    this.frameLayout = frameLayout;
    this.captureButton = captureButton;
    this.overlayImage = overlayImage;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.statusText = statusText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentBraleVoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBraleVoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. With a non-null parent, the root still receives layout params generated by that
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_receipt_scan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBraleVoBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this labeled block
    // it still holds the ID that failed. A successful pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.appBar;
      AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      // Checked for presence only and not passed to the constructor, so removing this ID from the
      // layout makes bind fail even though no field holds it; the same applies to spacer and
      // topView.
      View backgroundImage = ViewFinder.findView(R.id.backgroundImage, rootView);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      ImageButton cameraButton = (ImageButton) ViewFinder.findView(R.id.cameraButton, rootView);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      ConstraintLayout overlayLayout = (ConstraintLayout) ViewFinder.findView(R.id.cameraLayout, rootView);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.cameraImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findView(R.id.cameraImage, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) ViewFinder.findView(R.id.previewView, rootView);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.receiptCaptureLayout;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(R.id.receiptCaptureLayout, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.receiptCaptureView;
      MaterialButton captureButton = (MaterialButton) ViewFinder.findView(R.id.receiptCaptureView, rootView);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.receiptFrame;
      AppCompatImageView overlayImage = (AppCompatImageView) ViewFinder.findView(R.id.receiptFrame, rootView);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.receiptProgress;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.receiptProgress, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receiptRetakeView;
      MaterialButton actionButton = (MaterialButton) ViewFinder.findView(R.id.receiptRetakeView, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewFinder.findView(R.id.spacer, rootView);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = (ConstraintLayout) ViewFinder.findView(R.id.topView, rootView);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView statusText = (MaterialTextView) ViewFinder.findView(R.id.tvTitle, rootView);
      if (statusText == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a missing child is
      // reported before a wrong root type.
      return new FragmentBraleVoBinding((ConstraintLayout) rootView, appBar, cameraButton,
          overlayLayout, imageView, previewView, frameLayout, captureButton, overlayImage,
          progressBar, actionButton, statusText);
    }
    // getResourceName gives the full resource name. For example, a missing cameraButton is
    // reported in package:id/cameraButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
