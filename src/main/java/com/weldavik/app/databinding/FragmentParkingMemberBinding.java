/*
 * Binds the views of the fragment_parking_member layout: a border, a text view, a progress bar, a
 * list, a tab bar and a ViewPager2, all on a ConstraintLayout root. The inflate overloads produce
 * a root and hand it to bind. bind resolves the six children in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException naming the first ID whose lookup
 * returned null. All fields are final and assigned once, so a binding never holds a null view.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.TabBarLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingMemberBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * Held as a plain View, so bind stores whatever it finds under border_view without a cast, and
     * any view type is accepted there.
     */
    public final View borderView;

    public final MaterialTextView heartbeatTextView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TabBarLayout tabBar;

    public final ViewPager2 viewPager;

    public FragmentParkingMemberBinding(ConstraintLayout rootView, View borderView, MaterialTextView heartbeatTextView, ProgressBar progressBar, RecyclerView recyclerView, TabBarLayout tabBar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.heartbeatTextView = heartbeatTextView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    /**
     * Six lookups, each guarded by a null check. missingId always holds the ID of the lookup in
     * progress. For example, if border_view, heartbeat_text_view and progress_bar are found but
     * recycler_view is not, the loop of checks stops there and the exception names recycler_view.
     */
    public static FragmentParkingMemberBinding bind(View view) {
        int missingId = R.id.border_view;
        View borderView = ViewFinder.findView(R.id.border_view, view);
        if (borderView != null) {
            missingId = R.id.heartbeat_text_view;
            MaterialTextView heartbeatTextView = (MaterialTextView) ViewFinder.findView(R.id.heartbeat_text_view, view);
            if (heartbeatTextView != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.progress_bar, view);
                if (progressBar != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recycler_view, view);
                    if (recyclerView != null) {
                        missingId = R.id.tab_bar;
                        TabBarLayout tabBar = (TabBarLayout) ViewFinder.findView(R.id.tab_bar, view);
                        if (tabBar != null) {
                            // The root is cast here, after tab_bar is found and before view_pager
                            // is looked up. A root that is not a ConstraintLayout therefore throws
                            // ClassCastException even when view_pager is also missing.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            missingId = R.id.view_pager;
                            ViewPager2 viewPager = (ViewPager2) ViewFinder.findView(R.id.view_pager, view);
                            if (viewPager != null) {
                                return new FragmentParkingMemberBinding(constraintLayout, borderView, heartbeatTextView, progressBar, recyclerView, tabBar, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every successful path returns
        // before this line.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentParkingMemberBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passing attachToParent true requires a non-null viewGroup. The root is inflated detached and
     * added afterwards, so bind always sees the layout's own root.
     */
    public static FragmentParkingMemberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_parking_member, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
