package app.formatters;

import vh.d_2;

import spans.SpanCleaner;

public interface LabelFormatterHolder {
    /**
     * One shared instance, created when the interface is first initialized.
     */
    public static final SpanCleaner formatter = new SpanCleaner(14);

    CharSequence formatLabel(d_2 value);
}
