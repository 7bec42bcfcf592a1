/*
 * Checks that an account-header view tree holds every view this binding needs, then wraps only its
 * root. bind walks a fixed sequence of ids inside a labeled block, looking each one up with
 * ViewFinder.findChildViewById and casting it to its expected widget type. The first null result
 * breaks out of the block while id still holds the failing id, and that id is turned into a
 * resource name for the thrown NullPointerException. The found views are not kept, so callers
 * reach children only through getRoot.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.mikepenz.materialdrawer.view.BezelImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemMenuAccountHeaderBinding implements ViewBinding {
  /**
   * Stored as a plain View with no cast, so bind accepts any root type as long as its children
   * pass the checks.
   */
  @NonNull
  public final View rootView;

  /**
   * Performs no checks, so a binding built here directly carries no guarantee that the required
   * children exist.
   */
  public ItemMenuAccountHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAccountHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // missing view afterwards.
    int id;
    // Each step assigns id before its lookup, so a break always leaves id naming the view just
    // found absent. For example, if menu_header_image is missing, the block stops there and none
    // of the later ids are looked up.
    missingId: {
      id = R.id.menu_header_close;
      // The cast runs before the null check, so a view under this id that is not a
      // DSMaterialButton throws ClassCastException instead of the missing-view error.
      DSMaterialButton ItemMenuAccountHeaderAboutButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderAboutButton == null) {
        break missingId;
      }

      id = R.id.menu_header_image;
      ImageView ItemMenuAccountHeaderArc = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderArc == null) {
        break missingId;
      }

      // From here up to register_button the ids are literal numbers rather than R fields; they are
      // checked the same way, and only the presence and type of each view matter.
      id = 2131428258;
      AppCompatImageView ItemMenuAccountHeaderBadge = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderBadge == null) {
        break missingId;
      }

      id = 2131428259;
      BezelImageView ItemMenuAccountHeaderAvatar = (BezelImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderAvatar == null) {
        break missingId;
      }

      id = 2131428260;
      AppCompatTextView ItemMenuAccountHeaderBadgeText = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderBadgeText == null) {
        break missingId;
      }

      id = 2131428261;
      AppCompatTextView ItemMenuAccountHeaderHotelNumber = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderHotelNumber == null) {
        break missingId;
      }

      id = 2131428262;
      AppCompatTextView ItemMenuAccountHeaderHotelNumberLabel = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderHotelNumberLabel == null) {
        break missingId;
      }

      id = 2131428263;
      BezelImageView ItemMenuAccountHeaderImage = (BezelImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderImage == null) {
        break missingId;
      }

      id = 2131428264;
      AppCompatTextView ItemMenuAccountHeaderLevel = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderLevel == null) {
        break missingId;
      }

      id = 2131428265;
      BezelImageView ItemMenuAccountHeaderSecondImage = (BezelImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderSecondImage == null) {
        break missingId;
      }

      id = 2131428266;
      AppCompatTextView ItemMenuAccountHeaderSecondText = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderSecondText == null) {
        break missingId;
      }

      id = 2131428267;
      BezelImageView ItemMenuAccountHeaderThirdImage = (BezelImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderThirdImage == null) {
        break missingId;
      }

      id = 2131428268;
      AppCompatTextView ItemMenuAccountHeaderThirdText = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderThirdText == null) {
        break missingId;
      }

      id = 2131428269;
      AppCompatImageView ItemMenuAccountHeaderLogo = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderLogo == null) {
        break missingId;
      }

      id = 2131428302;
      // A Guideline cast is required, so whichever view carries this id must be a Guideline or
      // bind throws ClassCastException.
      Guideline ItemMenuAccountHeaderLogoutButton = (Guideline) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderLogoutButton == null) {
        break missingId;
      }

      id = 2131428306;
      Guideline ItemMenuAccountHeaderQuality = (Guideline) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderQuality == null) {
        break missingId;
      }

      id = R.id.register_button;
      DSMaterialButton ItemMenuAccountHeaderVisitButton = (DSMaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (ItemMenuAccountHeaderVisitButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; none of the found children are passed
      // on.
      return new ItemMenuAccountHeaderBinding(rootView);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into its resource name
    // so the message identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
