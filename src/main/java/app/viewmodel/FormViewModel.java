/*
 * A ViewModel with three holders for a list, a chosen item and a detail state, and six text
 * holders that clearTextFields resets together. It implements KoinComponent by returning the
 * global Koin instance.
 */
package app.viewmodel;

import org.koin.core.context.GlobalContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class FormViewModel extends ViewModel implements KoinComponent {
    public final MutableLiveData selectedItem = new MutableLiveData();
    public final MutableLiveData itemsList = new MutableLiveData();
    public final MutableLiveData detailState = new MutableLiveData();

    public final MutableLiveData nameText = new MutableLiveData();
    public final MutableLiveData emailText = new MutableLiveData();
    public final MutableLiveData phoneText = new MutableLiveData();
    public final MutableLiveData addressText = new MutableLiveData();
    public final MutableLiveData cityText = new MutableLiveData();
    public final MutableLiveData zipText = new MutableLiveData();

    /**
     * Sets the six text holders to the empty string, not null; it uses setValue, so it must run on
     * the main thread, and the other three holders keep their values.
     */
    public final void clearTextFields() {
        nameText.setValue("");
        emailText.setValue("");
        phoneText.setValue("");
        addressText.setValue("");
        cityText.setValue("");
        zipText.setValue("");
    }

    @Override
    public final Koin getKoin() {
        // GlobalContext.get throws if Koin has not been started, so Koin must be started before
        // injecting through this component.
        return GlobalContext.INSTANCE.get();
    }
}
