/*
 * Serves paged items to a RecyclerView from a store object that the constructor builds field by
 * field. Subclasses inflate bindings through createBinding, and onBindViewHolder hands each
 * non-null item to bindWithState as a Parcelable. The item is read from the store's presenter
 * while a flag held in store.d is raised. submitData starts collection of new paging data in a
 * lifecycle's coroutine scope and tags it with a rising generation number. State restoration
 * starts as PREVENT, and enableStateRestore can switch it to ALLOW once.
 */
package app.adapter;

import Ag.M_2;
import Ag.T_2;
import Ag.U_2;
import Ag.Z_2;
import Ag.a0_2;
import Ag.h_2;
import Ag.k0_2;

import Bg.y_2;

import Cg.o_2;

import kotlinx.coroutines.CoroutineDispatcher;

import G5.n4_2;

import Oe.m_2;

import Te.l_2;

import U0.D_2;

import X0.S0_2;
import X0.T0_2;
import X0.i_2;
import X0.t_2;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy;
import androidx.recyclerview.widget.p_2;

import kotlin.jvm.internal.Intrinsics;

import dispatch.DispatchLambda;

import observable.ObservableValue;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import xg.A_2;
import kotlinx.coroutines.Dispatchers;
import xg.w_2;
import androidx.viewbinding.ViewBinding;

/**
 * Re-usable paging-adapter with multiple custom-data capabilities.
 *
 * <p>The following steps need to be done to integrate this adapter:
 * <ul>
 *   <li>Implement [createBinding].
 *   <p>Here you will need to inflate and return the view-binding for the
 * given view type using the given [LayoutInflater].</li>
 *   <li>Implement [bindWithState].
 *   <p>Here you will need to retrieve the view-binding of the given
 * [BindingStateViewHolder] and bind the given state to it.</li>
 * </ul>
 */
abstract public class StatefulPagingAdapter extends RecyclerView.Adapter {

    /**
     * enableStateRestore sets this to true; once it is true, later calls to that method leave the
     * policy alone.
     */
    public boolean restorePending;

    /**
     * Set on attach and cleared on detach; getSpanCount falls back to 1 while this is null.
     */
    public RecyclerView recyclerView;

    /**
     * The current {@link n4_2} instance of this adapter.
     */
    public final n4_2 store;

    /**
     * Context used to obtain the {@link LayoutInflater} for new view holders.
     */
    public final Context context;

    public final ObservableValue loadStateSource;

    public final ObservableValue loadStateTarget;

    /**
     * Every store field is assigned before this.store is set at the end of this block, because
     * addLoadStateListener reads this.store further down.
     */
    public StatefulPagingAdapter(Context context, p_2 pagingSource) {
        super();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        yg.d_2 mainDispatcher = o_2.a;
        CoroutineDispatcher workerDispatcher = Dispatchers.getDefault();

        // Set up the paging differ of this adapter.
        Ya.b_2 updateCallback = new Ya.b_2(11, this);
        n4_2 differ = new n4_2();
        differ.a = pagingSource;
        differ.b = updateCallback;
        differ.c = workerDispatcher;
        // The flag starts as FALSE; onBindViewHolder casts it to k0_2 and toggles it around each
        // item lookup.
        differ.d = a0_2.b(Boolean.FALSE);
        X0.e_2 presenter = new X0.e_2(differ, mainDispatcher);
        differ.e = presenter;
        // Generation counter starting at 0, so the first submitData call uses 1.
        differ.k = new AtomicInteger(0);
        U_2 loadStates = presenter.i;
        h_2 loadStateFlow = a0_2.e(new M_2(loadStates, 0), -1);
        X0.h_2 mappedFlow = new X0.h_2(loadStateFlow, null, differ);
        Ag.k_2 flow = new Ag.k_2(2, mappedFlow);
        CoroutineDispatcher flowDefaultDispatcher = Dispatchers.getDefault();
        yg.d_2 flowContext = o_2.a;
        // Throws IllegalArgumentException when flowContext holds an element under key w_2.b; the
        // message says a job is not allowed.
        if (flowContext.q(w_2.b) != null) {
            String message = ("Flow context cannot contain job in it. Had " + flowContext).toString();
            throw new IllegalArgumentException(message);
        }
        if (!Intrinsics.areEqual(flowContext, l_2.a) && (Object) flow instanceof y_2) {
            Bg.c_2.a((y_2) (Object) flow, flowContext, 0, null, 6);
        }
        Z_2 dataChanges = presenter.j;
        new T_2(dataChanges);
        // Stays null until the first addLoadStateListener call stores store.h in it.
        differ.f = new AtomicReference<>(null);
        // Receives every listener passed to addLoadStateListener, in call order.
        differ.g = new CopyOnWriteArrayList<>();
        differ.h = new D_2(3, differ);
        X0.a_2 initialState = X0.a_2.b;
        differ.i = new m_2(initialState);
        differ.j = new T5.m_2(differ);
        this.store = differ;

        // Restoration is blocked from the start; only enableStateRestore changes this.
        this.setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
        this.registerAdapterDataObserver(new B6.o_2(1, this));

        // Must come after this.store is assigned, since addLoadStateListener dereferences it.
        this.addLoadStateListener(new T0_2(this));

        this.context = context;
        this.loadStateSource = new ObservableValue();
        this.loadStateTarget = new ObservableValue();

        // Registered last, after context and both observable fields are assigned.
        this.addLoadStateListener(new DispatchLambda(16, this));
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's own context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewBinding binding = createBinding(inflater, viewType, parent);
        return new BindingStateViewHolder(binding);
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater, int viewType, ViewGroup parent);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stands in for a null flag value before each attempt; each loop repeats until inGetItem.l
        // returns true.
        Cg.w_2 nullSymbol = Bg.c_2.b;
        BindingStateViewHolder stateHolder = (BindingStateViewHolder) holder;
        n4_2 store = this.store;
        k0_2 inGetItem = (k0_2) store.d;
        Object item;

