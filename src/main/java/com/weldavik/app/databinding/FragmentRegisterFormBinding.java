/*
 * Holds direct references to the views of the registration form layout, so callers reach each
 * input, checkbox, text and button without searching the tree again. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind resolves twenty-five IDs in a fixed order and stops at the
 * first missing one with a NullPointerException. The root must be a TitleLayout and is stored
 * twice, as rootLayout and as toolbar. Every field is final and set once in the constructor, so
 * the binding shows the tree as it was at bind time.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and marked non-null; the binding keeps references only and has no other
 * state.
 */
public final class FragmentRegisterFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; for a binding built by bind this is the same object as toolbar, because
   * both come from the root view.
   */
  @NonNull
  public final TitleLayout rootLayout;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ConstraintLayout consentLayout;

  @NonNull
  public final EditText dobInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final DSTextView errorText;

  @NonNull
  public final DSTextView footerText;

  @NonNull
  public final DSTextView hintText;

  @NonNull
  public final MaterialCheckBox marketingCheckBox;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final MaterialCheckBox newsletterCheckBox;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final MaterialCheckBox privacyCheckBox;

  @NonNull
  public final MaterialCheckBox smsCheckBox;

  @NonNull
  public final DSMaterialButton submitButton;

  @NonNull
  public final MaterialTextView termsText;

  @NonNull
  public final DSTextView titleText;

  /**
   * Not found by ID: bind casts the root view itself, so toolbar and rootLayout are the same
   * instance.
   */
  @NonNull
  public final TitleLayout toolbar;

  /**
   * The parameter order differs from the field order (emailInput second, agreeCheckBox sixth,
   * footerText last), so a direct caller must follow this parameter list, as bind does, and not
   * the field list.
   */
  public FragmentRegisterFormBinding(@NonNull TitleLayout rootView,
      @NonNull EditText emailInput, @NonNull EditText codeInput,
      @NonNull EditText confirmPasswordInput, @NonNull EditText mobileInput,
      @NonNull EditText nameInput, @NonNull MaterialCheckBox agreeCheckBox,
      @NonNull MaterialTextView termsText, @NonNull EditText phoneInput,
      @NonNull DSMaterialButton submitButton, @NonNull EditText passwordInput,
      @NonNull ImageView captchaImage, @NonNull MaterialCheckBox newsletterCheckBox,
      @NonNull EditText dobInput, @NonNull DSTextView errorText, @NonNull EditText addressInput,
      @NonNull MaterialCheckBox privacyCheckBox, @NonNull EditText cityInput,
      @NonNull DSTextView titleText, @NonNull ConstraintLayout consentLayout,
      @NonNull MaterialCheckBox marketingCheckBox, @NonNull TitleLayout toolbar,
      @NonNull MaterialCheckBox smsCheckBox, @NonNull DSTextView hintText,
      @NonNull DSTextView footerText) {
    this.rootLayout = rootView;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.mobileInput = mobileInput;
    this.nameInput = nameInput;
    this.agreeCheckBox = agreeCheckBox;
    this.termsText = termsText;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.captchaImage = captchaImage;
    this.newsletterCheckBox = newsletterCheckBox;
    this.dobInput = dobInput;
    this.errorText = errorText;
    this.addressInput = addressInput;
    this.privacyCheckBox = privacyCheckBox;
    this.cityInput = cityInput;
    this.titleText = titleText;
    this.consentLayout = consentLayout;
    this.marketingCheckBox = marketingCheckBox;
    this.toolbar = toolbar;
    this.smsCheckBox = smsCheckBox;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  /**
   * Returns the stored root; no lookup or cast happens here, since bind already checked the root's
   * type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, LayoutInflater builds no container layout params for the root, and the root is
   * attached to nothing.
   */
  @NonNull
  public static FragmentRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attach set to false, so it only supplies layout params,
   * and attaching is done separately by addView. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required view fails at inflate time with
    // the same message bind gives.
    return bind(root);
  }

  /**
   * Looks up each required view by ID under rootView, in the order below. The first missing ID
   * ends the lookup and is named in a NullPointerException, e.g. "Missing required view with ID:
   * com.weldavik.app:id/emailInput". A view found with the wrong type fails with
   * ClassCastException at its cast instead.
   */
  @NonNull
  public static FragmentRegisterFormBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it still names the view
    // that came back null.
    int id;
    // A missing view leaves the block with its ID kept for the error message
    missingId: {
      // Because the lookups run in this order, when several views are missing only the first one
      // reached is reported, e.g. emailInput before codeInput, and fixing it may expose the next.
      id = R.id.emailInput;
      // A cast of null succeeds, but a view of another type at this ID throws ClassCastException
      // here, before the null check.
      EditText emailInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      EditText confirmPasswordInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      EditText mobileInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      MaterialCheckBox agreeCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.termsText;
      MaterialTextView termsText = (MaterialTextView) ViewFinder.findChildViewById(id, rootView);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      DSMaterialButton submitButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.captchaImage;
      ImageView captchaImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.newsletterCheckBox;
      MaterialCheckBox newsletterCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
      if (newsletterCheckBox == null) {
        break missingId;
      }

      id = R.id.dobInput;
      EditText dobInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (dobInput == null) {
        break missingId;
      }

      id = R.id.errorText;
      DSTextView errorText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.privacyCaption;
      DSTextView privacyCaption = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (privacyCaption == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      MaterialCheckBox privacyCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      DSTextView titleText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      ConstraintLayout consentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.marketingCheckBox;
      MaterialCheckBox marketingCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeCaption;
      DSTextView agreeCaption = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (agreeCaption == null) {
        break missingId;
      }

      // The root itself serves as toolbar. This cast throws ClassCastException if rootView is not
      // a TitleLayout, but only after the first twenty-two lookups pass, and before smsCheckBox is
      // checked.
      TitleLayout toolbar = (TitleLayout) rootView;

      id = R.id.smsCheckBox;
      MaterialCheckBox smsCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, rootView);
      if (smsCheckBox == null) {
        break missingId;
      }

      id = R.id.hintText;
      DSTextView hintText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      DSTextView footerText = (DSTextView) ViewFinder.findChildViewById(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Casting rootView again cannot
      // fail, because the toolbar cast on the same object already succeeded.
      return new FragmentRegisterFormBinding((TitleLayout) rootView, emailInput, codeInput,
          confirmPasswordInput, mobileInput, nameInput, agreeCheckBox, termsText, phoneInput,
          submitButton, passwordInput, captchaImage, newsletterCheckBox, dobInput, errorText,
          addressInput, privacyCheckBox, cityInput, titleText, consentLayout, marketingCheckBox,
          toolbar, smsCheckBox, hintText, footerText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
