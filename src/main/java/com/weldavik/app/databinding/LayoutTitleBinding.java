/*
 * Gives typed access to the views of the layout_title layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves the header frame, indicator box, scroll view,
 * swipe-refresh layout, title text and footer frame by ID, and stops with an exception at the
 * first one it cannot find. If all are found, it builds the binding, and getRoot returns the
 * top-level ConstraintLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.SwipeRefreshLayout;

public final class LayoutTitleBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FrameLayout headerFrame;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final SwipeRefreshLayout swipeRefresh;

   /**
    * Filled from the view with ID pageTitleText, not from an ID named titleText.
    */
   @NonNull
   public final DSTextView titleText;

   @NonNull
   public final FrameLayout footerFrame;

   public LayoutTitleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerFrame,
         @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh,
         @NonNull DSTextView titleText, @NonNull FrameLayout footerFrame) {
      this.rootView = rootView;
      this.headerFrame = headerFrame;
      this.scrollView = scrollView;
      this.swipeRefresh = swipeRefresh;
      this.titleText = titleText;
      this.footerFrame = footerFrame;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attaching, so the root gets no layout params from a parent
      // and is added to nothing.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so inflate returns the layout's own root and not the
      // parent. The parent is still passed so it can supply layout params. The root is attached by
      // hand below, which needs a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.layout_title, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutTitleBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // A failed lookup breaks out of this labeled block past the return, so id still holds the ID
      // being searched for. For example, if only scrollView is absent, headerFrame and
      // indicatorBox pass, id is left as R.id.scrollView, and the throw below names that ID.
      missingId: {
        id = R.id.headerFrame;
        FrameLayout headerFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.headerFrame, rootView);
        if (headerFrame == null) {
          break missingId;
        }

        id = R.id.indicatorBox;
        FrameLayout indicatorBox = (FrameLayout) ViewFinder.findChildViewById(R.id.indicatorBox, rootView);
        if (indicatorBox == null) {
          break missingId;
        }

        id = R.id.scrollView;
        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(R.id.scrollView, rootView);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(R.id.swipeRefresh, rootView);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.pageTitleText;
        DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(R.id.pageTitleText, rootView);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.footerFrame;
        FrameLayout footerFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.footerFrame, rootView);
        if (footerFrame == null) {
          break missingId;
        }

        // Throws ClassCastException if the inflated root is not a ConstraintLayout; this is
        // checked only after all six children were found.
        return new LayoutTitleBinding((ConstraintLayout) rootView, headerFrame, scrollView,
            swipeRefresh, titleText, footerFrame);
      }
      // getResourceName returns the full package:type/entry form, so the message names the exact
      // ID that was missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
