/*
 * Bundles the executor, event store, work scheduler, uploader and clock that this TransportBackend
 * uses into final fields, all set once through the constructor. The logger is shared by every
 * instance and is named after the TransportLogTag class.
 */
package app.transport;

import runtime.TransportLogTag;

import eventstore.EventStore;

import scheduling.WorkScheduler;

import uploader.Uploader;

import time.Clock;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TransportComponents implements TransportBackend {
    public static final Logger logger = Logger.getLogger(TransportLogTag.class.getName());

    public final Executor executor;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final Uploader uploader;
    public final Clock clock;

    public TransportComponents(Executor executor, EventStore eventStore, WorkScheduler scheduler, Uploader uploader, Clock clock) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.clock = clock;
    }
}
