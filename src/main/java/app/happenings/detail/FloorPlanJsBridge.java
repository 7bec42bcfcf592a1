/*
 * Lets JavaScript in a web page ask the happenings detail fragment to open the floor plan.
 * showFloorPlan parses a JSON string into a StoreLocation with Gson and builds the floor-plan
 * action from its name, location and map link. It then posts navigation to the activity's UI
 * thread. The fragment must be added both when the call arrives and when the posted runnable runs;
 * otherwise the request is dropped without notice.
 */
package app.happenings.detail;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.navigation.fragment.NavHostFragment;

import com.weldavik.app.view.happenings.HappeningsDetailFragmentDirections;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.view.happenings.HappeningsDetailFragment;

public final class FloorPlanJsBridge {
    public final HappeningsDetailFragment fragment;

    public FloorPlanJsBridge(HappeningsDetailFragment happeningsDetailFragment) {
        Intrinsics.checkNotNullParameter(happeningsDetailFragment, "jsCallback");
        this.fragment = happeningsDetailFragment;
    }

    @JavascriptInterface
    public final void showFloorPlan(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            // Malformed JSON throws JsonSyntaxException, which is caught below and only logged;
            // input that parses to null returns early.
            StoreLocation storeLocation = new Gson().fromJson(data, StoreLocation.class);
            if (storeLocation == null) {
                return;
            }
            HappeningsDetailFragment happeningsDetailFragment = this.fragment;
            Runnable showAction = () -> {
                // Checked again because the fragment can be detached between posting and running.
                if (happeningsDetailFragment.isAdded()) {
                    NavHostFragment.findNavController(happeningsDetailFragment).navigate(HappeningsDetailFragmentDirections.Companion.actionToFloorPlan(storeLocation.getName(), storeLocation.getLocation(), storeLocation.getMapLink()));
                }
            };
            // JavaScript calls arrive off the main thread, so the UI work is posted to it.
            if (happeningsDetailFragment.isAdded()) {
                Activity activity = happeningsDetailFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(showAction);
                }
            }
        } catch (JsonSyntaxException jsonSyntaxException) {
            jsonSyntaxException.printStackTrace();
        }
    }
}
