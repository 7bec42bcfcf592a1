/*
 * Holds typed references to the tutorial screen's views so callers need not look them up. inflate
 * builds the activity_app_tutorial tree and hands it to bind. bind finds each required child
 * through ViewFinder in a fixed order and throws on the first one that is absent. Eleven children
 * are checked but only ten reach fields, because the fragment container is checked for presence
 * only. The root must be a ConstraintLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.TutorialHighlightView;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;
import com.weldavik.app.widget.base.menu.NavigationDrawer;

public final class ActivityAppTutorialBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBar appBar;

    /**
     * Filled from the view with ID placeholderView.
     */
    @NonNull
    public final View anchorView;

    /**
     * Filled from the view with ID tutorialNextStep.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final NavigationDrawer drawer;

    @NonNull
    public final FooterLayout footer;

    /**
     * Filled from the view with ID appTutorialTitle.
     */
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Filled from the view with ID tutorialView.
     */
    @NonNull
    public final TutorialHighlightView highlightView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters come in a different order from the field declarations. titleText and
     * descriptionText share a type, so swapping those two arguments would still compile. The call
     * at the end of bind must match this order exactly.
     */
    public ActivityAppTutorialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBar appBar,
            @NonNull MaterialTextView titleText,
            @NonNull FooterLayout footer,
            @NonNull View anchorView,
            @NonNull MaterialTextView descriptionText,
            @NonNull NavigationDrawer drawer,
            @NonNull MaterialButton actionButton,
            @NonNull TutorialHighlightView highlightView,
            @NonNull TabLayout tabs,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.footer = footer;
        this.anchorView = anchorView;
        this.descriptionText = descriptionText;
        this.drawer = drawer;
        this.actionButton = actionButton;
        this.highlightView = highlightView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, a non-null parent only supplies layout params. The manual addView below
        // attaches the view, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_app_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppTutorialBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and is reported by its ID.
        int id;
        // Each step sets id before its lookup, so after a break id holds the view that was
        // missing. For example, if appBar and the title are found but footer is not, the block
        // exits with id equal to R.id.footer.
        missingId: {
            id = R.id.appBar;
            AppBar appBar = (AppBar) ViewFinder.findChildView(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.appTutorialTitle;
            MaterialTextView appTutorialTitle = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (appTutorialTitle == null) {
                break missingId;
            }

            id = R.id.footer;
            FooterLayout footer = (FooterLayout) ViewFinder.findChildView(id, rootView);
            if (footer == null) {
                break missingId;
            }

            // The fragment container must exist for bind to succeed, but it is not passed to the
            // constructor.
            id = R.id.navFragmentWrapper;
            FragmentContainerView navFragmentWrapper = (FragmentContainerView) ViewFinder.findChildView(id, rootView);
            if (navFragmentWrapper == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = ViewFinder.findChildView(id, rootView);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.tutorialDescription;
            MaterialTextView tutorialDescription = (MaterialTextView) ViewFinder.findChildView(id, rootView);
            if (tutorialDescription == null) {
                break missingId;
            }

            id = R.id.tutorialDrawer;
            NavigationDrawer tutorialDrawer = (NavigationDrawer) ViewFinder.findChildView(id, rootView);
            if (tutorialDrawer == null) {
                break missingId;
            }

            id = R.id.tutorialNextStep;
            MaterialButton tutorialNextStep = (MaterialButton) ViewFinder.findChildView(id, rootView);
            if (tutorialNextStep == null) {
                break missingId;
            }

            id = R.id.tutorialView;
            TutorialHighlightView tutorialView = (TutorialHighlightView) ViewFinder.findChildView(id, rootView);
            if (tutorialView == null) {
                break missingId;
            }

            id = R.id.tutorialTabs;
            TabLayout tutorialTabs = (TabLayout) ViewFinder.findChildView(id, rootView);
            if (tutorialTabs == null) {
                break missingId;
            }

            // The last required child; once it is found, every lookup has passed.
            id = R.id.tutorialViewPager;
            ViewPager2 tutorialViewPager = (ViewPager2) ViewFinder.findChildView(id, rootView);
            if (tutorialViewPager == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. A root that is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new ActivityAppTutorialBinding((ConstraintLayout) rootView, appBar, appTutorialTitle, footer, placeholderView, tutorialDescription, tutorialDrawer, tutorialNextStep, tutorialView, tutorialTabs, tutorialViewPager);
        }
        // getResourceName yields the full package:type/entry name, so the footer case above
        // reports a message ending in id/footer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
