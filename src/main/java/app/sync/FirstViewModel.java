/*
 * Concrete StatefulViewModel that adds nothing; its constructor only forwards the repository.
 */
package app.sync;

import app.inbox2.InboxRepository;

public final class FirstViewModel extends StatefulViewModel {
    public FirstViewModel(InboxRepository repository) {
        super(repository);
    }
}
