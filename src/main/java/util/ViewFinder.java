package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view look-ups of the binding classes: each finds the descendant of root with the given id,
 * or returns null when there is none.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
