/*
 * Coroutine body that moves the detail fragment's detailsPager to the page index held in the view
 * model's selectedPage. MyCarDetailStateHandler case 8 hands a new one to A_2.p after refreshing
 * both pager adapters.
 */
package app.mycar.ui;

import com.weldavik.app.databinding.FragmentMyCarDetailsBinding;
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class MyCarDetailPageSyncCoroutine extends SuspendLambda implements Function2 {
    public final MyCarDetailFragment fragment;

    public MyCarDetailPageSyncCoroutine(MyCarDetailFragment myCarDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = myCarDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh copy bound to the given continuation, keeping the same fragment.
        return new MyCarDetailPageSyncCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored by create, and invokeSuspend runs at once with Unit. Its
        // result is dropped, so invoke returns Unit.
        MyCarDetailPageSyncCoroutine coroutine = (MyCarDetailPageSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MyCarDetailFragment myCarDetailFragment = this.fragment;
        FragmentMyCarDetailsBinding binding = MyCarDetailFragment.getBinding(myCarDetailFragment);
        Object selectedPage = myCarDetailFragment.getParkingViewModel().selectedPage.d();
        // If d() returns null, checkNotNull throws before the pager is touched. The body has no
        // suspension point, so it completes in one call.
        Intrinsics.checkNotNull(selectedPage);
        int intValue = ((Number) selectedPage).intValue();
        binding.detailsPager.setCurrentItem(intValue);
        return Unit.INSTANCE;
    }
}
