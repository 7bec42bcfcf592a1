/*
 * One observer type serves two roles in EditorViewModel, chosen by kind. Kind 0 copies the
 * received Boolean into previewState. Any other kind sets busyState to true if loading is on or
 * exportState holds a SingleUseValue whose value is true. For example, false with an export value
 * of true still gives busy true.
 */
package app.ui3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.lifecycle.observer.SingleUseValue;

public final class SwitchingObserver implements Observer {
    public final int kind;
    public final EditorViewModel owner;

    public SwitchingObserver(EditorViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Any value that is not a Boolean throws ClassCastException here. A null is passed on
        // unchanged for kind 0, but it throws on unboxing for other kinds.
        Boolean bool = (Boolean) value;
        switch (kind) {
            case 0:
                EditorViewModel editorViewModel = this.owner;
                editorViewModel.previewState.setValue(bool);
                return;
            default:
                boolean isLoading = bool.booleanValue();
                EditorViewModel editorViewModel2 = this.owner;
                MutableLiveData busyState = editorViewModel2.busyState;
                boolean busy = true;
                if (!isLoading) {
                    SingleUseValue em = (SingleUseValue) editorViewModel2.exportState.getValue();
                    if (em == null || !((Boolean) em.value)) {
                        busy = false;
                    }
                }
                busyState.setValue(busy);
                return;

        }
    }

}