        // The flag is raised while the item is fetched and lowered again afterwards.
        try {
            Object value;
            Boolean updated;
            do {
                value = inGetItem.getValue();
                updated = Boolean.TRUE;
                if (value == null) {
                    value = nullSymbol;
                }
            } while (!inGetItem.l(value, updated));
            item = ((X0.e_2) store.e).b(position);
        } finally {
            Object value;
            Boolean updated;
            do {
                value = inGetItem.getValue();
                updated = Boolean.FALSE;
                if (value == null) {
                    value = nullSymbol;
                }
            } while (!inGetItem.l(value, updated));
        }
        // A null item skips bindWithState, so the holder is left as it was.
        Parcelable state = (Parcelable) item;
        if (state != null) {
            this.bindWithState(stateHolder, state, position);
        }
    }

    public abstract void bindWithState(BindingStateViewHolder holder, Parcelable state, int position);

    @Override
    public final long getItemId(int position) {
        // Returns -1 for every position.
        return -1L;
    }

    @Override
    public final int getItemCount() {
        // The count comes from the presenter rather than from a list kept in this adapter.
        return ((X0.e_2) this.store.e).c.e();
    }

    /**
     * The first call registers store.h with the presenter's listener list. If the presenter
     * already holds a current value, that call also invokes store.h with it. Every call appends
     * the given listener to store.g, and the same listener passed twice is added twice.
     */
    public final void addLoadStateListener(kotlin.jvm.functions.Function1 listener) {
        n4_2 store = this.store;
        AtomicReference registeredListener = (AtomicReference) store.f;
        // The differ's own listener is registered with the presenter only once.
        if (registeredListener.get() == null) {
            D_2 differListener = (D_2) store.h;
            registeredListener.set(differListener);
            X0.e_2 presenter = (X0.e_2) store.e;
            P6.a_2 loadStates = presenter.d;
            ((CopyOnWriteArrayList) loadStates.c).add(differListener);
            t_2 current = (t_2) ((k0_2) loadStates.d).getValue();
            if (current != null) {
                differListener.invoke(current);
            }
        }
        ((CopyOnWriteArrayList) store.g).add(listener);
    }

    /**
     * Submits the given paging-data, collected within the coroutine scope of
     * the given lifecycle.
     *
     * @param lifecycle  The lifecycle within the context the given [pagingData]
     *                   should be collected.
     * @param pagingData The paging-data to collect.
     */
    public final void submitData(Lifecycle lifecycle, S0_2 pagingData) {
        n4_2 store = this.store;
        // Each call raises the counter, so the third submission passes 3 to i_2 along with the
        // paging data.
        int generation = ((AtomicInteger) store.k).incrementAndGet();
        // Launched in the lifecycle's coroutine scope, which ties the collection to that
        // lifecycle.
        A_2.p(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), null, null, new i_2(store, generation, pagingData, null), 3);
    }

    /**
     * Current span-count or 1 if none could be found.
     */
    public final int getSpanCount() {
        RecyclerView recyclerView = this.recyclerView;
        GridLayoutManager manager = null;
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }
        if (layoutManager instanceof GridLayoutManager) {
            manager = (GridLayoutManager) layoutManager;
        }
        // Reads the manager's q field directly; an unattached adapter or a non-grid layout gives
        // 1.
        return manager != null ? manager.q : 1;
    }

    /**
     * Acts only when the policy is PREVENT and no switch is pending. The first call sets ALLOW,
     * and every later call does nothing.
     */
    public static final void enableStateRestore(StatefulPagingAdapter adapter) {
        if (adapter.getStateRestorationPolicy() == StateRestorationPolicy.PREVENT) {
            if (!adapter.restorePending) {
                StateRestorationPolicy policy = StateRestorationPolicy.ALLOW;
                adapter.restorePending = true;
                adapter.setStateRestorationPolicy(policy);
            }
        }
    }
}
