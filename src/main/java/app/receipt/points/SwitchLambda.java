/*
 * Packs fourteen unrelated one-argument callbacks into one Function1 class, with kind choosing the
 * case and receiver supplying the object it acts on. Each case casts receiver and p1 to the types
 * it expects, so a kind paired with the wrong receiver or argument fails with ClassCastException.
 * Most cases return Unit after a side effect. Cases 1 and 12 return a Boolean, and cases 3, 6 and
 * 8 return a value they build.
 */
package app.receipt.points;

import app.adapter.BaseBindingAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.viewbinding.ViewBinding;

import app.lambda.CollectionSizes;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentReceiptTutorialTncBinding;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.receipt.PointsRegistrationFragment;
import com.weldavik.app.view.receipt.form.ReceiptShopListFragment;
import com.weldavik.app.view.receipt.scan.BraleVoActivity;
import com.weldavik.app.view.receipt.scan.BraleVoPreviewFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialTNCFragment;
import com.weldavik.app.view.register.base.BaseRegisterFragment;

import app.di2.AppConstants;
import app.di2.AppPreferences;
import app.di2.UserSession;

import coroutines.ResumableContinuation;

import descriptors.DefaultPackageViewFactory;
import descriptors.LazyPackageView;
import descriptors.ModuleImpl;

import app.lifecycle.observer.SingleUseValue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import app.transaction.TransactionShop;

import modules.InboxCategoryMapping;

import names.QualifiedName;

import prefs.PreferenceProperty;

import ranges.IndexRange;

import reflection.JavaClassInfo;

import scan.ReceiptScanCallback;

import app.ui.adapters.ShopListAdapter;

import storage.StorageProvider;

import tasks.CancellableTask;

import text.StringSlices;

import typeinfo.TypeHolder;

import types.TypeVariance;

import viewmodel.PointsRegistrationViewModel;

import work.JobFuture;

