/*
 * A coroutine body that refreshes the car detail screen's time labels from the car's time until
 * cut-off. create copies the captured car and fragment into a fresh instance for each
 * continuation, invoke builds and runs that copy, and invokeSuspend does all the work in one pass
 * without suspending. A negative value shows the overdue label and hides the remaining label, and
 * zero or more does the reverse. The duration label is always shown, with its text chosen by the
 * value's sign and size.
 */
package app.mycar.ui;

import android.widget.TextView;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.FragmentMyCarDetailsBinding;
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.LogUtil;

import kotlin.ResultKt;
import ext.TextViewHelper;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.jvm.functions.Function2;

import app.parking.Car;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MyCarDurationUpdate extends SuspendLambda implements Function2 {
    public final Car dataSource;
    public final MyCarDetailFragment fragment;

    public MyCarDurationUpdate(Car car, MyCarDetailFragment myCarDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.dataSource = car;
        this.fragment = myCarDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MyCarDurationUpdate(this.dataSource, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MyCarDurationUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        long timeUntilCutOff = this.dataSource.getTimeUntilCutOff();
        MyCarDetailFragment myCarDetailFragment = this.fragment;
        FragmentMyCarDetailsBinding binding = MyCarDetailFragment.requireBinding(myCarDetailFragment);
        // Zero counts as on time, not as overdue.
        boolean overdue = timeUntilCutOff < 0;
        TextView textView = binding.overdueLabel;
        if (overdue) {
            ViewVisibilityKt.show(textView);
            textView.setText(myCarDetailFragment.formatString(2132017768));
            TextViewHelper.apply(textView, null);
        } else {
            ViewVisibilityKt.hide(textView);
        }
        boolean onTime = timeUntilCutOff >= 0;
        DSTextView remainingView = binding.remainingLabel;
        if (onTime) {
            ViewVisibilityKt.show(remainingView);
        } else {
            ViewVisibilityKt.hide(remainingView);
        }
        TextView textView2 = binding.durationLabel;
        ViewVisibilityKt.show(textView2);
        // Picks one of four texts. Values from 0 to 60000 wrap the duration in one format string,
        // and values above 60000 show the plain duration. Negative values use the absolute value
        // in one of two format strings, split at the same 60000 threshold. For example, -120000
        // has an absolute value above 60000, so it uses the last string with 120000 formatted
        // using the true flag.
        textView2.setText(timeUntilCutOff >= 0 ? timeUntilCutOff <= 60000 ? myCarDetailFragment.formatString(2132017774, LogUtil.formatDuration(false, timeUntilCutOff)) : LogUtil.formatDuration(false, timeUntilCutOff) : Math.abs(timeUntilCutOff) <= 60000 ? myCarDetailFragment.formatString(2132017787, LogUtil.formatDuration(true, Math.abs(timeUntilCutOff))) : myCarDetailFragment.formatString(2132017786, LogUtil.formatDuration(true, Math.abs(timeUntilCutOff))));
        return Unit.INSTANCE;
    }
}
