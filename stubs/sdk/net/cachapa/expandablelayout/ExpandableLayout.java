// Stand-in for the ExpandableLayout widget (net.cachapa.expandablelayout), which no registry serves:
// a FrameLayout that shows its children while expanded and hides them while collapsed; laid out gone, it starts collapsed.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded = true;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = getVisibility() == View.VISIBLE;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand) {
        expanded = expand;
        setVisibility(expand ? View.VISIBLE : View.GONE);
    }

    public void setExpanded(boolean expand, boolean animate) {
        setExpanded(expand);
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    /** The expand and collapse animation's length in ms (kept; the stand-in does not animate). */
    private int duration = 300;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void toggle() {
        setExpanded(!expanded);
    }
}
