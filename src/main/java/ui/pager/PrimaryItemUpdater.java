/*
 * Picks which fragment of a ViewPager2-backed StateFragmentAdapter is primary and sets lifecycle
 * limits to match. The current item's fragment is passed with Lifecycle.State.RESUMED to a
 * transaction on the adapter's FragmentManager and gets its menu shown. Every other added fragment
 * is passed with STARTED and gets its menu hidden. primaryItemId remembers the last primary, so
 * repeated calls do nothing unless forced. viewPager must be set before updatePrimaryFragment
 * runs.
 */
package ui.pager;

import V.f_2;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.StateFragmentAdapter;

import app.mycar.ui.PageChangeDispatcher;

import app.profile.edit.LifecycleCallbacks;

import app.ui.adapters.CommonUtils;

import callback.PagerCallbacks;

import lifecycle.MaxLifecycleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrimaryItemUpdater {
    public final StateFragmentAdapter adapter;

    /**
     * -1 means no primary has been chosen yet, so the first call normally goes ahead.
     */
    public long primaryItemId = -1;
    public ViewPager2 viewPager;
    public PageChangeDispatcher fragmentAdapter;
    public MaxLifecycleHelper maxLifecycleHelper;
    public PagerCallbacks lifecycleCallbacks;

    public PrimaryItemUpdater(StateFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        // Fails fast when the RecyclerView is not hosted directly by a ViewPager2.
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    public final void updatePrimaryFragment(boolean force) {
        StateFragmentAdapter adapter = this.adapter;
        if (adapter.fragmentManager.L()) {
            return;
        }
        // Scroll state 0 is ViewPager2.SCROLL_STATE_IDLE, so nothing changes until a swipe settles
        // and the update is left for a later call.
        if (this.viewPager.getScrollState() != 0) {
            return;
        }
        f_2 fragments = adapter.fragments;
        if (fragments.j() == 0) return;
        if (adapter.items.size() == 0) return;
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem >= adapter.items.size()) return;
        long itemId = adapter.getItemId(currentItem);
        // The same primary as last time without force means there is nothing to do, while force
        // re-applies the states anyway.
        if (itemId == this.primaryItemId && !force) return;
        Fragment currentFragment = (Fragment)fragments.d(itemId, null);
        if (currentFragment == null) return;
        if (!currentFragment.isAdded()) return;
        // primaryItemId is updated before the loop so each fragment is compared against the new
        // primary.
        this.primaryItemId = itemId;
        FragmentManager fragmentManager = adapter.fragmentManager;
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        ArrayList dispatchLists = new ArrayList();
        Fragment primaryFragment = null;
        for (int i = 0; i < fragments.j(); i++) {
            long id = fragments.e(i);
            Fragment fragment = (Fragment)fragments.k(i);
            // Fragments not added to the manager are skipped entirely, so their menu visibility
            // stays untouched.
            if (!fragment.isAdded()) continue;
            if (id != this.primaryItemId) {
                transaction.i(fragment, Lifecycle.State.STARTED);
                LifecycleCallbacks lifecycleCallbacks = adapter.lifecycleCallbacks;
                lifecycleCallbacks.getClass();
                ArrayList startedCallbacks = new ArrayList();
                Iterator iterator = ((CopyOnWriteArrayList)lifecycleCallbacks.listeners).iterator();
                if (iterator.hasNext()) {
                    CommonUtils.handleCallback(iterator.next());
                    throw null;
                }
                dispatchLists.add(startedCallbacks);
            } else {
                primaryFragment = fragment;
            }
            fragment.setMenuVisibility(id == this.primaryItemId);
        }
        if (primaryFragment != null) {
            transaction.i(primaryFragment, Lifecycle.State.RESUMED);
            LifecycleCallbacks lifecycleCallbacks = adapter.lifecycleCallbacks;
            lifecycleCallbacks.getClass();
            ArrayList resumedCallbacks = new ArrayList();
            Iterator iterator = ((CopyOnWriteArrayList)lifecycleCallbacks.listeners).iterator();
            if (iterator.hasNext()) {
                CommonUtils.handleCallback(iterator.next());
                throw null;
            }
            dispatchLists.add(resumedCallbacks);
        }
        if (transaction.a.isEmpty()) return;
        transaction.f();
        // Lists were added for the other fragments first and for the primary last, so reversing
        // puts the primary's list first when dispatching.
        Collections.reverse(dispatchLists);
        for (List list : (ArrayList<List>) dispatchLists) {
            adapter.lifecycleCallbacks.getClass();
            LifecycleCallbacks.dispatch(list);
        }
    }
}
