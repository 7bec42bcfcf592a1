package rx;

import io.reactivex.rxjava3.functions.Consumer;

/** A consumer of the events that a view or a stream emits; each handler implements accept. */
public interface ClickConsumer extends Consumer<Object> {
}
