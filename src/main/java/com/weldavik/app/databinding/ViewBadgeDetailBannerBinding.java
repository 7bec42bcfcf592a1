/*
 * Gives typed access to the badge detail banner, whose ShadowLayout root holds a badge image, a
 * badge frame and three included sub-layouts. Each included sub-layout is wrapped in its own
 * binding class. bind finds the direct children first, then for each included view finds it by ID
 * and hands it to that sub-layout's bind. If any direct child is missing, bind throws naming its
 * ID; a nested bind can also throw with an ID from inside that sub-layout. All other fields are
 * built from that one root.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

public final class ViewBadgeDetailBannerBinding implements ViewBinding {
   @NonNull
   public final ShadowLayout rootView;

   @NonNull
   public final ImageView badgeImage;

   @NonNull
   public final FrameLayout badgeFrame;

   /**
    * Binding for an included sub-layout, built by ViewBadgesProgressBinding.bind on the view found
    * under the progressBinding ID; its own child views are reached through this object.
    */
   @NonNull
   public final ViewBadgesProgressBinding progressBinding;

   @NonNull
   public final ViewBadgesLoginRequiredBinding loginRequiredBinding;

   @NonNull
   public final ViewBadgesRewardedBinding rewardedBinding;

   public ViewBadgeDetailBannerBinding(@NonNull ShadowLayout rootView,
       @NonNull ImageView badgeImage, @NonNull FrameLayout badgeFrame,
       @NonNull ViewBadgesProgressBinding progressBinding,
       @NonNull ViewBadgesLoginRequiredBinding loginRequiredBinding,
       @NonNull ViewBadgesRewardedBinding rewardedBinding) {
      this.rootView = rootView;
      this.badgeImage = badgeImage;
      this.badgeFrame = badgeFrame;
      this.progressBinding = progressBinding;
      this.loginRequiredBinding = loginRequiredBinding;
      this.rewardedBinding = rewardedBinding;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewBadgeDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewBadgeDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so the ShadowLayout root is returned. The parent gives layout
      // params, and the root is added to it only when attachToParent is true, which then needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.view_badge_detail_banner, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ViewBadgeDetailBannerBinding bind(@NonNull View rootView) {
      // Required children are looked up in turn; the first missing one is reported by its ID.
      int id;
      // badgeBox is checked first, so it is the ID reported when it and later views are all
      // missing. After a break, id holds the ID whose lookup returned null.
      missingId: {
        id = R.id.badgeBox;
        FrameLayout badgeBox = (FrameLayout) ViewFinder.findChildViewById(R.id.badgeBox, rootView);
        if (badgeBox == null) {
          break missingId;
        }

        id = R.id.badgeImage;
        ImageView badgeImage = (ImageView) ViewFinder.findChildViewById(R.id.badgeImage, rootView);
        if (badgeImage == null) {
          break missingId;
        }

        id = R.id.badgeFrame;
        FrameLayout badgeFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.badgeFrame, rootView);
        if (badgeFrame == null) {
          break missingId;
        }

        id = R.id.progressBinding;
        // Held as a plain View, with no cast, because it is only passed on to the nested bind
        // below.
        View progressBinding = ViewFinder.findChildViewById(R.id.progressBinding, rootView);
        if (progressBinding == null) {
          break missingId;
        }
        // The nested bind does its own lookups. If one of its children is missing, it throws with
        // that inner ID, and the exception leaves this method at once, so the outer throw below
        // does not run. For example, a progress sub-layout without its countText is reported as
        // countText, not as progressBinding.
        ViewBadgesProgressBinding binding_progressBinding = ViewBadgesProgressBinding.bind(progressBinding);

        id = R.id.loginRequiredBinding;
        View loginRequiredBinding = ViewFinder.findChildViewById(R.id.loginRequiredBinding, rootView);
        if (loginRequiredBinding == null) {
          break missingId;
        }
        ViewBadgesLoginRequiredBinding binding_loginRequiredBinding = ViewBadgesLoginRequiredBinding.bind(loginRequiredBinding);

        id = R.id.rewardedBinding;
        View rewardedBinding = ViewFinder.findChildViewById(R.id.rewardedBinding, rootView);
        if (rewardedBinding == null) {
          break missingId;
        }
        ViewBadgesRewardedBinding binding_rewardedBinding = ViewBadgesRewardedBinding.bind(rewardedBinding);

        // Throws ClassCastException if the root is not a ShadowLayout. This is reached only after
        // all three nested bindings were built.
        return new ViewBadgeDetailBannerBinding((ShadowLayout) rootView, badgeImage, badgeFrame,
            binding_progressBinding, binding_loginRequiredBinding, binding_rewardedBinding);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
