/*
 * One class serves several unrelated jobs, chosen by the constructor that builds it: each
 * constructor fixes kind and fills the shared slots target, state, payload and openCount with
 * objects of different types. accept and toString switch on kind, handling clicks on inbox and
 * payment rows, printing a column table, or describing a temporal. The other methods do not check
 * kind and cast the slots as the matching constructor left them, so an instance built by another
 * constructor fails those casts. getInstance keeps a single IPC client whose state holds the Item
 * that enqueueRequest feeds, while the no-argument form guards a lazily started camera thread
 * behind its state lock.
 */
package app.ipc2;

import rx.ClickConsumer;

import app.enums.NotificationType;

import checks.Validation;

import bundles.MapUtilsKt;

import androidx.navigation.NavController;

import navhelpers.NavigationHelper;

import app.ads.state.TicketInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.weldavik.app.R;
import com.weldavik.app.databinding.ItemInboxBinding;
import com.weldavik.app.databinding.ItemPaymentSelectBinding;
import com.weldavik.app.databinding.ItemPaymentSelectHostedBinding;
import com.weldavik.app.model.inbox.InboxMessage;
import com.weldavik.app.view.inbox.InboxActivity;
import com.weldavik.app.view.inbox.base.BaseInboxListFragment;
import com.weldavik.app.view.parking.mycar.MyCarStartDestination;
import com.weldavik.app.view.rewards.reward.RewardsStartTab;

import results.ResultListener;

import threads.NamedThreadFactory;

import app.ui.adapters.InboxMessageAdapter;
import app.ui.adapters.PaymentSelectAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import geometry.Range;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import time.ZoneRegion;
import java.time.ZonedDateTime;

import chrono.Chronology;
import chrono.IsoChronology;

import format.ParsedContext;
import format.ResolvedTemporal;

import coroutines.CoroutineLauncher;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import temporal.TemporalSource;

import zone.ZoneRules;
import zone.ZoneRulesException;

import app.core.AnalyticsTracker;
import app.dialog.DialogHelpersKt;
import app.inbox.ActionToDetail;
import app.screen.TrackingName;
import app.sync.StatefulViewModel;
import app.sync.SyncListTask;
import kotlin.jvm.internal.Intrinsics;
import listeners.InboxListener;
import analytics.AnalyticsProvider;
import errors.UnmatchedBranchException;
import grid.Bounds;
import grid.Cell;
import grid.WrapGrid;
import app.feature.receipts.MultiTypeHolder;
import kotlin.Pair;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import slots.Slot;
import checkpoints.Checkpoint;
import payloads.Payload;
import queues.MessageQueue;
import tasks.Task;

public final class TaskDispatcher implements ResultListener, ClickConsumer {
    /**
     * Created on the first getInstance call under the class lock and returned unchanged
     * afterwards.
     */
    public static TaskDispatcher sharedInstance;
    public static TaskDispatcher fallbackInstance;
    public static HandlerThread ipcThread;
    public static Handler ipcHandler;
    /**
     * Fixed by the constructor: 0 IPC client, 1 slot and checkpoint holder, 2 column table, 5
     * camera thread, 6 bucket counter, 10 temporal wrapper; the binding constructor takes any
     * value, and accept treats 7 and 8 specially.
     */
    public final int kind;
    /**
     * Meaning depends on kind: adapter position for the click handlers, cell size for the table,
     * the open gate for the camera thread, whether missing temporal fields are tolerated for kind
     * 10, and the bucket count for kind 6.
     */
    public int openCount;
    public Object state;
    public Object target;
    public Object payload;

    /**
     * Sets only kind; the flag byte is not stored, target, state and payload stay null and
     * openCount stays 0.
     */
    public TaskDispatcher(int kind, byte flag) {
        this.kind = kind;
    }

