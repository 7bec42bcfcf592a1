/*
 * Binds a text menu row. a() runs the superclass binding h, sets the row's text from textResId
 * unless it is -1, and gives the row a white background. The selected flag is stored by f and
 * returned by e.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.q0_2;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;

import java.util.List;

import mc.a_2;
import mc.g_2;

public final class TextMenuItem extends g_2 {
    public boolean selected;
    /**
     * The value -1 skips setTextId. An unset field holds 0, which is not -1, so 0 is passed to
     * setTextId.
     */
    public int textResId;

    @Override
    public final void a(q0_2 viewHolder, List list) {
        a_2 holder = (a_2) viewHolder;
        super.h(holder, list);
        View view = holder.a;
        if (this.textResId != -1) {
            ((DSTextView) view.findViewById(R.id.text_menu)).setTextId(this.textResId);
        }
        // The background is set on every bind, so a reused view never keeps the background of an
        // earlier item.
        view.setBackgroundResource(android.R.color.white);
    }

    @Override
    public final int b() {
        return 2131624179;
    }

    @Override
    public final boolean e() {
        return this.selected;
    }

    @Override
    public final void f(boolean z) {
        this.selected = z;
    }
}
