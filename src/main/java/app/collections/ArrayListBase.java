/*
 * Binding adapter base whose backing store starts as an empty ArrayList.
 */
package app.collections;

import app.adapter.BaseBindingAdapter;

import java.util.ArrayList;

public abstract class ArrayListBase extends BaseBindingAdapter {
    public ArrayListBase() {
        super(new ArrayList());
    }
}