    /**
     * Rounds value to the nearest multiple of 1,000,000 and adds one to that bucket's count, e.g.
     * 1,499,999 gives (500,000 + 1,499,999) / 1,000,000 = 1 and 1,500,000 gives 2. A null array or
     * a negative value leaves the counts unchanged.
     */
    public static void incrementBucket(SparseIntArray counts, long value) {
        if (counts != null) {
            int bucket = (int) ((500000L + value) / 1000000L);
            if (value >= 0) {
                // SparseIntArray.get returns 0 for a missing key, so the first value in a bucket
                // stores 1.
                counts.put(bucket, counts.get(bucket) + 1);
            }
        }
    }

    /**
     * Synchronized on the class so concurrent first calls still build one instance; contexts
     * passed on later calls are ignored and the first call's application context is kept.
     */
    public static synchronized TaskDispatcher getInstance(Context context) {
        if (sharedInstance == null) {
            // The executor is kept in payload; the pool has one thread named through
            // NamedThreadFactory, and the unconfigurable wrapper stops holders of the executor
            // from casting it back and resizing the pool.
            sharedInstance = new TaskDispatcher(context, Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(
                            1 /* thread pool executor core pool size */,
                            new NamedThreadFactory("MessengerIpcClient"))));
        }
        return sharedInstance;
    }

    @Override
    public void accept(Object o) {
        // Every branch first rejects a null argument and casts it to Unit, so any other argument
        // type throws ClassCastException.
        switch (kind) {
            // Inbox row click: target is the InboxMessageAdapter, state the InboxMessage, payload
            // the row's ItemInboxBinding and openCount the adapter position.
            case 7:
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                InboxMessageAdapter inboxMessageAdapter = (InboxMessageAdapter) this.target;
                boolean swipeOpen = inboxMessageAdapter.swipeOpen;
                BaseInboxListFragment fragment = inboxMessageAdapter.fragment;
                InboxMessage inboxMessage = (InboxMessage) this.state;

                // In swipe-open mode a click toggles selection instead of opening the message;
                // checkbox and model flag are flipped together so they stay in step, and the
                // fragment, if attached, refreshes its selection state.
                if (swipeOpen) {
                    CompoundButton checkBox = ((ItemInboxBinding) this.payload).checkBox;

                    checkBox.setChecked(!checkBox.isChecked());
                    inboxMessage.setSelected(!inboxMessage.isSelected());

                    if (fragment != null) {
                        fragment.updateSelectionState();
                    }

                } else {
                    if (fragment != null) {
                        Intrinsics.checkNotNullParameter(inboxMessage, "item");
                        InboxListener mListener = fragment.listener;
                        TrackingName name = null;
                        // An unset listener ends the click here:
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        if (mListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                            throw null;
                        }
                        // The listener is cast to InboxActivity, whose navigation host supplies
                        // every NavController below.
                        InboxActivity activity = (InboxActivity) mListener;
                        NotificationType type = inboxMessage.getType();
                        switch (type) {
                            case POINT_EXPIRY:
                                NavController rewardsNavController = DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost);
                                RewardsStartTab startTab = RewardsStartTab.BONUS_POINTS;
                                Intrinsics.checkNotNullParameter(startTab, "startTab");
                                rewardsNavController.getClass();
                                Bundle bundle2 = new Bundle();
                                // The start tab goes into the Bundle as a Parcelable if its class
                                // is one, otherwise as a Serializable; a class that is neither
                                // leaves the Bundle without the argument.
                                if (Parcelable.class.isAssignableFrom(RewardsStartTab.class)) {
                                    bundle2.putParcelable("startTab", (Parcelable) (Object) startTab);
                                } else if (Serializable.class.isAssignableFrom(RewardsStartTab.class)) {
                                    bundle2.putSerializable("startTab", startTab);
                                }
                                rewardsNavController.navigate(R.id.nav_rewards, bundle2, null, null);
                                break;
                            case REWARDS_EXPIRY:
                                NavController giftNavController = DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost);
                                // The message id must be a decimal integer here, otherwise
                                // parseInt throws NumberFormatException and neither the read flag
                                // nor the tracking below is reached.
                                int parseInt = Integer.parseInt(inboxMessage.getId());
                                giftNavController.getClass();
                                Bundle bundle = new Bundle();
                                bundle.putInt("messageId", parseInt);
                                giftNavController.navigate(2131427534, bundle, null, null);
                                break;
                            // Approved and rejected receipts alike open receipts with
                            // approvalStatus set to true.
                            case RECEIPT_APPROVED_1:
                            case RECEIPT_APPROVED_2:
                            case RECEIPT_APPROVED_3:
                            case RECEIPT_REJECTED:
                                DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost)
                                        .navigate(R.id.nav_receipts, MapUtilsKt.bundleOf(new Pair("approvalStatus", Boolean.TRUE)), null,
                                                null);
                                break;
                            case PROFILE_UPDATED:
                                NavigationHelper.navigate(DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost), 2131427515, null, null);
                                break;
                            case REFERRER_POINT:
                            case REFEREE_POINT:
                            case REFERRAL_CODE_POINT:
                            case BADGES_POINT:
                                NavigationHelper.navigate(DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost), 2131427548, null, null);
                                break;
                            case REFERRER_GIFT:
                            case REFEREE_GIFT:
                            case REFERRAL_CODE_GIFT:
                            case BADGES_GIFT:
                                NavigationHelper.navigate(DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost), 2131427526, null, null);
                                break;
                            case PROMOTION:
                                // Promotions hand the whole message to the destination through
                                // ActionToDetail rather than a Bundle.
                                DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost).navigate(new ActionToDetail(inboxMessage));
                                break;
                            case PARKING_VERIFY:
                            case PARKING_ACTIVATE:
                            case PARKING_ENTRY:
                            case PARKING_REMOVE_AUTOPAY:
                            case PARKING_EXIT:
                                // Parking messages open the car screen at the list, packing the
                                // start destination the same way as the rewards tab above.
                                NavController parkingNavController = DialogHelpersKt.findActivityNavController(activity, R.id.appNavHost);
                                MyCarStartDestination myCarStartDestination = MyCarStartDestination.LIST;
                                Intrinsics.checkNotNullParameter(myCarStartDestination, "startDestination");
                                parkingNavController.getClass();
                                Bundle bundle3 = new Bundle();
                                if (Parcelable.class.isAssignableFrom(MyCarStartDestination.class)) {
                                    bundle3.putParcelable("startDestination", (Parcelable) (Object) myCarStartDestination);
                                } else if (Serializable.class.isAssignableFrom(MyCarStartDestination.class)) {
                                    bundle3.putSerializable("startDestination", myCarStartDestination);
                                }
                                parkingNavController.navigate(R.id.nav_parking, bundle3, null, null);
                                break;
                            // Types with no case here, such as UNKNOWN or PARKING_OVERDUE, skip
                            // navigation but are still marked read and tracked below.
                            default:
                                break;
                        }
                        // Only unread messages launch a SyncListTask for the message id in the
                        // view model scope, so clicking an already read message sends nothing.
                        if (!inboxMessage.isRead()) {
                            StatefulViewModel inboxViewModel = fragment.getInboxViewModel();
                            String id = inboxMessage.getId();
                            inboxViewModel.getClass();
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(inboxViewModel), null, null, new SyncListTask(inboxViewModel, id, null), 3);
                        }
                        NotificationType trackedType = inboxMessage.getType();
                        // Maps each type to its analytics event; PROMOTION and UNKNOWN log
                        // nothing, and any type missing from this switch throws
                        // UnmatchedBranchException, so a new NotificationType needs a case here
                        // even if it needs no navigation.
                        switch (trackedType) {
                            case REWARDS_EXPIRY: name = TrackingName.EVENT_INBOX_GIFT_EXPIRY; break;
                            case RECEIPT_APPROVED_1: name = TrackingName.EVENT_INBOX_RECEIPT_APPROVED; break;
                            case RECEIPT_REJECTED: name = TrackingName.EVENT_INBOX_RECEIPT_REJECTED; break;
                            case POINT_EXPIRY: name = TrackingName.EVENT_INBOX_POINT_EXPIRY; break;
                            case PROFILE_UPDATED: name = TrackingName.EVENT_INBOX_PROFILE_UPDATED; break;
                            case RECEIPT_APPROVED_2: name = TrackingName.EVENT_INBOX_RECEIPT_APPROVED_CAMPAIGN_ONE; break;
                            case RECEIPT_APPROVED_3: name = TrackingName.EVENT_INBOX_RECEIPT_APPROVED_CAMPAIGN_TWO; break;
                            case RECEIPT_TRANSACTION_BONUS_POINT: name = TrackingName.EVENT_INBOX_RECEIPT_TRANSACTION_BONUS_POINT; break;
                            case REFERRER_POINT: name = TrackingName.EVENT_INBOX_REFERRER_POINT; break;
                            case REFERRER_GIFT: name = TrackingName.EVENT_INBOX_REFERRER_GIFT; break;
                            case REFEREE_POINT: name = TrackingName.EVENT_INBOX_REFEREE_POINT; break;
                            case REFEREE_GIFT: name = TrackingName.EVENT_INBOX_REFEREE_GIFT; break;
                            case REFERRAL_CODE_POINT: name = TrackingName.EVENT_INBOX_REFERRAL_CODE_POINT; break;
                            case REFERRAL_CODE_GIFT: name = TrackingName.EVENT_INBOX_REFERRAL_CODE_GIFT; break;
                            case BADGES_GIFT: name = TrackingName.EVENT_INBOX_BADGES_GIFT; break;
                            case BADGES_POINT: name = TrackingName.EVENT_INBOX_BADGES_POINT; break;
                            case PARKING_VERIFY: name = TrackingName.EVENT_INBOX_PARKING_VERIFY; break;
                            case PARKING_ACTIVATE: name = TrackingName.EVENT_INBOX_PARKING_ACTIVATE; break;
                            case PARKING_ENTRY: name = TrackingName.EVENT_INBOX_PARKING_ENTRY; break;
                            case PARKING_EXIT: name = TrackingName.EVENT_INBOX_PARKING_EXIT; break;
                            case PARKING_SUSPEND_OVERDUE: name = TrackingName.EVENT_INBOX_PARKING_SUSPEND_OVERDUE; break;
                            case PARKING_OVERDUE: name = TrackingName.EVENT_INBOX_PARKING_OVERDUE; break;
                            case PARKING_REMOVE_AUTOPAY: name = TrackingName.EVENT_INBOX_PARKING_REMOVE_AUTOPAY; break;
                            case MEMBERSHIP_SUSPEND: name = TrackingName.MEMBERSHIP_SUSPEND; break;
                            case PROMOTION:
                            case UNKNOWN:
                                break;
                            default:
                                throw new UnmatchedBranchException(6);
                        }
                        // The event is logged as a view of EVENT_INBOX carrying the type's
                        // tracking value; the provider is cast to AnalyticsTracker.
                        if (name != null) {
                            AnalyticsProvider analytics = fragment.getAnalytics();
                            TrackingName viewEvent = TrackingName.EVENT_INBOX;
                            String trackingValue = name.getValue();
                            ((AnalyticsTracker) analytics).logViewItem(viewEvent, trackingValue);
                        }
                    }
                    // The read flag is set even when the fragment is gone, and the row at
                    // openCount is reported changed so the adapter redraws it.
                    inboxMessage.setRead(true);

                    inboxMessageAdapter.onItemChanged(this.openCount);
                }

                return;
            // Payment row click: target is the TicketInfo, payload the row binding, state the
            // PaymentSelectAdapter and openCount the row position.
            case 8:
                Intrinsics.checkNotNullParameter((Unit) o, "it");

                TicketInfo ticketInfo = (TicketInfo) this.target;
                boolean visible = ticketInfo.visible;

                // Only visible tickets react to a click.
                if (visible) {
                    ItemPaymentSelectBinding itemPaymentSelectBinding = (ItemPaymentSelectBinding) this.payload;
                    MaterialCheckBox checkBox2 = itemPaymentSelectBinding.selectCheckBox;

                    // A ticket that has not expired is checked and locked: disabling the checkbox
                    // and the row root stops a second click before the adapter marks position
                    // openCount selected; an expired ticket stays as it is.
                    if (!ticketInfo.expired || !visible) {
                        checkBox2.setChecked(true);
                        checkBox2.setEnabled(false);
                        itemPaymentSelectBinding.root.setEnabled(false);

                        PaymentSelectAdapter.selectItem(
                                (PaymentSelectAdapter) this.state,
                                this.openCount
                        );
                    }
                }

                return;
            // Any kind besides 7 and 8 lands here and expects the hosted-payment binding in
            // payload; the steps match case 8.
            default:
                Intrinsics.checkNotNullParameter((Unit) o, "it");

                ticketInfo = (TicketInfo) this.target;

                if (ticketInfo.visible) {
                    ItemPaymentSelectHostedBinding itemPaymentSelectHostedBinding = (ItemPaymentSelectHostedBinding) this.payload;
                    MaterialCheckBox checkBox3 = itemPaymentSelectHostedBinding.selectCheckBox;

                    if (!ticketInfo.expired) {
                        checkBox3.setChecked(true);
                        checkBox3.setEnabled(false);
                        itemPaymentSelectHostedBinding.root.setEnabled(false);

                        PaymentSelectAdapter.selectItem(
                                (PaymentSelectAdapter) this.state,
                                this.openCount
                        );
                    }
                }

                return;
        }
    }

    /**
     * Drops cells whose index cannot follow the cells before them in the column.
     */
    public final void prunePaths(MultiTypeHolder multiTypeHolder) {
        // A null holder is ignored; otherwise it must be a WrapGrid whose second holds the
        // column's cells.
        if (multiTypeHolder != null) {
            WrapGrid wrapGrid = (WrapGrid) multiTypeHolder;
            Cell[] cells = (Cell[]) wrapGrid.second;

            // Each cell is reset before assignCells so values from an earlier pass do not carry
            // over.
            for (Cell cell : cells) {
                if (cell != null) {
                    cell.reset();
                }
            }

            // target is the reference cell whose index is the exclusive upper bound for kept
            // cells.
            Cell target = (Cell) this.target;
            wrapGrid.assignCells(cells, target);

            Bounds bounds = (Bounds) wrapGrid.first;
            boolean reversed = wrapGrid.reversed;
            // The reversed flag picks which pair of Bounds ranges limits the walk; both ends are
            // turned into positions in cells by toRelativeIndex.
            Range startState = reversed ? bounds.forwardStart : bounds.backwardStart;
            Range endState = reversed ? bounds.forwardEnd : bounds.backwardEnd;

            int index = wrapGrid.toRelativeIndex((int) startState.value);
            int endIndex = wrapGrid.toRelativeIndex((int) endState.value);
            // lastIndex is the index of the last kept cell, starting at -1 so a first cell with
            // index 0 counts as consecutive; run counts kept cells sharing one index and maxRun
            // the longest run recorded at a step of one.
            int lastIndex = -1;
            int run = 0;
            int maxRun = 1;

            for (; index < endIndex; index++) {
                Cell cell = cells[index];
                if (cell != null) {
                    int cellIndex = cell.index;
                    int gap = cellIndex - lastIndex;
                    // Same index as the last kept cell: the run grows and the cell is kept.
                    if (gap == 0) {
                        run++;
                    } else {
                        // Next index in sequence: the cell is kept without further checks and the
                        // longest run is updated.
                        if (gap == 1) {
                            maxRun = Math.max(maxRun, run);
                            lastIndex = cell.index;
                        } else {
                            // A larger step is dropped if it goes backwards, reaches target's
                            // index, or exceeds the cell's position, since there would not be that
                            // many earlier slots to inspect.
                            if (gap < 0 || cellIndex >= target.index || gap > index) {
                                cells[index] = null;
                                continue;
                            }
                            // Long runs widen the stretch that must be empty: with maxRun 4 a gap
                            // of 3 becomes 3 * 2 = 6.
                            if (maxRun > 2) {
                                gap *= maxRun - 2;
                            }
                            // A scaled gap reaching the position drops the cell outright;
                            // otherwise the gap slots before it must all be empty. Example: at
                            // position 10 with lastIndex 3 and index 6, gap 3 checks cells[9],
                            // cells[8] and cells[7]; any non-null one drops the cell, otherwise
                            // lastIndex becomes 6.
                            boolean blocked = gap >= index;
                            for (int k = 1; k <= gap && !blocked; k++) {
                                blocked = cells[index - k] != null;
                            }
                            if (blocked) {
                                cells[index] = null;
                                continue;
                            }
                            lastIndex = cell.index;
                        }
                        // Any kept cell with a new index restarts the run at one.
                        run = 1;
                    }
                }
            }
        }
    }

    /**
     * Starts CameraThread if it is open but not running yet.
     */
    public final void ensureThreadStarted() {
        // state is the plain lock object made by the no-argument constructor; a null Handler in
        // target means the thread has not been started.
        synchronized (state) {
            if ((Handler) target == null) {
                // openCount must have been raised above zero by the caller before the thread can
                // start.
                if (openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                } else {
                    HandlerThread thread = new HandlerThread("CameraThread");
                    payload = thread;
                    // The thread is started before getLooper, which returns null for a thread that
                    // is not alive and otherwise waits until the looper is ready.
                    thread.start();
                    target = new Handler(((HandlerThread) payload).getLooper());
                }
            }
        }
    }

    /**
     * Posts to the camera thread, starting it first if needed.
     */
    public final void postToCameraThread(Runnable runnable) {
        // The same lock is held across start and post so the Handler cannot change in between;
        // Java monitors are reentrant, so the nested synchronized block in ensureThreadStarted
        // does not block.
        synchronized (state) {
            ensureThreadStarted();
            ((Handler) target).post(runnable);
        }
    }

    public final Long tryReadLong(TemporalQuery query) {
        try {
            // Boxes the value; on a DateTimeException a positive openCount yields null, while zero
            // or less rethrows it.
            Long nullable = Long.valueOf(((TemporalSource) target).getLong(query));
            return nullable;
        } catch (DateTimeException ex) {
            if (openCount <= 0) {
                throw ex;
            }
            return null;
        }
    }

    public final Object readValue(TemporalField field) {
        TemporalSource parsed = (TemporalSource) target;
        Object result = parsed.query(field);

        // A missing value throws only when openCount is exactly 0, so unlike tryReadLong a
        // negative openCount returns null here.
        if (result == null && openCount == 0) {
            throw new DateTimeException("Unable to extract value: " + parsed.getClass());
        }

        return result;
    }

    public final synchronized Task enqueueRequest(Section section) {
        // Logs only when the tag is loggable at level 3, which is Log.DEBUG.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(section.toString()));
        }

        // When the current Item refuses the section, a new Item bound to this dispatcher replaces
        // state and receives it; the method is synchronized so two callers cannot swap state at
        // once.
        if (!((Item) state).enqueue(section)) {
            Item item = new Item(this);

            state = item;
            item.enqueue(section);
        }

        // The caller gets the section's completion task.
        return section.completion.task;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // Kind 2: payload holds openCount + 2 columns; the row count is taken from the
                // first column, or from the last one if the first is null.
                MultiTypeHolder[] columns = (MultiTypeHolder[]) payload;
                MultiTypeHolder observer = columns[0];
                int adjustedIndex = openCount;

                if (observer == null) {
                    observer = columns[adjustedIndex + 1];
                }

                Formatter formatter = new Formatter();
                String formatString;

                try {
                    for (int row = 0;
                         row < ((Cell[]) observer.second).length;
                         row++) {
                        // Each row prints CW and its number, then one entry per column:
                        // index|span, or blanks for a missing column or cell. With openCount 1 a
                        // row could read "CW   0:   2|  1    |      4|  1".
                        formatter.format("CW %3d:", Integer.valueOf(row));

                        for (int column = 0;
                             column < adjustedIndex + 2;
                             column++) {
                            MultiTypeHolder columnHolder = columns[column];
                            if (columnHolder == null) {
                                formatter.format("    |   ");
                            } else {
                                Cell cell = ((Cell[]) columnHolder.second)[row];
                                if (cell == null) {
                                    formatter.format("    |   ");
                                } else {
                                    formatter.format(" %3d|%3d", Integer.valueOf(cell.index), Integer.valueOf(cell.span));
                                }
                            }
                        }

                        formatter.format("%n");
                    }

                    formatString = formatter.toString();
                } catch (Throwable tx) {
                    // On a failure the formatter is still closed, any close failure is attached as
                    // suppressed to the original, and the original is rethrown.
                    try {
                        throw tx;
                    } finally {
                        try {
                            formatter.close();
                        } catch (Throwable closeError) {
                            tx.addSuppressed(closeError);
                        }
                    }
                }

                formatter.close();
                return formatString;
            case 10:
                // Kind 10 describes the wrapped temporal.
                return ((TemporalSource) target).toString();
        }

        // All other kinds fall back to Object.toString.
        return super.toString();
    }

    /**
     * Builds the click handlers for kinds 7, 8 and others; the caller picks kind and must supply
     * the slot types that branch of accept casts to.
     */
    public TaskDispatcher(Object target, ViewBinding binding, Object state, int openCount, int kind) {
        this.kind = kind;

        this.target = target;
        this.payload = binding;
        this.state = state;
        this.openCount = openCount;
    }

    public TaskDispatcher(Context context, ScheduledExecutorService executor) {
        kind = 0;

        // state starts with an Item bound to this dispatcher, which enqueueRequest replaces when
        // it refuses a section.
        this.state = new Item(this);

        this.openCount = 1;
        this.payload = executor;
        // Keeping the application context means the shared instance does not hold on to the
        // caller's Activity.
        Context appContext = context.getApplicationContext();
        this.target = appContext;
    }

    /**
     * Camera-thread form: openCount 0 keeps ensureThreadStarted throwing until a caller raises it,
     * and the fresh Object serves only as the lock.
     */
    public TaskDispatcher() {
        kind = 5;
        openCount = 0;

        this.state = new Object();
    }

    /**
     * Column-table form: payload gets cell.size + 2 slots, e.g. size 5 gives 7 columns, all of
     * which toString prints.
     */
    public TaskDispatcher(Cell cell, Bounds bounds) {
        kind = 2;

        this.target = cell;
        int runway = cell.size;
        this.openCount = runway;
        this.state = bounds;
        this.payload = new MultiTypeHolder[runway + 2];
    }

    /**
     * Applies the parse context's chronology and zone overrides to the temporal, keeping the
     * result in target, the field values in payload and the position in state.
     */
    public TaskDispatcher(TemporalSource temporal, ParsedContext context) {
        kind = 10;

        Chronology overrideChrono = context.chrono;
        ZoneId overrideZone = context.zone;
        if (overrideChrono != null || overrideZone != null) {
            Chronology temporalChrono = (Chronology) temporal.query(TemporalQueries.chronology);
            ZoneId temporalZone = (ZoneId) temporal.query(TemporalQueries.zoneId);
            LocalDate effectiveDate = null;
            // Overrides equal to what the temporal already reports are dropped, so when nothing
            // differs the temporal is stored unchanged.
            if (Validation.equal(temporalChrono, overrideChrono))
                overrideChrono = null;
            if (Validation.equal(temporalZone, overrideZone))
                overrideZone = null;

            if (overrideChrono != null || overrideZone != null) {
                Chronology effectiveChrono = overrideChrono != null ? overrideChrono : temporalChrono;

                ZoneId effectiveZone = overrideZone != null ? overrideZone : temporalZone;
                if (overrideZone != null) {
                    // A temporal with INSTANT_SECONDS is moved to the override zone as a
                    // ZonedDateTime at the same instant, and the constructor returns without
                    // building a ResolvedTemporal.
                    if (temporal.isSupported(ChronoField.INSTANT_SECONDS)) {
                        Chronology instantChrono = effectiveChrono == null ? IsoChronology.INSTANCE : effectiveChrono;
                        Instant instant = Instant.from(temporal);
                        ((IsoChronology) instantChrono).getClass();
                        Validation.requireNonNull(instant, "instant");

                        temporal = ZonedDateTime.create(instant.seconds, instant.nanos, overrideZone);
                        this.target = temporal;
                        this.payload = context.fieldValues;
                        this.state = context.position;

                        return;
                    }

                    // Zone rules with a fixed offset are replaced by that offset taken at the
                    // epoch; if the rules cannot be loaded the zone is used as given.
                    ZoneId normalizedZone;
                    try {
                        ZoneRules rules = overrideZone.getRules();
                        if (rules.isFixedOffset()) {
                            normalizedZone = rules.getOffset(Instant.EPOCH);
                        } else {
                            normalizedZone = overrideZone;
                        }
                    } catch (ZoneRulesException ex) {
                        normalizedZone = overrideZone;
                    }
                    ZoneId temporalOffset = (ZoneId) temporal.query(TemporalQueries.zone);
                    // A fixed-offset override that differs from the temporal's own offset is rejected.
                    if (!(normalizedZone instanceof ZoneRegion) && temporalOffset != null && !(temporalOffset instanceof ZoneRegion) && !normalizedZone.equals(temporalOffset)) {
                        throw new DateTimeException("Invalid override zone for temporal: " + overrideZone + " " + temporal);
                    }
                }

                if (overrideChrono != null) {
                    // A chronology override reads the date through LocalDate.from when EPOCH_DAY
                    // is available; otherwise a temporal with no supported date field passes with
                    // effectiveDate null, while any supported date field throws unless the
                    // override is ISO and the temporal had no chronology.
                    if (temporal.isSupported(ChronoField.EPOCH_DAY)) {
                        ((IsoChronology) effectiveChrono).getClass();
                        effectiveDate = LocalDate.from(temporal);
                    } else if (overrideChrono != IsoChronology.INSTANCE || temporalChrono != null) {
                        for (ChronoField field : ChronoField.values()) {
                            if (field.isDateBased() && temporal.isSupported(field)) {
                                throw new DateTimeException("Invalid override chronology for temporal: " + overrideChrono + " " + temporal);
                            }
                        }
                    }
                }
                // Wraps the date, the original temporal, chronology and zone; the date, chronology
                // and zone may each be null.
                temporal = new ResolvedTemporal(effectiveDate, temporal, effectiveChrono, effectiveZone);
            }
        }

        this.target = temporal;
        this.payload = context.fieldValues;
        this.state = context.position;
    }

    /**
     * Stores the slot, checkpoint, payload and count as given.
     */
    public TaskDispatcher(int openCount, Slot slot, Checkpoint checkpoint, Payload payload) {
        kind = 1;

        this.target = slot;
        this.openCount = openCount;
        this.payload = payload;
        this.state = checkpoint;
    }

    /**
     * Bucket form: the nine SparseIntArray slots start null, which incrementBucket treats as
     * nothing to count; state gets a MessageQueue bound to this dispatcher.
     */
    public TaskDispatcher(int bucketCount) {
        kind = 6;

        this.target = new SparseIntArray[9];
        this.payload = new ArrayList<>();
        this.state = new MessageQueue(this);
        this.openCount = bucketCount;
    }
}
