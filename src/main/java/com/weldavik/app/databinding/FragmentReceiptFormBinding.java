/*
 * Gives typed access to the views of layout fragment_receipt_form, whose root is a
 * NestedScrollView. bind checks each child ID in order and throws a NullPointerException naming
 * the first absent one; otherwise it passes the views to the constructor. The root fills both
 * rootView and scrollView. One child, amountLayout, must exist but is not kept.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.CurrencyEditText;
import com.weldavik.app.widget.ReceiptPreviewView;
import com.weldavik.app.widget.base.EditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptFormBinding implements ViewBinding {
  public final CurrencyEditText amountInput;

  /**
   * Bound from R.id.button.
   */
  public final MaterialButton submitButton;

  public final EditText firstInput;

  /**
   * Bound from R.id.preview.
   */
  public final ReceiptPreviewView previewView;

  public final RecyclerView recyclerView;

  public final DSTextView summaryText;

  /**
   * The same object as rootView: bind passes the root, cast to NestedScrollView, for both.
   */
  public final NestedScrollView scrollView;

  public final EditText secondInput;

  public final MaterialButton secondaryButton;

  /**
   * Bound from R.id.submitLayout.
   */
  public final LinearLayout footerLayout;

  /**
   * Bound from R.id.totalAmount.
   */
  public final MaterialTextView totalText;

  public final NestedScrollView rootView;

  public FragmentReceiptFormBinding(NestedScrollView rootView,
      CurrencyEditText amountInput, MaterialButton submitButton,
      EditText firstInput, ReceiptPreviewView previewView,
      RecyclerView recyclerView, DSTextView summaryText,
      NestedScrollView scrollView, EditText secondInput,
      MaterialButton secondaryButton, LinearLayout footerLayout,
      MaterialTextView totalText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.previewView = previewView;
    this.recyclerView = recyclerView;
    this.summaryText = summaryText;
    this.scrollView = scrollView;
    this.secondInput = secondInput;
    this.secondaryButton = secondaryButton;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentReceiptFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReceiptFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root comes back. With a non-null parent it still
    // gets layout params from that parent. Passing attachToParent as true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_receipt_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReceiptFormBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup sets id first, so a break leaves the failing ID there for the message after the
    // block.
    missingId: {
      id = R.id.amountInput;
      CurrencyEditText amountInput = (CurrencyEditText) ViewFinder.findView(R.id.amountInput, rootView);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      // Must exist and be an ImageView, or the cast throws ClassCastException. It is checked but
      // not stored.
      ImageView amountLayout = (ImageView) ViewFinder.findView(R.id.amountLayout, rootView);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton submitButton = (MaterialButton) ViewFinder.findView(R.id.button, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.firstInput;
      EditText firstInput = (EditText) ViewFinder.findView(R.id.firstInput, rootView);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.preview;
      ReceiptPreviewView previewView = (ReceiptPreviewView) ViewFinder.findView(R.id.preview, rootView);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      DSTextView summaryText = (DSTextView) ViewFinder.findView(R.id.summaryText, rootView);
      if (summaryText == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // NestedScrollView throws ClassCastException before secondInput and the later views are
      // checked. This step does not touch id, which is reassigned before the next possible break.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.secondInput;
      EditText secondInput = (EditText) ViewFinder.findView(R.id.secondInput, rootView);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewFinder.findView(R.id.secondaryButton, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout footerLayout = (LinearLayout) ViewFinder.findView(R.id.submitLayout, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      MaterialTextView totalText = (MaterialTextView) ViewFinder.findView(R.id.totalAmount, rootView);
      if (totalText == null) {
        break missingId;
      }

      // The same root cast is repeated here, so rootView and scrollView refer to one object.
      return new FragmentReceiptFormBinding((NestedScrollView) rootView, amountInput,
          submitButton, firstInput, previewView, recyclerView, summaryText, scrollView, secondInput,
          secondaryButton, footerLayout, totalText);
    }
    // Example: if the layout lacked totalAmount, the message would end with the full resource name
    // in package:id/totalAmount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
