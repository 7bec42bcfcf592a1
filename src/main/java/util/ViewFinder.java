package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a binding's child views by id, the (id, root) form that the binding classes call. Each
 * name returns the view, or null when root holds no view with that id.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View root) {
        return (T) ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T findViewById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return findChildViewById(id, root);
    }
}
