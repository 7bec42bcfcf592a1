/*
 * Binds the profile layout, whose root is a TitleLayout. It has header, middle and scroll-content
 * groups, each with a RecyclerView and a DSTextView title, plus a friend referral block, a
 * question progress block and a logout button. bind walks twelve IDs in order. Ten are plain
 * views; the other two are included sub-layouts that bind hands to
 * ViewProfileFriendReferralBinding.bind and ViewProfileQuestionProgressBinding.bind, and the
 * resulting bindings are stored as fields. The three title texts and the header and middle content
 * layouts are checked for presence only and not stored. Any missing ID stops binding with an
 * exception naming it.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding implements ViewBinding {
    public final TitleLayout rootView;
    public final RecyclerView headerRecyclerView;
    /**
     * Holds a nested binding object rather than a view; its own fields reach the children of the
     * view with ID layFriendReferral.
     */
    public final ViewProfileFriendReferralBinding layFriendReferral;
    public final MaterialButton logoutButton;
    public final RecyclerView middleRecyclerView;
    /**
     * Nested binding for the included view with ID questionProgressLayout, built the same way as
     * layFriendReferral.
     */
    public final ViewProfileQuestionProgressBinding questionProgressLayout;
    public final RelativeLayout scrollContentLayout;
    public final RecyclerView scrollContentRecyclerView;
    /**
     * Holds the same TitleLayout as rootView.
     */
    public final TitleLayout profileLayout;

    public FragmentProfileBinding(TitleLayout rootView, RecyclerView headerRecyclerView, ViewProfileFriendReferralBinding layFriendReferral, MaterialButton logoutButton, RecyclerView middleRecyclerView, ViewProfileQuestionProgressBinding questionProgressLayout, RelativeLayout scrollContentLayout, RecyclerView scrollContentRecyclerView, TitleLayout profileLayout) {
        this.rootView = rootView;
        this.headerRecyclerView = headerRecyclerView;
        this.layFriendReferral = layFriendReferral;
        this.logoutButton = logoutButton;
        this.middleRecyclerView = middleRecyclerView;
        this.questionProgressLayout = questionProgressLayout;
        this.scrollContentLayout = scrollContentLayout;
        this.scrollContentRecyclerView = scrollContentRecyclerView;
        this.profileLayout = profileLayout;
    }

    public static FragmentProfileBinding bind(View view) {
        // headerContentLayout only has to exist; it is not kept in a field.
        int i = R.id.headerContentLayout;
        if (((RelativeLayout) ViewFinder.findView(R.id.headerContentLayout, view)) != null) {
            i = R.id.headerRecyclerView;
            RecyclerView headerRecyclerView = (RecyclerView) ViewFinder.findView(R.id.headerRecyclerView, view);
            if (headerRecyclerView != null) {
                i = R.id.headerTitleText;
                // headerTitleText is checked the same way, and so are middleTitleText and
                // scrollContentTitleText further down; none of the three is stored.
                if (((DSTextView) ViewFinder.findView(R.id.headerTitleText, view)) != null) {
                    i = R.id.layFriendReferral;
                    View findView = ViewFinder.findView(R.id.layFriendReferral, view);
                    if (findView != null) {
                        // The nested bind runs as soon as the included view is found, so any
                        // failure inside that call surfaces here, before logoutButton is looked
                        // up.
                        ViewProfileFriendReferralBinding bind = ViewProfileFriendReferralBinding.bind(findView);
                        i = R.id.logoutButton;
                        MaterialButton logoutButton = (MaterialButton) ViewFinder.findView(R.id.logoutButton, view);
                        if (logoutButton != null) {
                            i = R.id.middleContentLayout;
                            if (((RelativeLayout) ViewFinder.findView(R.id.middleContentLayout, view)) != null) {
                                i = R.id.middleRecyclerView;
                                RecyclerView middleRecyclerView = (RecyclerView) ViewFinder.findView(R.id.middleRecyclerView, view);
                                if (middleRecyclerView != null) {
                                    i = R.id.middleTitleText;
                                    if (((DSTextView) ViewFinder.findView(R.id.middleTitleText, view)) != null) {
                                        i = R.id.questionProgressLayout;
                                        View findView2 = ViewFinder.findView(R.id.questionProgressLayout, view);
                                        if (findView2 != null) {
                                            // Same pattern for the question progress sub-layout;
                                            // any failure in its bind happens before
                                            // scrollContentLayout is checked.
                                            ViewProfileQuestionProgressBinding bind2 = ViewProfileQuestionProgressBinding.bind(findView2);
                                            i = R.id.scrollContentLayout;
                                            RelativeLayout scrollContentLayout = (RelativeLayout) ViewFinder.findView(R.id.scrollContentLayout, view);
                                            if (scrollContentLayout != null) {
                                                i = R.id.scrollContentRecyclerView;
                                                RecyclerView scrollContentRecyclerView = (RecyclerView) ViewFinder.findView(R.id.scrollContentRecyclerView, view);
                                                if (scrollContentRecyclerView != null) {
                                                    i = R.id.scrollContentTitleText;
                                                    if (((DSTextView) ViewFinder.findView(R.id.scrollContentTitleText, view)) != null) {
                                                        // The root must be a TitleLayout; this single cast
                                                        // result fills both rootView and profileLayout.
                                                        TitleLayout titleLayout = (TitleLayout) view;
                                                        return new FragmentProfileBinding(titleLayout, headerRecyclerView, bind, logoutButton, middleRecyclerView, bind2, scrollContentLayout, scrollContentRecyclerView, titleLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last ID set before the failed check; for example, if middleTitleText is
        // missing, the message names middleTitleText, while headerTitleText and the others before
        // it have already passed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentProfileBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach; the caller must add getRoot() to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching depends on attachToParent. A true attachToParent with a null viewGroup throws at addView.
     */
    public static FragmentProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