public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object receiver;

    public SwitchLambda(int kind, Object receiver) {
        // The arity of 1 passed to Lambda matches invoke's single parameter.
        super(1);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean z;
        switch (this.kind) {
            case 0:
                Boolean it = (Boolean) p1;
                // A null Boolean throws here; false leaves the view model untouched, and true sets
                // success to 1.
                Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    ((PointsRegistrationViewModel) ((PointsRegistrationFragment) this.receiver).pointsViewModel.getValue()).success.setValue(1);
                }
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Number) p1).intValue();
                Integer num = ((TransactionShop) ((ShopListAdapter) this.receiver).items.get(intValue)).getApiStoreId();
                // True only for a store id of exactly -1; a null id or any other number, such as
                // 5, gives false. The index must lie within items.
                return Boolean.valueOf(num != null && num.intValue() == -1);
            case 2:
                int intValue2 = ((Number) p1).intValue();
                Unit unit = Unit.INSTANCE;
                ReceiptShopListFragment receiptShopListFragment = (ReceiptShopListFragment) this.receiver;
                BaseBindingAdapter baseBindingAdapter = receiptShopListFragment.adapter;
                List list;
                // Stops early only when the adapter's items list exists and is empty. A null
                // adapter or a null list passes this check but then finds no shop below.
                if (baseBindingAdapter == null || (list = baseBindingAdapter.items) == null || !list.isEmpty()) {
                    BaseBindingAdapter baseBindingAdapter2 = receiptShopListFragment.adapter;
                    if (baseBindingAdapter2 != null) {
                        List list2 = baseBindingAdapter2.items;
                        TransactionShop shop = list2 != null ? (TransactionShop) list2.get(intValue2) : null;
                        if (shop != null) {
                            Integer apiStoreId = shop.getApiStoreId();
                            // Only a shop whose api store id is -1 changes the views; any other
                            // shop leaves them as they are.
                            if (apiStoreId != null && apiStoreId.intValue() == -1) {
                                ArrayList shopViews = receiptShopListFragment.shopViews;
                                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(shopViews));
                                for (MaterialTextView materialTextView : (ArrayList<MaterialTextView>) shopViews) {
                                    // A view is disabled when its text equals the shop's English
                                    // name in lower case, and enabled otherwise. For a name
                                    // Market, a view reading market is disabled, while one reading
                                    // Market stays enabled because the match is exact.
                                    if (!Intrinsics.areEqual(materialTextView.getText().toString(), shop.getLocalizedStoreName(Locale.ENGLISH).toLowerCase(Locale.ENGLISH))) {
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                    materialTextView.setEnabled(z);
                                    arrayList.add(unit);
                                }
                            }
                        }
                    }
                    return unit;
                }
                return unit;
            case 3:
                InboxCategoryMapping module = (InboxCategoryMapping) p1;
                // The module must be non-null; the array type is built as invariant over the
                // receiver's type.
                Intrinsics.checkNotNullParameter(module, "module");
                return module.getTypes().arrayTypeOf(TypeVariance.INVARIANT, ((TypeHolder) this.receiver).getType());
            case 4:
                ((UserSession) ((BraleVoActivity) this.receiver).getUserConfig()).getClass();
                AppPreferences appPreferences = AppPreferences.instance;
                appPreferences.getClass();
                PreferenceProperty delegate = AppPreferences.braleVoFlag;
                // Index 8 must match braleVoFlag's position in delegatedProperties, or the
                // wrong property metadata is passed.
                KProperty property = AppPreferences.delegatedProperties[8];
                // Writes false to the braleVoFlag preference through its delegate.
                delegate.setValue(appPreferences, Boolean.FALSE, property);
                return Unit.INSTANCE;
            case 5:
                Boolean it2 = (Boolean) p1;
                Intrinsics.checkNotNull(it2);
                boolean booleanValue = it2.booleanValue();
                BraleVoPreviewFragment braleVoPreviewFragment = (BraleVoPreviewFragment) this.receiver;
                // Either branch throws if fragmentCallback was never set. True navigates by the
                // action id; false finishes the activity with the captured bitmap and rotation,
                // and does nothing when either is still null.
                if (booleanValue) {
                    ReceiptScanCallback callback = braleVoPreviewFragment.fragmentCallback;
                    if (callback != null) {
                        BaseActivity.navigate((BraleVoActivity) callback, new ActionOnlyNavDirections(2131427436));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                } else {
                    ReceiptScanCallback callback2 = braleVoPreviewFragment.fragmentCallback;
                    if (callback2 != null) {
                        // The bitmap and rotation are read from the shared view model at the
                        // moment this callback runs.
                        Bitmap bitmap = (Bitmap) braleVoPreviewFragment.getSharedViewModel().capturedBitmap.getValue();
                        if (bitmap != null) {
                            Float rotation = (Float) braleVoPreviewFragment.getSharedViewModel().imageRotation.getValue();
                            if (rotation != null) {
                                float floatValue = rotation.floatValue();
                                ((BraleVoActivity) callback2).finishWithResult(bitmap, floatValue);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Returns the part of the receiver text that the given index range covers.
                return StringSlices.substring((CharSequence) this.receiver, (IndexRange) p1);
            case 7:
                // Reads value directly instead of calling take(), so the event is not consumed; a
                // null value throws at booleanValue().
                Boolean bool = (Boolean) ((SingleUseValue) p1).value;
                ViewBinding viewBinding = ((ReceiptTutorialTNCFragment) this.receiver).binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentReceiptTutorialTncBinding) viewBinding).text.bind(bool.booleanValue());
                return Unit.INSTANCE;
            case 8:
                QualifiedName fqName = (QualifiedName) p1;
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                ModuleImpl moduleImpl = (ModuleImpl) this.receiver;
                ((DefaultPackageViewFactory) moduleImpl.packageViewFactory).getClass();
                StorageProvider storageManager = moduleImpl.storageManager;
                // storageManager must be non-null, or checkNotNullParameter throws before anything
                // is built.
                Intrinsics.checkNotNullParameter(storageManager, "storageManager");
                // A new LazyPackageView is made for every name requested, and all of them share
                // the module's storage manager.
                return new LazyPackageView(moduleImpl, fqName, storageManager);
            case 9:
                Throwable th = (Throwable) p1;
                JobFuture jobFuture = (JobFuture) this.receiver;
                // Null means normal completion, which requires the future to be done already, or
                // IllegalArgumentException is thrown. Cancellation cancels the future with true.
                // Any other error is stored unwrapped by one level, so a wrapper whose cause is an
                // IOException stores the IOException.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        jobFuture.future.cancel(true);
                    } else {
                        jobFuture.future.setException(th.getCause() != null ? th.getCause() : th);
                    }
                } else if (!jobFuture.future.isDone()) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                return Unit.INSTANCE;
            case 10:
                ((CancellableTask) this.receiver).cancel(false);
                return Unit.INSTANCE;
            case 11:
                Boolean it3 = (Boolean) p1;
                Intrinsics.checkNotNull(it3);
                // Only true opens the configured playStoreUrl with an ACTION_VIEW intent; a null
                // Boolean throws.
                if (it3.booleanValue()) {
                    BaseRegisterFragment baseRegisterFragment = (BaseRegisterFragment) this.receiver;
                    baseRegisterFragment.getParentActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((AppConstants) baseRegisterFragment.getParentActivity().getAppConfig()).playStoreUrl)));
                }
                return Unit.INSTANCE;
            case 12:
                Method method = (Method) p1;
                z = false;
                // Keeps non-synthetic methods, except that for enum classes it drops values() with
                // no parameters and valueOf(String). So an enum's values(int) is kept, while a
                // synthetic method is always dropped.
                if (!method.isSynthetic()) {
                    if (((JavaClassInfo) this.receiver).javaClass.isEnum()) {
                        String methodName = method.getName();
                        if (Intrinsics.areEqual(methodName, "values")) {
                            if (method.getParameterTypes().length != 0) {
                                z = true;
                            }
                        } else if (!Intrinsics.areEqual(methodName, "valueOf") || !Arrays.equals(method.getParameterTypes(), new Class[]{String.class})) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Ignores the throwable, even when it is non-null, and resumes the continuation
                // with Unit.
                Throwable th2 = (Throwable) p1;
                Unit unit2 = Unit.INSTANCE;
                ((ResumableContinuation) this.receiver).resumeWith(unit2);
                return unit2;
        }
    }
}
