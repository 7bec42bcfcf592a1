/*
 * Adapts one object to many unrelated callback interfaces, so that each call site can capture two
 * values and a kind code and hand this instance over as the callback it needs. Every method casts
 * target and payload to the types that its own call site stored, then forwards to them or works on
 * them. Methods that serve several call sites switch on kind, and any unmatched value falls to
 * their default branch. The three fields are fixed at construction, and no method changes them, so
 * the instance holds no mutable state of its own.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import androidx.camera.core.impl.C_2;
import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.J_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.Q_2;

import app.bridge.BridgeHandler;
import app.di2.LocaleManager;
import app.di2.UserSession;
import app.feature.receipts.MultiHolder;
import app.feature.receipts.ReceiptImageReader;
import app.libraries.ContextLabeler;
import app.libraries.LibraryVersion;
import app.reflect.ReflectUtils;
import app.view.base.BaseFragment;

import asyncfutures.AsyncTransform;
import asyncfutures.CallbackRunnable;
import asyncfutures.FutureChain;
import asyncfutures.FutureValues;
import asyncfutures.ImmediateFuture;

import baggage.TraceBaggage;

import camera.CameraCore;
import camera.CameraInitTask;
import camera.ParkingService;
import camera.SurfaceRequest;

import camerautil.CollectionChecks;
import camerautil.ExecutorProvider;

import capture.CaptureCompleterCallback;
import capture.CaptureSessionBase;

import clienthealth.DiscardReason;

import com.emarsys.config.DefaultConfigInternal;
import com.emarsys.core.api.result.CompletionListener;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.mobileengage.geofence.DefaultGeofenceInternal;
import com.weldavik.app.view.happenings.HappeningsFragment;
import com.weldavik.app.view.home.HomeFragment;

import common.CompleterCallback;
import common.PreferenceProperty;

import components.ComponentCreator;
import components.ComponentRegistration;

import containers.ComponentLookup;

import content.ContentGroup;

import crash.CrashReporter;

import downloads.FileCallback;

import downloadtasks.DownloadSource;
import downloadtasks.DownloadTask;

import dsn.ParsedDsn;

import eventbuilder.EventBuilder;

import events.AuthResult;
import events.Listener;

import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.Item;
import eventstore.MetadataEntry;
import eventstore.PersistedEvent;

import executors.CameraExecutor;

import futures.CompleterResolver;
import futures.FutureCompleter;

import io.sentry.A0_2;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Z_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.f0_2;
import io.sentry.internal.debugmeta.c_2;
import io.sentry.protocol.D_2;
import io.sentry.protocol.t_2;
import io.sentry.z0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import listenable.DeferredValue;

import logging.Logger2;

import maps.ArrayMap;

import ondevice.OnDeviceProcessor;

import preview.TextureSurfaceProvider;

import priorities.Priority;

import provider.CameraProviderState;

import io.reactivex.rxjava3.core.Observable;

import observers.ErrorHandlingConsumer;

import tasks.Checks;

import rxtypes.Scheduler;

import sdk.ProcessingConfig;
import sdk.SdkCore;

import sdktasks.ProcessingTask;

import settings.InboxCategoryMapping;

import synchronization.CriticalSection;

import tabs.TabConfigurator;
import tabs.TabItem;

import tasks.CompletionCallback;
import tasks.PendingTask;
import tasks.TaskContinuation;

import transport.EventInternal;
import transport.TransportContext;

import upload.Uploader;

/**
 * Multi-purpose callback shared by several call sites. {@link #kind} selects the behaviour of
 * the methods used by more than one call site; {@link #target} and {@link #payload} hold the
 * captured values.
 */
