package runnables;

import android.view.View;

import com.weldavik.app.databinding.ActivityAppTutorialBinding;
import com.weldavik.app.view.home.tutorial.AppTutorialActivity;

/**
 * A delayed step of a screen, chosen by kind. Kind 17: the app tutorial highlights its step's
 * target view, now laid out, and lets the steps be swiped again.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public IndexedRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 17) {
            AppTutorialActivity activity = (AppTutorialActivity) target;
            ((ActivityAppTutorialBinding) activity.getBinding()).highlightView.update((View) argument, null, 0.0F, 0.0F, 0.0F, 0.0F);
            activity.isSwiping = true;
        }
    }
}
