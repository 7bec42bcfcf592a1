/*
 * Same shape as FirstViewModel: a StatefulViewModel whose constructor only forwards the
 * repository.
 */
package app.sync;

import app.inbox2.InboxRepository;

public final class SecondViewModel extends StatefulViewModel {
    public SecondViewModel(InboxRepository repository) {
        super(repository);
    }
}
