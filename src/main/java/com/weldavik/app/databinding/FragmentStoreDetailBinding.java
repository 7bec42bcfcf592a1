/*
 * Binds the store item detail layout, a RelativeLayout root whose tree holds an image pager, cover
 * image, price, name, rating and description texts, tabs, a progress bar, a related-items
 * recycler, action and share controls and a footer. bind walks the required ids in a fixed order,
 * storing each id before its lookup so that the first null result stops the walk and is named in
 * the thrown exception. Several ids are looked up only to prove they exist and are not kept, so
 * the binding has fewer fields than bind checks. The inflate overloads create the tree and pass
 * its root to bind.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentStoreDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final DSTextView headerText;

  @NonNull
  public final DSTextView subtitleText;

  @NonNull
  public final DSTextView priceText;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final DSTextView nameText;

  /**
   * Filled from the store_name_text view, not from an id matching this field's name.
   */
  @NonNull
  public final DSTextView brandText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final DSTextView ratingText;

  /**
   * Filled from the detail_description_text view.
   */
  @NonNull
  public final DSTextView descriptionText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the recycler_view id.
   */
  @NonNull
  public final RecyclerView relatedRecycler;

  @NonNull
  public final DSMaterialButton actionButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Filled from the price_text_f view, a different view from priceText, which comes from
   * price_text.
   */
  @NonNull
  public final DSTextView footerText;

  /**
   * bind passes every argument non-null after its checks; any other caller must keep that, since
   * the fields are marked NonNull and are never checked again.
   */
  public FragmentStoreDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull DSTextView headerText, @NonNull DSTextView subtitleText,
      @NonNull DSTextView priceText, @NonNull ViewPager2 imagePager, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout infoLayout, @NonNull DSTextView nameText,
      @NonNull DSTextView brandText, @NonNull FloatingActionButton fab,
      @NonNull DSTextView ratingText, @NonNull DSTextView descriptionText,
      @NonNull TabLayout tabLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView relatedRecycler, @NonNull DSMaterialButton actionButton,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView shareIcon,
      @NonNull ConstraintLayout footerLayout, @NonNull DSTextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.imagePager = imagePager;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.brandText = brandText;
    this.fab = fab;
    this.ratingText = ratingText;
    this.descriptionText = descriptionText;
    this.tabLayout = tabLayout;
    this.progressBar = progressBar;
    this.relatedRecycler = relatedRecycler;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.shareIcon = shareIcon;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after a detached inflate, so true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; for a layout missing both fab and footer_layout, the walk stops
      // at fab and the message names fab.
      id = R.id.appBar;
      AppBar appBar = ViewFinder.findViewById(R.id.appBar, rootView);
      if (appBar == null) {
        break missingId;
      }

      // back_icon is checked but not stored; its absence alone is enough to make bind throw.
      id = R.id.back_icon;
      ImageView backIcon = ViewFinder.findViewById(R.id.back_icon, rootView);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      DSTextView headerText = ViewFinder.findViewById(R.id.headerText, rootView);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      DSTextView subtitleText = ViewFinder.findViewById(R.id.subtitle_text, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // button_layout, and detail_content_layout and header_layout after it, are likewise presence
      // checks whose views are not kept.
      id = R.id.button_layout;
      LinearLayoutCompat buttonLayout = ViewFinder.findViewById(R.id.button_layout, rootView);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.detail_content_layout;
      ConstraintLayout contentLayout = ViewFinder.findViewById(R.id.detail_content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewFinder.findViewById(R.id.header_layout, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      DSTextView priceText = ViewFinder.findViewById(R.id.price_text, rootView);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewFinder.findViewById(R.id.image_pager, rootView);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewFinder.findViewById(R.id.coverImage, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewFinder.findViewById(R.id.info_layout, rootView);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      DSTextView nameText = ViewFinder.findViewById(R.id.name_text, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.store_name_text;
      DSTextView brandText = ViewFinder.findViewById(R.id.store_name_text, rootView);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewFinder.findViewById(R.id.fab, rootView);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rating_text;
      DSTextView ratingText = ViewFinder.findViewById(R.id.rating_text, rootView);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.detail_description_text;
      DSTextView descriptionText = ViewFinder.findViewById(R.id.detail_description_text, rootView);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewFinder.findViewById(R.id.tabLayout, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findViewById(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView relatedRecycler = ViewFinder.findViewById(R.id.recycler_view, rootView);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = R.id.action_button;
      DSMaterialButton actionButton = ViewFinder.findViewById(R.id.action_button, rootView);
      if (actionButton == null) {
        break missingId;
      }

      // nested_scroll_view is typed as ScrollView and only checked for presence.
      id = R.id.nested_scroll_view;
      ScrollView nestedScrollView = ViewFinder.findViewById(R.id.nested_scroll_view, rootView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewFinder.findViewById(R.id.contentFrame, rootView);
      if (contentFrame == null) {
        break missingId;
      }

      // search_icon, and heart_icon after it, are fetched as plain View and kept only long enough
      // to confirm they exist.
      id = R.id.search_icon;
      View searchIcon = ViewFinder.findViewById(R.id.search_icon, rootView);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.heart_icon;
      View heartIcon = ViewFinder.findViewById(R.id.heart_icon, rootView);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewFinder.findViewById(R.id.share_icon, rootView);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewFinder.findViewById(R.id.footer_layout, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      // per_text is required but not kept; price_text_f after it supplies footerText.
      id = R.id.per_text;
      DSTextView perText = ViewFinder.findViewById(R.id.per_text, rootView);
      if (perText == null) {
        break missingId;
      }

      id = R.id.price_text_f;
      DSTextView footerText = ViewFinder.findViewById(R.id.price_text_f, rootView);
      if (footerText == null) {
        break missingId;
      }

      // Of the 28 ids checked above, the 20 views passed here become fields and the other 8 were
      // presence checks only; the root cast requires a RelativeLayout.
      return new FragmentStoreDetailBinding((RelativeLayout) rootView, appBar, headerText,
          subtitleText, priceText, imagePager, coverImage, infoLayout, nameText, brandText, fab,
          ratingText, descriptionText, tabLayout, progressBar, relatedRecycler, actionButton,
          contentFrame, shareIcon, footerLayout, footerText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
