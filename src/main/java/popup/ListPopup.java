package popup;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window, as its touch interceptor (app.rules.TutorialTouchListener, kind
 * 1) reads it: the window, the handler and the runnable posted while a press is held in it.
 */
public class ListPopup {
    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable popupRunnable;
}
