/*
 * Binds the language screen layout to a title, three Material buttons and a text view under a
 * ConstraintLayout root. bind looks up seven child ids and checks that a language layout and an
 * image view exist without keeping them. It maps the remaining ids onto fields whose names differ
 * from the ids. A missing child ends binding with a NullPointerException naming its resource.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLanguageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DSTextView title;

  /**
   * Holds the view found under the button id. secondButton and thirdButton hold button_one and
   * button_two, so each button field's name is one ordinal higher than its id.
   */
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  /**
   * Plain TextView bound from the textView2 id.
   */
  public final TextView text;

  public FragmentLanguageBinding(ConstraintLayout rootView, DSTextView title,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, TextView text) {
    this.rootView = rootView;
    this.title = title;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      DSTextView title = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      // Required but dropped: layout_language and image_view only have to exist for bind to
      // succeed.
      id = R.id.layout_language;
      ConstraintLayout layoutLanguage = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.button_one;
      MaterialButton buttonOne = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      MaterialButton buttonTwo = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // Argument order is what maps ids to fields: button goes to firstButton, buttonOne to
      // secondButton, buttonTwo to thirdButton and textView2 to text.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, title, button, buttonOne,
          buttonTwo, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