public final class DispatchingCallback
		implements
		CompleterResolver,
		P_2,
		ComponentCreator,
		TabConfigurator,
		CriticalSection,
		Item,
		Listener,
		ResultListener,
		CompletionCallback,
		TaskContinuation,
		Z_2,
		A0_2,
		AsyncTransform,
		FileCallback {

	/**
	 * Values tested are 1, 2, 3, 5, 8, 10, 11, 12 and 17, each only inside the switch of one
	 * method; methods without a switch ignore kind entirely.
	 */
	public final int kind;
	/**
	 * Untyped on purpose: a wrong pairing of target type and method is only detected as a
	 * ClassCastException when that method runs, never at construction.
	 */
	public final Object target;
	public final Object payload;

	/**
	 * Argument order is target, kind, payload, which differs from the field declaration order.
	 */
	public DispatchingCallback(Object target, int kind, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Receives the resolved surfaces in the same order as the deferrable list held in payload, so
	 * a null at index i is reported against payload.get(i); for example [s0, null, s2] reports
	 * payload.get(1) as closed. The null check runs before the empty check, and a fully resolved
	 * list is combined with FutureValues.allAsList.
	 */
	@Override public DeferredValue apply(Object arg) {
		List prevResults = (List) arg;
		CaptureSessionBase this$0 = (CaptureSessionBase) target;
		Logger2.debug("SyncCaptureSessionBase", "[" + this$0 + "] getSurface...done");
		ImmediateFuture result;
		if (prevResults.contains((Object)null)) {
			int index = prevResults.indexOf((Object)null);
			List deferreds = (List) payload;
			J_2 deferrableSurface = (J_2) deferreds.get(index);
			I_2 exc = new I_2("Surface closed", deferrableSurface);
			result = new ImmediateFuture(1, exc);
		} else if (prevResults.isEmpty()) {
			result = new ImmediateFuture(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
		} else {
			result = FutureValues.allAsList(prevResults);
		}
		return result;
	}

	/**
	 * Forwards the listener from payload and the incoming Try to the static
	 * DefaultConfigInternal.e, with target as its first argument.
	 */
	@Override public void onResult(Object result) {
		CompletionListener completionListener = (CompletionListener) payload;
		Try tryResult = (Try) result;
		DefaultConfigInternal.e((DefaultConfigInternal) target, completionListener, tryResult);
	}

	@Override public void onFileReceived(File $this$onFileReceived) {
		DownloadTask this$0 = (DownloadTask) target;
		// Source and file are both stored before onComplete runs, so the completion runnable can
		// read them; with no runnable set, the task just keeps the values.
		this$0.source = (DownloadSource) payload;
		this$0.file = $this$onFileReceived;
		Runnable runnable = this$0.onComplete;
		if (runnable != null) {
			runnable.run();
		}
	}

	/**
	 * Loads up to loadBatchSize events inside the given database: first those at the query's
	 * priority, then the other priorities in Priority.values() order until the batch is full. It
	 * then attaches metadata from a single extra query. Example: with a batch size of 100, if the
	 * first load returns 60 rows, the next priority may add at most 40; once 100 rows are reached,
	 * remaining2 is 0 and the loop stops.
	 */
	@Override public Object applyTo(Object $d$) {
		PersistedEvent dbEvent;
		SQLiteDatabase db = (SQLiteDatabase) $d$;
		EventStore this$0 = (EventStore) target;
		EventStoreConfig limits = this$0.config;
		int remaining = limits.loadBatchSize;
		TransportContext queryStrategy = (TransportContext) payload;
		ArrayList events = this$0.loadEvents(db, queryStrategy, remaining);
		for (Priority priority : Priority.values()) {
			// The requested priority is skipped here because it was already loaded before the
			// loop.
			if (priority != queryStrategy.priority) {
				int eventsFetched = events.size();
				int remaining2 = limits.loadBatchSize - eventsFetched;
				if (remaining2 <= 0) {
					break;
				}
				TransportContext newQuery = queryStrategy.withPriority(priority);
				events.addAll(this$0.loadEvents(db, newQuery, remaining2));
			}
		}
		// Maps an event id (boxed long) to the set of its name/value metadata pairs.
		HashMap eventsMetadata = new HashMap();
		// Builds a clause such as "event_id IN (3,7,9)", with a comma only between ids and none
		// after the last one.
		StringBuilder selection = new StringBuilder("event_id IN (");
		for (int i = 0; i < events.size(); i++) {
			dbEvent = (PersistedEvent) events.get(i);
			selection.append(dbEvent.id);
			if (i < events.size() - 1) {
				selection.append(',');
			}
		}
		selection.append(')');
		// One query fetches metadata for the whole batch instead of one query per event.
		Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				long eventId = cursor.getLong(0);
				Set metadata = (Set) eventsMetadata.get(eventId);
				if (metadata == null) {
					metadata = new HashSet();
					eventsMetadata.put(eventId, metadata);
				}
				metadata.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
			}
		}
		finally {
			// The cursor is closed in finally, so a failure while reading rows still releases it.
			cursor.close();
		}
		// A ListIterator lets each event be replaced in place with set(), so the batch keeps its
		// load order.
		ListIterator iterator = events.listIterator();
		while (iterator.hasNext()) {
			dbEvent = (PersistedEvent) iterator.next();
			// Events without metadata rows are left as loaded.
			if (!eventsMetadata.containsKey(dbEvent.id)) {
				continue;
			}
			EventBuilder metadataBuilder = dbEvent.event.toBuilder();
			long id = dbEvent.id;
			Set metadata2 = (Set) eventsMetadata.get(id);
			Iterator metadataIterator = metadata2.iterator();
			while (metadataIterator.hasNext()) {
				MetadataEntry metadataItem = (MetadataEntry) metadataIterator.next();
				metadataBuilder.addMetadata(metadataItem.name, metadataItem.value);
			}
			EventInternal newMetadata = metadataBuilder.build();
			// The rebuilt PersistedEvent keeps the original id and context and only swaps in the
			// event with metadata attached.
			iterator.set(new PersistedEvent(id, dbEvent.context, newMetadata));
		}
		return events;
	}

	/**
	 * Fills the trace baggage attached to the property from the options in target and the
	 * transaction in payload. The baggage is created lazily on first use and stored back on the
	 * property. Values are only written while the baggage is mutable; the last step clears that
	 * flag, so later calls leave an already filled baggage untouched.
	 */
	public void populateTraceHeaders(PreferenceProperty $this$populateTraceHeaders) {
		TraceBaggage baggage = (TraceBaggage) $this$populateTraceHeaders.baggage;
		SentryOptions sentryOptions = (SentryOptions) target;
		if (baggage == null) {
			baggage = new TraceBaggage(sentryOptions.getLogger());
			$this$populateTraceHeaders.baggage = baggage;
		}
		if (baggage.mutable) {
			z0_2 transaction = (z0_2) payload;
			PreferenceProperty transactionTraceContext = transaction.r;
			D_2 transactionUser = transaction.d;
			t_2 traceId = (t_2) transactionTraceContext.traceId;
			baggage.set("sentry-trace_id", traceId.toString());
			String dsn = sentryOptions.getDsn();
			// The public key is parsed out of the configured DSN string on each call.
			baggage.set("sentry-public_key", (String) new ParsedDsn(dsn).publicKey);
			String release = sentryOptions.getRelease();
			baggage.set("sentry-release", release);
			String environment = sentryOptions.getEnvironment();
			baggage.set("sentry-environment", environment);
			// The user segment is derived only when the transaction has a user; otherwise the
			// entry is set to null.
			String userSegment = transactionUser != null ? TraceBaggage.userSegment(transactionUser) : null;
			baggage.set("sentry-user_segment", userSegment);
			// The transaction, sample-rate and sampled entries are each set explicitly to null.
			String transactionName = null;
			baggage.set("sentry-transaction", transactionName);
			String sampleRate = null;
			baggage.set("sentry-sample_rate", sampleRate);
			String sampled = null;
			baggage.set("sentry-sampled", sampled);
			baggage.mutable = false;
		}
	}

	/**
	 * Kind 8 titles tabs on the happenings screen; every other kind titles tabs on the home screen
	 * and also follows locale changes.
	 */
	@Override public void bindItem(TabItem holder, int position) {
		switch (kind) {
			case 8: {
				List sections = (List) target;
				BaseFragment this$0 = (HappeningsFragment) payload;
				// The captured list only chooses the branch: when it is non-empty, the title comes
				// from the parent activity session's sections at this position and is rendered for
				// the current locale.
				if (CollectionChecks.isNotEmpty((Collection) sections)) {
					ContentGroup section = (ContentGroup) ((UserSession) this$0.getParentActivity().getScreenName()).sections.get(position);
					String text = ReflectUtils.currentLocaleName(section.getLocalizedTitle());
					holder.setText(text);
				} else {
					String text;
					// With no sections, positions 0 to 3 get fixed string resources and any later
					// position gets an empty title.
					if (position == 0) {
						text = this$0.formatString(2132017624);
					} else if (position == 1) {
						text = this$0.formatString(2132018138);
					} else if (position == 2) {
						text = this$0.formatString(2132018127);
					} else if (position == 3) {
						text = this$0.formatString(2132018124);
					} else {
						text = "";
					}
					holder.setText(text);
				}
				break;
			}
			default: {
				BaseFragment fragment = (HomeFragment) payload;
				List $section = (List) target;
				// Math.min clamps the position to the last index: with 3 sections, position 5
				// binds index 2. An empty list gives index -1, which List.get rejects with
				// IndexOutOfBoundsException.
				ContentGroup group = (ContentGroup) $section.get(Math.min(position, ((Collection) $section).size() - 1));
				String text = ReflectUtils.currentLocaleName(group.getLocalizedTitle());
				holder.setText(text);
				Observable localeChanged = ((LocaleManager) fragment.getParentActivity().getLocaleManager()).localeChanges;
				// A new subscription to locale changes is made on each bind so the tab title can
				// be refreshed with the group; it is skipped when the manager exposes no
				// observable.
				if (localeChanged != null) {
					MultiHolder multiHolder = new MultiHolder(holder, 6, group);
					Scheduler scheduler = Checks.sharedCounter;
					ErrorHandlingConsumer sub = new ErrorHandlingConsumer(multiHolder, scheduler);
					localeChanged.subscribe(sub);
				}
				break;
			}
		}
	}

	/**
	 * Kind 5 builds a library version record; every other kind runs the registered factory inside
	 * a named trace section.
	 */
	@Override public Object runTraced(ComponentLookup scope) {
		switch (kind) {
			case 5: {
				Context context = (Context) scope.get(Context.class);
				// The variant string is produced by the labeler in payload from the Context looked
				// up in the component scope.
				String variant = ((ContextLabeler) payload).label(context);
				return new LibraryVersion((String) target, variant);
			}
			default: {
				String section = (String) target;
				ComponentRegistration tracker = (ComponentRegistration) payload;
				try {
					// endSection sits in finally so the section is closed even when the factory
					// throws, keeping begin/end calls paired on this thread.
					Trace.beginSection(section);
					return tracker.factory.runTraced(scope);
				}
				finally {
					Trace.endSection();
				}
			}
		}
	}

	/**
	 * Each branch starts work that will later resolve the given completer, and returns a label
	 * string that describes the operation.
	 */
	@Override public Object describeOperation(FutureCompleter completer) {
		switch (kind) {
			case 1: {
				CameraCore cameraInternal = (CameraCore) target;
				Executor executor = cameraInternal.executor;
				// The start time is taken before scheduling, so the init task measures from this
				// moment, including any queueing delay.
				long cameraOpenTokenCreationStartTime = SystemClock.elapsedRealtime();
				Context context = (Context) payload;
				executor.execute(new CameraInitTask(cameraInternal, context, executor, completer, cameraOpenTokenCreationStartTime, 0));
				return "CameraX initInternal";
			}
			case 3: {
				SurfaceRequest surfaceRequest = (SurfaceRequest) target;
				AtomicReference newCompleterRef = (AtomicReference) payload;
				// Publishes the completer through the AtomicReference so that code holding the
				// reference can resolve it later.
				newCompleterRef.set(completer);
				StringBuilder sb = new StringBuilder();
				sb.append("SurfaceRequest-surface-recreation(");
				int hashCode = surfaceRequest.hashCode();
				sb.append(hashCode);
				sb.append(")");
				return sb.toString();
			}
			case 10: {
				CameraProviderState listenableFuture = (CameraProviderState) target;
				CameraCore cameraInternal = (CameraCore) payload;
				// Holding the provider lock makes reading initFuture and chaining onto it a single
				// step for other users of that lock.
				synchronized (listenableFuture.lock) {
					FutureChain transformed;
					FutureChain of = FutureChain.of(listenableFuture.initFuture);
					BridgeHandler function = new BridgeHandler(13, cameraInternal);
					CameraExecutor backgroundExecutor = ExecutorProvider.backgroundExecutor();
					// The initialization future is transformed on a background executor, and a
					// listener on the result then resolves the completer through the holder.
					FutureChain transformed2 = FutureValues.transform(of, function, backgroundExecutor);
					transformed = transformed2;
					c_2 holder = new c_2(7, completer, cameraInternal, false);
					CameraExecutor backgroundExecutor2 = ExecutorProvider.backgroundExecutor();
					transformed.addListener(new CallbackRunnable(transformed, 0, holder), backgroundExecutor2);
					return "ProcessCameraProvider-initializeCameraX";
				}
			}
			case 11: {
				TextureSurfaceProvider surfaceProvider = (TextureSurfaceProvider) target;
				Logger2.debug("TextureViewImpl", "Surface set on Preview.");
				Surface newSurface = (Surface) payload;
				SurfaceRequest previousSurfaceRequest = surfaceProvider.surfaceRequest;
				CameraExecutor backgroundExecutor = ExecutorProvider.backgroundExecutor();
				CompleterCallback function2 = new CompleterCallback(2, completer);
				// The surface is handed to the current request, and the completion callback
				// wrapping the completer resolves it when the request reports back.
				previousSurfaceRequest.provideSurface(newSurface, backgroundExecutor, function2);
				StringBuilder sb = new StringBuilder();
				sb.append("provideSurface[request=");
				// The field is read again for the label, so the label shows whatever request is
				// stored at that moment.
				SurfaceRequest previousSurfaceRequest2 = surfaceProvider.surfaceRequest;
				sb.append(previousSurfaceRequest2);
				sb.append(" surface=");
				sb.append(newSurface);
				sb.append("]");
				return sb.toString();
			}
			default: {
				// Default branch: the completer is wrapped in a capture callback and passed to the
				// object in payload.
				CaptureCompleterCallback callback = new CaptureCompleterCallback(completer, 0);
				((C_2) payload).b(callback);
				return "submitStillCapture";
			}
		}
	}

	/**
	 * Delivers the same result to target first and then to payload; if the first handler throws,
	 * the second one is not called.
	 */
	@Override public void handle(AuthResult authResult) {
		((Listener) target).handle(authResult);
		((Listener) payload).handle(authResult);
	}

	/**
	 * The incoming event is not forwarded: the wrapped listener in payload receives the target
	 * object itself. Target must be a ParkingService for kind 2 and a ReceiptImageReader
	 * otherwise.
	 */
	@Override public void g(Q_2 newEvent) {
		switch (kind) {
			case 2: {
				ParkingService this_ = (ParkingService) target;
				Object wrapped = payload;
				((P_2) wrapped).g(this_);
				return;
			}
			default: {
				ReceiptImageReader this_ = (ReceiptImageReader) target;
				Object wrapped = payload;
				((P_2) wrapped).g(this_);
				return;
			}
		}
	}

	/**
	 * Logs the ANR timestamp, then writes it as decimal text to a file named last_anr_report in
	 * the options' cache directory. With no cache directory it only logs and writes nothing. Any
	 * failure while writing is logged at error level and not rethrown, and try-with-resources
	 * closes the stream either way.
	 */
	public void writeAnrMarker(Object oAnrReport) {
		Object[] anrData = new Object[1];
		io.sentry.android.core.u_2 anrReport = (io.sentry.android.core.u_2) oAnrReport;
		io.sentry.cache.b_2 cacher = (io.sentry.android.core.cache.a_2) target;
		Long timestamp = anrReport.d;
		anrData[0] = timestamp;
		ILogger logger = ((SentryAndroidOptions) payload).getLogger();
		SentryLevel logLevel = SentryLevel.DEBUG;
		logger.f(logLevel, "Writing last reported ANR marker with timestamp %d", anrData);
		SentryOptions sentryOptions = cacher.a;
		String cacheDirPath = sentryOptions.getCacheDirPath();
		if (cacheDirPath == null) {
			sentryOptions.getLogger().f(logLevel, "Cache dir path is null, the ANR marker will not be written");
		} else {
			File lastReportedAnrFile = new File(cacheDirPath, "last_anr_report");
			try (OutputStream outputStream = new FileOutputStream(lastReportedAnrFile)) {
				outputStream.write(String.valueOf(timestamp).getBytes(io.sentry.cache.b_2.g));
				outputStream.flush();
			} catch (Throwable e) {
				sentryOptions.getLogger().r(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e);
			}
		}
	}

	/**
	 * Kind 12 deletes the listed event rows; every other kind records dropped-event counts. Both
	 * return null.
	 */
	@Override public Object flushPendingWrites() {
		switch (kind) {
			case 12: {
				EventStore store = (EventStore) ((Uploader) target).eventStore;
				Iterable idsIterable = (Iterable) payload;
				Iterator iterator = idsIterable.iterator();
				// An empty id collection skips the statement entirely, so no DELETE with an empty
				// id list is ever compiled.
				if (iterator.hasNext()) {
					StringBuilder query = new StringBuilder();
					query.append("DELETE FROM events WHERE _id in ");
					query.append(EventStore.toIdList(idsIterable));
					String queryString = query.toString();
					SQLiteDatabase database = store.getDatabase();
					SQLiteStatement statement = database.compileStatement(queryString);
					try {
						statement.execute();
					}
					finally {
						// The compiled statement is closed in finally even if execute throws.
						statement.close();
					}
				}
				return null;
			}
			default: {
				Uploader uploader = (Uploader) target;
				Set sentEventsIds = ((Map) payload).entrySet();
				Iterator dropEventIdsIterator = sentEventsIds.iterator();
				while (dropEventIdsIterator.hasNext()) {
					Map.Entry entry = (Map.Entry) dropEventIdsIterator.next();
					// Each entry maps a category to a count, which is recorded as dropped with
					// reason INVALID_PAYLOD; a null count would throw while unboxing.
					int i = ((Integer) entry.getValue()).intValue();
					DiscardReason discardReason = DiscardReason.INVALID_PAYLOD;
					String category = (String) entry.getKey();
					EventStore store = (EventStore) uploader.metricsStore;
					long quantity = i;
					store.recordDropped(quantity, discardReason, category);
				}
				return null;
			}
		}
	}

	/**
	 * The field check and the bind call are both made under the transaction's own lock, so two
	 * callers cannot both see it empty and bind. When it is already set, only a debug line naming
	 * the scope is logged.
	 */
	@Override public void j(z0_2 transaction) {
		io.sentry.android.core.internal.gestures.f_2 this$0 = (io.sentry.android.core.internal.gestures.f_2) target;
		io.sentry.P_2 scope = (io.sentry.P_2) payload;
		Object lock = transaction.n;
		synchronized (lock) {
			if (transaction.b == null) {
				transaction.b(scope);
			} else {
				ILogger logger = this$0.c.getLogger();
				SentryLevel level = SentryLevel.DEBUG;
				logger.f(level, "Transaction '%s' won't be bound to the Scope since there's one already in there.", scope.getName());
			}
		}
	}

	/**
	 * Tries I(), then A() if that throws, then S() if A() throws too; an exception from S()
	 * propagates to the caller.
	 */
	@Override public Object k() {
		f0_2 type = (f0_2) payload;
		Object result = type;
		try {
			result = type.I();
		}
		catch (Exception e1) {
			try {
				result = type.A();
			}
			catch (Exception e2) {
				result = type.S();
			}
		}
		return result;
	}

	/**
	 * Kind 17 forwards the task to the static geofence helper with the listener; every other kind
	 * passes the captured Intent to target and ignores the task.
	 */
	@Override public void dispatchCompletion(PendingTask r) {
		switch (kind) {
			case 17: {
				DefaultGeofenceInternal this_ = (DefaultGeofenceInternal) target;
				CompletionListener completionListener = (CompletionListener) payload;
				DefaultGeofenceInternal.a(this_, completionListener, r);
				return;
			}
			default: {
				com.google.firebase.messaging.g_2 this$0 = (com.google.firebase.messaging.g_2) target;
				Intent intent = (Intent) payload;
				this$0.a(intent);
			}
		}
	}

	/**
	 * Starts on-device event processing once, when the settings and the processing config both
	 * allow it.
	 */
	public void initAnalytics() {
		// The app id is passed unchanged to the processing task that is started further down.
		String finalAppId1 = (String) payload;
		// Returns at once while the crash reporter flags the processor class.
		if (CrashReporter.isCrashing(OnDeviceProcessor.class)) {
			return;
		}
		try {
			InboxCategoryMapping chatEnabledMapping = (InboxCategoryMapping) target;
			boolean isChatEnabled;
			// A missing mapping counts as disabled.
			if (chatEnabledMapping != null && chatEnabledMapping.enabled) {
				isChatEnabled = true;
			} else {
				isChatEnabled = false;
			}
			SdkCore mainHolder = SdkCore.INSTANCE;
			ProcessingConfig configHolder = ProcessingConfig.INSTANCE;
			boolean isOnDeviceEventProcessingEnabled;
			// A load failure is reported and treated as disabled, so processing only starts when
			// the config loads and reports itself enabled.
			if (CrashReporter.isCrashing(ProcessingConfig.class)) {
				isOnDeviceEventProcessingEnabled = false;
			} else {
				try {
					ProcessingConfig.INSTANCE.load();
					isOnDeviceEventProcessingEnabled = ProcessingConfig.state.isEnabled();
				} catch (Throwable throwable) {
					CrashReporter.report(ProcessingConfig.class, throwable);
					isOnDeviceEventProcessingEnabled = false;
				}
			}
			if (isChatEnabled && isOnDeviceEventProcessingEnabled) {
				OnDeviceProcessor holder = OnDeviceProcessor.INSTANCE;
				if (CrashReporter.isCrashing(holder)) {
					return;
				}
				try {
					// The started flag is set before the task is submitted, so any later call
					// returns early; if submission throws, the failure is reported and the start
					// is not retried.
					if (OnDeviceProcessor.started) {
						return;
					}
					OnDeviceProcessor.started = true;
					Executor executor = SdkCore.getExecutor();
					ProcessingTask runnable = new ProcessingTask(finalAppId1, 1);
					executor.execute(runnable);
				}
				catch (Throwable throwable) {
					CrashReporter.report(holder, throwable);
				}
			}
		}
		catch (Throwable throwable) {
			// The outer catch reports any other failure against the processor class instead of
			// letting it escape.
			CrashReporter.report(OnDeviceProcessor.class, throwable);
		}
	}

	/**
	 * Removes the scope key from target's cache while holding target's monitor, then returns the
	 * incoming task unchanged so the continuation chain carries on with it.
	 */
	@Override public Object removeEntry(PendingTask r) {
		com.google.firebase.messaging.i_2 this$0 = (com.google.firebase.messaging.i_2) target;
		String scopeKey = (String) payload;
		synchronized (this$0) {
			ArrayMap scopeCache = (ArrayMap) this$0.b;
			scopeCache.remove(scopeKey);
			return r;
		}
	}
}
