package app.sync;

import androidx.lifecycle.I_2;
import androidx.lifecycle.b0_2;

import app.inbox2.InboxRepository;

public abstract class StatefulViewModel extends b0_2 {
    public final InboxRepository repository;
    public final I_2 successData;
    public final I_2 errorData;
    public final I_2 loadingData;

    public StatefulViewModel(InboxRepository repository) {
        this.repository = repository;
        this.successData = new I_2();
        this.errorData = new I_2();
        this.loadingData = new I_2();
    }
}
