/*
 * Keeps the question count text and a progress indicator from the view_profile_question_progress
 * layout. The inflate overloads produce the root, and bind checks five children in order, throwing
 * on the first one missing, so only a complete layout yields a binding.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class ViewProfileQuestionProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView questionCountText;

  public final View questionProgressIndicator;

  public ViewProfileQuestionProgressBinding(ConstraintLayout rootView,
      MaterialTextView questionCountText, View questionProgressIndicator) {
    this.rootView = rootView;
    this.questionCountText = questionCountText;
    this.questionProgressIndicator = questionProgressIndicator;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewProfileQuestionProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewProfileQuestionProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. addView attaches afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_question_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProfileQuestionProgressBinding bind(View rootView) {
    int id;
    // Each null lookup breaks to the code after this block with id still set to the failed id, so
    // the exception names the first absent view.
    missingId: {
      id = R.id.question_background;
      MaterialTextView questionBackground =
          (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (questionBackground == null) {
        break missingId;
      }

      id = R.id.question_count_container;
      ConstraintLayout questionCountContainer =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (questionCountContainer == null) {
        break missingId;
      }

      id = R.id.question_count_text;
      MaterialTextView questionCountText =
          (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (questionCountText == null) {
        break missingId;
      }

      // The indicator is found under view_reward_detail_reward_progress_bar and kept as a plain
      // View, so no widget type is enforced for it.
      id = R.id.view_reward_detail_reward_progress_bar;
      View questionProgressIndicator = ViewFinder.findChildViewById(id, rootView);
      if (questionProgressIndicator == null) {
        break missingId;
      }

      // question_root must be present, like question_background and question_count_container
      // above, yet only the count text and indicator end up in fields.
      id = R.id.question_root;
      ConstraintLayout questionRoot = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (questionRoot == null) {
        break missingId;
      }

      return new ViewProfileQuestionProgressBinding((ConstraintLayout) rootView, questionCountText,
          questionProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
