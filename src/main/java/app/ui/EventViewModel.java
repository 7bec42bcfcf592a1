package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.ui.SwitchObserver;

import repository.EventRepository;

/**
 * ViewModel holding event state. Its observer is registered on the events
 * live data when created and removed again when the ViewModel is cleared.
 */
public final class EventViewModel extends ViewModel {

    public final MutableLiveData state = new MutableLiveData();
    // Observer registered on events for the lifetime of the ViewModel
    public final SwitchObserver eventObserver = new SwitchObserver(8, this);
    public final MutableLiveData events = new MutableLiveData();

    /**
     * Constructor that accepts an EventRepository.
     * @param eventRepository the event repository
     */
    public EventViewModel(EventRepository eventRepository) {
        new MutableLiveData();
        events.observeForever(eventObserver);
    }


    /**
     * Removes the event observer from the events live data.
     */
    @Override
    public final void onCleared() {
        events.removeObserver(eventObserver);
    }
}
