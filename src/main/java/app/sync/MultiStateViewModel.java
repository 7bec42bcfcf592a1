package app.sync;

import androidx.lifecycle.I_2;
import androidx.lifecycle.b0_2;

import app.inbox2.InboxRepository;

public final class MultiStateViewModel extends b0_2 {
    public final InboxRepository repository;
    public final I_2 firstData;
    public final I_2 secondData;
    public final I_2 thirdData;
    public final I_2 fourthData;

    public MultiStateViewModel(InboxRepository repository) {
        this.repository = repository;
        this.firstData = new I_2();
        this.secondData = new I_2();
        this.thirdData = new I_2();
        this.fourthData = new I_2();
    }
}
