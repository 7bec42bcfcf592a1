/*
 * Consumer that rebinds the happenings content into the holder through the adapter each time it
 * receives a Locale value.
 */
package app.ui.adapters;

import app.adapter.BindingViewHolder;
import app.happening.Happenings;

import java.util.Locale;

public final class LocaleAction implements io.reactivex.rxjava3.functions.Consumer {
    public final int mode;
    public final HappeningsAdapter2 adapter;
    public final Happenings happenings;
    public final BindingViewHolder holder;

    public LocaleAction(HappeningsAdapter2 happeningsAdapter2, Happenings happenings, BindingViewHolder bindingViewHolder, int i) {
        this.mode = i;
        this.adapter = happeningsAdapter2;
        this.happenings = happenings;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void accept(Object value) {
        // Both mode branches do the same rebind, so mode does not change the result.
        switch (this.mode) {
            case 0:
                // The cast means a value that is not a Locale throws ClassCastException before the
                // rebind.
                Locale it = (Locale) value;
                this.adapter.bindContent(this.happenings, this.holder);
                return;
            default:
                Locale it2 = (Locale) value;
                this.adapter.bindContent(this.happenings, this.holder);
                return;
        }
    }
}
