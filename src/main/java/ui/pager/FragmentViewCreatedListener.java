/*
 * A one-shot lifecycle callback that waits for one particular fragment's view to be created. It
 * then hands that view to StateFragmentAdapter.attachView with the stored container.
 */
package ui.pager;

import app.adapter.StateFragmentAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentViewCreatedListener extends FragmentManager.FragmentLifecycleCallbacks {
    public final StateFragmentAdapter adapter;

    public final Fragment fragment;

    public final FrameLayout container;

    public FragmentViewCreatedListener(StateFragmentAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f == this.fragment) {
            // Unregistering first means later view creations are ignored, including this
            // fragment's own if its view is recreated. Callbacks for other fragments simply fall
            // through.
            fm.unregisterFragmentLifecycleCallbacks(this);
            this.adapter.getClass();
            StateFragmentAdapter.attachView(v, this.container);
        }
    }
}
