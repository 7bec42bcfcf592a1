/*
 * Editor action listener that reports every IME action as handled, so the TextView's default
 * action handling does not run.
 */
package app.ui.progress;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeActionSwallower implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }
}
