/*
 * Routes many unrelated callbacks through one class: button reactions for several screens, layout
 * helpers that work on the target's child views, loader and fetcher factories, logging of
 * profile-install results, rope balancing, crypto provider lookup, view-model creation and Java
 * class-descriptor lookup. Two fields carry all the state: kind picks a branch where a method
 * switches on it, and target holds the object the work is done on. The constructors set both
 * fields, and the single-int one builds the target itself for several kinds. Most methods cast
 * target to their own type, so a method only works on an instance whose target matches it. For
 * example, pushBalanced needs the Stack built for kind 1, and getCachedPattern needs the
 * CacheConfig built by the default branch.
 */
package app.util;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.leanback.widget.U_2;
import androidx.leanback.widget.l_2;
import androidx.leanback.widget.m_2;
import androidx.leanback.widget.o_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.sdk.app.AuthTask;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.n_2;
import com.weldavik.app.databinding.FragmentMyCarDetailsBinding;
import com.weldavik.app.databinding.FragmentOtpBinding;
import com.weldavik.app.view.otp.base.BaseOTPFragment;
import com.weldavik.app.view.parking.base.BaseParkingSettingFragment;
import com.weldavik.app.view.parking.coupon.ParkingCouponSelectCarFragment;
import com.weldavik.app.view.parking.coupon.ParkingCouponsFragment;
import com.weldavik.app.view.parking.mycar.MyCarListFragment;
import com.weldavik.app.view.parking.mycar.MyCarPaymentEmptyFragment;
import com.weldavik.app.view.parking.mycar.MyCarPaymentSelectionFragment;
import com.weldavik.app.view.parking.mycar.MyCarUseCouponDialog;
import com.weldavik.app.widget.base.menu.NavigationDrawer;

import app.analytics2.EventForwarder;
import app.core.AnalyticsTracker;
import app.dispatch2.CallbackDispatcher;
import app.formatters.FormatterHolder;
import app.lambda.CollectionUtils;
import app.parking2.ViewEventDispatcher;
import app.screen.TrackingName;
import app.view.InsetsListener;
import app.view.ViewRegistry;
import app.view.WindowInsetsData;
import app.viewmodel.NotifyFinishedTask;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.ValidatePriceCoroutine;

import analytics.Analytics;
import assembly.ModuleService;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import bytes.ByteString;
import bytes.RopeByteString;
import cache.CacheConfig;
import kotlin.jvm.internal.Intrinsics;
import rx.ClickConsumer;
import coroutines.CoroutineLauncher;
import crypto.EngineSource;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import diagnostics.InstallDiagnostics;
import dispatch.EventSink;
import engine.EngineFactory;
import engine.TaskCallback;
import factory.ObjectFactory;
import flow.HintFlow;
import fragments.PackageFragmentProvider;
import inject.ValueSource;
import javapackages.JavaPackageFragment;
import javapackages.JavaPackageScope;
import javastructure.JavaClassRef;
import androidx.lifecycle.viewmodel.CreationExtras;
import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ScrollListener;
import loaders.UriFetcherFactory;
import loadersimpl.DispatchLoader;
import lookup.LookupLocation;
import modules.ModuleConfig;
import names.FqName;
import nav.NavigationUtils;
import paging.HintState;
import paging.LoadType;
import payment.PaymentSelectionTask;
import payment.PaymentSelectionViewModel;
import providers.InstanceProvider;
import reflect.KotlinClass;
import scheduler.Flag;
import scheduler.PriorityConfig;
import scheduler.SchedulerConfig;
import scheduling.Priority;
import scopes.MemberScope;
import services.ServiceConfig;
import sources.SourceKind;
import state.StateCache;
import support.ClassMapper;
import support.FragmentNavigationKt;
import support.ModulePair;
import text.Strings;
import time.Clock;
import time.Clocks;
import timeformat.DateTimeFormatter;
import timeformat.DateTimeFormatterBuilder;
import viewmodels.ViewModelStoreAccess;
import viewstate.ViewStateHolder;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import javax.crypto.NoSuchPaddingException;

/**
 * Because the class implements many callback interfaces, one instance can be passed wherever any
 * of them is expected. The interface method that gets called decides how target is cast and used.
 */
public final class ActionHandler implements TaskCallback, ClickConsumer, InstanceProvider, EngineSource, ObjectFactory, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, InsetsListener, FormatterHolder, InstallDiagnostics {
    // Selects which of the handler's behaviours this instance provides.
    public final int kind;
    /**
     * Receives a caller's object, a view-model store wrapper, an event sink or an object built by
     * the single-int constructor. Its runtime type must suit whichever method is called, or that
     * method's cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target ready-made and checks nothing, so matching kind and target to the method
     * that will be called is up to the caller.
     */
    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Ignores kind and always passes target to AuthTask.a, so this callback needs an AuthTask
        // target.
        AuthTask.a((AuthTask) this.target);
    }

    @Override
    public final void accept(Object obj) {
        // Every branch first requires obj to be a non-null Unit. Any kind not listed, including
        // those set by the other constructors, falls to the default branch and treats target as a
        // MyCarUseCouponDialog.
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((NavigationDrawer) this.target).closeDrawer();
                return;
            case 5:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BaseOTPFragment baseOTPFragment = (BaseOTPFragment) this.target;
                // Nothing happens unless the OTP field currently has focus. The binding is then
                // read again through the field and null-checked before each use.
                if (BaseOTPFragment.requireBinding(baseOTPFragment).otpField.isFocused()) {
                    ViewBinding textBinding = ((BaseOTPFragment) this.target).binding;
                    Intrinsics.checkNotNull(textBinding);
                    CharSequence text = ((FragmentOtpBinding) textBinding).otpField.getText();
                    // Only an entry of exactly six characters is cleared. "123456" becomes empty,
                    // while "12345", null text or an empty field are left as they are.
                    if (text != null && text.length() == 6) {
                        ViewBinding clearBinding = ((BaseOTPFragment) this.target).binding;
                        Intrinsics.checkNotNull(clearBinding);
                        ((FragmentOtpBinding) clearBinding).otpField.setText("");
                        return;
                    }
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((BaseParkingSettingFragment) this.target).setupSubclassContent();
                return;
            case 13:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                FragmentNavigationKt.findNavController((ParkingCouponSelectCarFragment) this.target).navigateUp();
                return;
            case 14:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((ParkingCouponsFragment) this.target).goBack();
                return;
            case 23:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ViewPager2 viewPager2 = ((FragmentMyCarDetailsBinding) this.target).detailsPager;
                // Steps the pager back one page and clamps at the first page. From page 3 it goes
                // to 2, and from page 0 the computed -1 is raised back to 0, so the call becomes a
                // no-op.
                int currentItem = viewPager2.getCurrentItem() - 1;
                if (currentItem < 0) {
                    currentItem = 0;
                }
                viewPager2.setCurrentItem(currentItem);
                return;
            case 24:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                MyCarListFragment myCarListFragment = (MyCarListFragment) this.target;
                Analytics analytics = myCarListFragment.getAnalytics();
                TrackingName eventName = TrackingName.EVENT_PARKING_ADD_CAR;
                ((AnalyticsTracker) analytics).track(eventName, "");
                ParkingViewModel parkingViewModel = myCarListFragment.getParkingViewModel();
                // The view model's viewModelScope is passed together with a new
                // NotifyFinishedTask, so the task belongs to the view model rather than to the
                // fragment.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(parkingViewModel), null, null, new NotifyFinishedTask(parkingViewModel, null), 3);
                return;
            case 25:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                NavigationUtils.findNavController((MyCarPaymentEmptyFragment) this.target).navigateUp();
                return;
            case 26:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                PaymentSelectionViewModel selectionViewModel = ((MyCarPaymentSelectionFragment) this.target).getSelectionViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(selectionViewModel), null, null, new PaymentSelectionTask(selectionViewModel, null), 3);
                return;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                MyCarUseCouponDialog myCarUseCouponDialog = (MyCarUseCouponDialog) this.target;
                // The dialog navigates up before the view model is read and the price validation
                // is started.
                NavigationUtils.findNavController(myCarUseCouponDialog).navigateUp();
                ParkingViewModel couponViewModel = (ParkingViewModel) myCarUseCouponDialog.viewModel.getValue();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(couponViewModel), null, null, new ValidatePriceCoroutine(couponViewModel, null), 3);
                return;
        }
    }

    /**
     * Works out a start and end for the child along the main axis, plus a secondary offset for its
     * row, then passes them to the target's r method. Afterwards it may advance the target's
     * pending move in p.
     */
    public final void layoutChildRange(Object obj, int index, int length, int rowIndex, int edge) {
        int width;
        View view = (View) obj;
        o_2 layoutManager = (o_2) this.target;
        // Either extreme int value means no edge was given. It is then replaced by a value read
        // from E0.d, and which one depends on C0.c.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!layoutManager.C0.c) {
                edge = ((U_2) layoutManager.E0.d).j;
            } else {
                edge = ((U_2) layoutManager.E0.d).i - ((U_2) layoutManager.E0.d).k;
            }
        }
        // When C0.c is false the child runs forward from edge; when it is true the child ends at
        // edge. For edge 100 and length 40 this gives 100..140 in the first case and 60..100 in
        // the second.
        if (!layoutManager.C0.c) {
            width = edge;
            edge = length + edge;
        } else {
            width = edge - length;
        }
        // The secondary start is E0.e.j plus the target's offset for rowIndex, minus u.
        int secondaryStart = (((U_2) layoutManager.E0.e).j + layoutManager.l(rowIndex)) - layoutManager.u;
        ViewStateHolder stateHolder = layoutManager.J0;
        // Saved child states are kept under the decimal string of index. When one exists, it is
        // restored into the view before the view is placed.
        if (((StateCache) stateHolder.childStates) != null) {
            String key = Integer.toString(index);
            SparseArray sparseArray = (SparseArray) ((StateCache) stateHolder.childStates).lookup(key);
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray);
            }
        }
        ((o_2) this.target).r(view, rowIndex, width, edge, secondaryStart);
        if (layoutManager.e.g) {
            ((o_2) this.target).getClass();
        } else {
            layoutManager.M();
        }
        // The pending move is only touched when the low two bits of k are not exactly 1.
        if ((layoutManager.k & 3) != 1) {
            m_2 pendingMove = layoutManager.p;
            if (pendingMove != null) {
                boolean staying = pendingMove.s;
                o_2 owner = pendingMove.u;
                // When s is set and moves remain, t is replaced by the target's x result, which
                // may leave fewer or none.
                if (staying) {
                    int remaining = pendingMove.t;
                    if (remaining != 0) {
                        pendingMove.t = owner.x(remaining, true);
                    }
                }
                int remainingMoves = pendingMove.t;
                // The move is finished by recording the target's m and calling e. This happens
                // when no moves remain, or when moves in one sign remain and the matching p or o
                // check on the owner holds.
                if (remainingMoves == 0 || (remainingMoves > 0 && owner.p()) || (pendingMove.t < 0 && owner.o())) {
                    pendingMove.a = owner.m;
                    pendingMove.e();
                }
            }
            layoutManager.getClass();
        } else {
            layoutManager.getClass();
        }
    }

    /**
     * Gets the view for an adapter position, attaches it unless its params say not to, updates
     * focus and pending-move state, and returns its size along the main axis. The view is also
     * handed back to the caller through item[0].
     */
    public final int createItem(int position, boolean append, Object[] item, boolean disappearing) {
        int size;
        o_2 layoutManager = (o_2) this.target;
        // Positions here are offset by f. With f = 2, position 5 maps to adapter position 3.
        int adapterPosition = position - layoutManager.f;
        View view = layoutManager.j_2.d(adapterPosition);
        l_2 layoutParams = (l_2) view.getLayoutParams();
        layoutManager.b.N(view);
        layoutParams.getClass();
        // When layoutParams.a.k() is true the view is not attached, but it is still returned and
        // measured below.
        if (!layoutParams.a.k()) {
            // append puts the view after the existing children, otherwise at index 0. Disappearing
            // views use the matching addDisappearingView overloads.
            if (disappearing) {
                if (append) {
                    layoutManager.addDisappearingView(view);
                } else {
                    layoutManager.addDisappearingView(view, 0);
                }
            } else if (append) {
                layoutManager.addView(view);
            } else {
                layoutManager.addView(view, 0);
            }
            int visibility = layoutManager.s;
            // An s of -1 means no visibility is forced on new children.
            if (visibility != -1) {
                view.setVisibility(visibility);
            }
            m_2 pendingMove = layoutManager.p;
            // Only a pending move without s set and with moves left (t not 0) is advanced here,
            // now that a new child may have made the next target position reachable.
            if (pendingMove != null && !pendingMove.s) {
                int remaining = pendingMove.t;
                if (remaining != 0) {
                    o_2 owner = pendingMove.u;
                    View focusTarget = null;
                    int targetPosition;
                    // The walk starts one stride of A0 from the current position m, forward when t
                    // is positive and backward when it is negative.
                    if (remaining > 0) {
                        targetPosition = owner.m + owner.A0;
                    } else {
                        targetPosition = owner.m - owner.A0;
                    }
                    View candidate;
                    // The walk goes on while moves remain and a laid-out view exists at the next
                    // position. It stops at the first gap.
                    while (pendingMove.t != 0 && (candidate = pendingMove.b.n.findViewByPosition(targetPosition)) != null) {
                        owner.getClass();
                        // A candidate counts only when it is visible (0 is View.VISIBLE) and, if
                        // the owner has focus, can take focus itself. Each accepted candidate
                        // becomes m, resets n to 0 and uses up one move toward zero. With t = 2, m
                        // = 5 and A0 = 1, positions 6 and 7 can both be taken, which leaves m = 7
                        // and t = 0.
                        if (candidate.getVisibility() == 0 && (!owner.hasFocus() || candidate.hasFocusable())) {
                            owner.m = targetPosition;
                            owner.n = 0;
                            int moves = pendingMove.t;
                            if (moves > 0) {
                                pendingMove.t = moves - 1;
                            } else {
                                pendingMove.t = moves + 1;
                            }
                            focusTarget = candidate;
                        }
                        // The next stride follows the sign of the updated t. Once t reaches 0 the
                        // loop condition ends the walk anyway.
                        if (pendingMove.t > 0) {
                            targetPosition += owner.A0;
                        } else {
                            targetPosition -= owner.A0;
                        }
                    }
                    // Bit 32 of k is set only for the length of requestFocus and cleared
                    // afterwards with & -33, which removes just that bit.
                    if (focusTarget != null && owner.hasFocus()) {
                        owner.k |= 32;
                        focusTarget.requestFocus();
                        owner.k &= -33;
                    }
                }
            }
            if (view.findFocus() != null) {
                ((l_2) view.getLayoutParams()).getClass();
            }
            int flags = layoutManager.k;
            // When the low two bits of k are not 1, d runs only for the child at the current
            // position m, with n equal to 0 and no pending move.
            if ((flags & 3) != 1) {
                if (position == layoutManager.m && layoutManager.n == 0 && layoutManager.p == null) {
                    layoutManager.d();
                }
            } else if ((flags & 4) == 0) {
                // When bit 4 is clear, d runs either for the child exactly at m (with bit 16 clear
                // and n equal to 0) or, while bit 16 is set, for the first focusable child at or
                // after m. In the second case m moves to that child and bit 16 is cleared with &
                // -17.
                if ((flags & 16) != 0 || position != layoutManager.m || layoutManager.n != 0) {
                    if ((layoutManager.k & 16) != 0 && position >= layoutManager.m && view.hasFocusable()) {
                        layoutManager.m = position;
                        layoutManager.n = 0;
                        layoutManager.k &= -17;
                        layoutManager.d();
                    }
                } else {
                    layoutManager.d();
                }
            }
            layoutManager.t(view);
        }
        item[0] = view;
        layoutManager.getClass();
        // The size comes from i(view) when c is 0 and from h(view) otherwise, and is returned
        // whether or not the view was attached.
        if (layoutManager.c == 0) {
            size = layoutManager.i(view);
        } else {
            size = layoutManager.h(view);
        }
        return size;
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 15:
                return new AssetLoader((AssetManager) this.target, 0, this);
            case 16:
                return new ScrollListener(this);
            default:
                return new DispatchLoader((ViewEventDispatcher) this.target);
        }
    }

    @Override
    public final void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    // Adds a leaf to the stack, merging smaller trees so the rope stays balanced.
    public final void pushBalanced(ByteString byteString) {
        // An unbalanced rope is split, and its left then right halves are pushed recursively so
        // leaf order is kept. Any other unbalanced ByteString type is rejected.
        if (!byteString.isBalanced()) {
            if (byteString instanceof RopeByteString) {
                RopeByteString rope = (RopeByteString) byteString;
                pushBalanced(rope.left);
                pushBalanced(rope.right);
                return;
            }
            String className = String.valueOf(byteString.getClass());
            throw new IllegalArgumentException(Strings.concat(new StringBuilder(className.length() + 49), "Has a new type of ByteString been created? Found ", className));
        }
        int size = byteString.size();
        int[] depthThresholds = RopeByteString.minLengthByDepth;
        // A missing size gives -(insertion point) - 1, which is turned into the index of the last
        // threshold below the size. A result of -4 means insertion point 3, so the index becomes
        // 2.
        int binarySearch = Arrays.binarySearch(depthThresholds, size);
        if (binarySearch < 0) {
            binarySearch = (-(binarySearch + 1)) - 1;
        }
        // nextThreshold is the next entry in minLengthByDepth after the one at the computed index.
        int nextThreshold = depthThresholds[binarySearch + 1];
        Stack<ByteString> stack = (Stack) this.target;
        // When the stack top is shorter than nextThreshold it must be merged with the new piece
        // instead of sitting beside it. Otherwise the piece is pushed as is.
        if (!stack.isEmpty() && stack.peek().size() < nextThreshold) {
            int threshold = depthThresholds[binarySearch];
            ByteString pop = stack.pop();
            // Entries shorter than the lower threshold are first folded into the popped piece,
            // left to right, so the concatenation order matches the push order.
            while (!stack.isEmpty() && stack.peek().size() < threshold) {
                pop = new RopeByteString(stack.pop(), pop);
            }
            RopeByteString merged = new RopeByteString(pop, byteString);
            // The merged rope keeps absorbing stack entries from the left until the top is at
            // least the next threshold for the rope's own total length, or the stack is empty.
            while (!stack.isEmpty()) {
                int[] thresholds = RopeByteString.minLengthByDepth;
                int mergedSearch = Arrays.binarySearch(thresholds, merged.totalLength);
                if (mergedSearch < 0) {
                    mergedSearch = (-(mergedSearch + 1)) - 1;
                }
                int mergedThreshold = thresholds[mergedSearch + 1];
                if (stack.peek().size() >= mergedThreshold) {
                    break;
                }
                merged = new RopeByteString(stack.pop(), merged);
            }
            stack.push(merged);
            return;
        }
        stack.push(byteString);
    }

    @Override
    public final void onResult(int code, Object data) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, and for them data is cast to Throwable and
        // logged with the message. Any other non-null type of data there would throw
        // ClassCastException.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Turns the Java class into its Kotlin class and goes through the same keyed lookup as
     * createViewModel.
     */
    public final ViewModel getViewModel(Class modelClass) {
        return createViewModel(ClassMapper.toKotlinClass(modelClass));
    }

    @Override
    public final Object get() {
        // Builds a scheduler configuration from the clock read from the ValueSource target.
        // DEFAULT gets 30000 and 86400000, HIGHEST gets 1000 and 86400000, and VERY_LOW gets
        // 86400000 twice plus the DEVICE_IDLE flag.
        Clock clock = (Clock) ((ValueSource) this.target).get();
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        Set<Flag> emptySet = Collections.emptySet();
        if (emptySet != null) {
            hashMap.put(defaultPriority, new PriorityConfig(30000L, 86400000L, emptySet));
            Priority highestPriority = Priority.HIGHEST;
            Set<Flag> emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                hashMap.put(highestPriority, new PriorityConfig(1000L, 86400000L, emptySet2));
                Priority veryLowPriority = Priority.VERY_LOW;
                if ((Set) Collections.emptySet() == null) {
                    throw new NullPointerException("Null flags");
                }
                Flag[] flags = {Flag.DEVICE_IDLE};
                Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
                if (unmodifiableSet != null) {
                    hashMap.put(veryLowPriority, new PriorityConfig(86400000L, 86400000L, unmodifiableSet));
                    if (clock == null) {
                        throw new NullPointerException("missing required property: clock");
                    }
                    // The three entries must cover every Priority constant. If the enum held more
                    // than the three configured here, this throws IllegalStateException.
                    if (hashMap.keySet().size() >= Priority.values().length) {
                        new HashMap();
                        return new SchedulerConfig(clock, hashMap);
                    }
                    throw new IllegalStateException("Not all priorities have been configured");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    /**
     * View models are stored under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the
     * class's qualified name, so one class maps to one entry in the store. Local and anonymous
     * classes have no qualified name and are rejected. This needs the ViewModelStoreAccess target
     * set up by the kind-19 constructor.
     */
    public final ViewModel createViewModel(KotlinClass modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            return ((ViewModelStoreAccess) this.target).obtain(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
    }

    public final int getEndPosition() {
        o_2 layoutManager = (o_2) this.target;
        // Adds the offset f to e.b(), the inverse of the position - f mapping used by the other
        // layout helpers.
        return layoutManager.e.b() + layoutManager.f;
    }

    public final int getViewLength(int position) {
        o_2 layoutManager = (o_2) this.target;
        View view = layoutManager.findViewByPosition(position - layoutManager.f);
        // Bit 262144 of k chooses between d.b and d.e to measure the child at the mapped position.
        if ((layoutManager.k & 262144) != 0) {
            return layoutManager.d.b(view);
        }
        return layoutManager.d.e(view);
    }

    /**
     * Returns a compiled Pattern for regex, reusing one from the LRU cache when present. Each map
     * access is guarded by the CacheConfig's own lock.
     */
    public final Pattern getCachedPattern(String regex) {
        CacheConfig cacheConfig = (CacheConfig) this.target;
        Pattern pattern;
        synchronized (cacheConfig) {
            pattern = (Pattern) ((LruCacheMap) cacheConfig.map).get(regex);
        }
        // On a miss the regex is compiled outside the lock. Two threads missing at once both
        // compile it, and the later put replaces the earlier entry.
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            CacheConfig writeConfig = (CacheConfig) this.target;
            synchronized (writeConfig) {
                ((LruCacheMap) writeConfig.map).put(regex, pattern);
            }
        }
        return pattern;
    }

    @Override
    public final Object create() {
        ModulePair modulePair = (ModulePair) this.target;
        // Builds the service from the pair's first element as ModuleConfig and its second element
        // as ServiceConfig.
        return new ModuleService((ModuleConfig) modulePair.first, (ServiceConfig) modulePair.second);
    }

    public final int getChildSize(int position) {
        o_2 layoutManager = (o_2) this.target;
        View view = layoutManager.findViewByPosition(position - layoutManager.f);
        // The bounds go into the shared static rect M0, whose width is read when c is 0 and its
        // height otherwise. The value is used right away, before any other call could overwrite
        // it.
        Rect rect = o_2.M0;
        layoutManager.getDecoratedBoundsWithMargins(view, rect);
        if (layoutManager.c == 0) {
            return rect.width();
        }
        return rect.height();
    }

    /**
     * Ordinal 1 selects the flow held in field a of the target and ordinal 2 the flow in field b.
     * Any other ordinal, including 0, throws IllegalArgumentException.
     */
    public final HintFlow getLoadHint(LoadType loadType) {
        HintFlow hint;
        Intrinsics.checkNotNullParameter(loadType, "loadType");
        int ordinal = loadType.ordinal();
        n_2 hintHandler = (n_2) this.target;
        if (ordinal == 1) {
            hint = ((HintState) hintHandler.a).flow;
        } else if (ordinal == 2) {
            hint = ((HintState) hintHandler.b).flow;
        } else {
            throw new IllegalArgumentException("invalid load type for hints");
        }
        return hint;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    public final void removeViewAt(int position) {
        o_2 layoutManager = (o_2) this.target;
        View view = layoutManager.findViewByPosition(position - layoutManager.f);
        // When the low two bits of k equal 1 the view is detached and scrapped into j_2 for reuse.
        // Otherwise it is removed and recycled into j_2.
        if ((layoutManager.k & 3) == 1) {
            layoutManager.detachAndScrapView(view, layoutManager.j_2);
        } else {
            layoutManager.removeAndRecycleView(view, layoutManager.j_2);
        }
    }

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        WindowInsetsData newInsets = null;
        // Insets are only kept when the app bar fits system windows. Otherwise the stored value
        // becomes null.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        }
        // Redrawing and relayout happen only when the stored insets actually change.
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets;
            // Drawing is turned on only when r is set and there is a positive top inset.
            appBarLayout.setWillNotDraw(!(appBarLayout.r != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned as they are, whatever was stored.
        return insets;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String path) {
        // Uses only the arguments and never target, so it works on any instance.
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final Object createInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The two named providers are tried in this order, and only those installed in Security
        // are used.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Iterator it = providers.iterator();
        Exception firstError = null;
        while (it.hasNext()) {
            try {
                // The first provider that yields an instance wins. A failure from one provider is
                // caught so the next can be tried.
                return ((EngineFactory) this.target).getInstance(algorithm, (Provider) it.next());
            } catch (Exception exception) {
                if (firstError == null) {
                    firstError = exception;
                }
            }
        }
        // When no listed provider succeeds or none is installed, the lookup is made with a null
        // provider. Its exceptions reach the caller.
        return ((EngineFactory) this.target).getInstance(algorithm, (Provider) null);
    }

    /**
     * Resolves a Java class to its descriptor. A nested class is found through its outer class's
     * static scope; a top-level class is found through the package fragment for its parent name.
     * Null is returned when nothing matches.
     */
    public final ClassDescriptor findClassDescriptor(JavaClassRef javaClass) {
        JavaClassRef declaringRef;
        FqName fqName = javaClass.getFqName();
        SourceKind source = SourceKind.SOURCE;
        ClassDescriptor result = null;
        if (source == null) {
            return null;
        }
        Class<?> declaringClass = javaClass.type.getDeclaringClass();
        if (declaringClass != null) {
            declaringRef = new JavaClassRef(declaringClass);
        } else {
            declaringRef = null;
        }
        // The outer class is resolved recursively, and its static scope is searched for this
        // class's simple name. Only a ClassDescriptor result is returned.
        if (declaringRef != null) {
            ClassDescriptor outerDescriptor = findClassDescriptor(declaringRef);
            MemberScope staticScope = outerDescriptor != null ? outerDescriptor.getStaticScope() : null;
            ClassifierDescriptor classifier = staticScope != null ? staticScope.getContributedClassifier(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER) : null;
            if (classifier instanceof ClassDescriptor) {
                return (ClassDescriptor) classifier;
            }
            return null;
        }
        // Only the first package fragment for the parent name is searched. With no fragment the
        // result stays null.
        FqName parentId = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(parentId, "parent(...)");
        JavaPackageFragment packageFragment = (JavaPackageFragment) CollectionUtils.firstOrNull(((PackageFragmentProvider) this.target).getPackageFragments(parentId));
        if (packageFragment != null) {
            JavaPackageScope packageScope = packageFragment.scope.javaScope;
            packageScope.getClass();
            result = packageScope.findClassifierByJavaClass(javaClass.getName(), javaClass);
        }
        return result;
    }

    /**
     * Sets kind 19 and wraps the three required arguments in a ViewModelStoreAccess, which is the
     * target getViewModel and createViewModel need.
     */
    public ActionHandler(g0_2 store, d0_2 factory, CreationExtras defaultCreationExtras) {
        this.kind = 19;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        this.target = new ViewModelStoreAccess(store, factory, defaultCreationExtras);
    }

    /**
     * target is assigned before this handler is wrapped and registered, so the sink is already in
     * place for any event delivered through the forwarder.
     */
    public ActionHandler(CallbackDispatcher callbackDispatcher, EventSink eventSink) {
        this.kind = 12;
        this.target = eventSink;
        callbackDispatcher.registerEventListener(new EventForwarder(1, this));
    }

    /**
     * Builds a target that fits the kind. Kind 1 gets an empty stack for pushBalanced and kind 7
     * gets two hint states plus a lock for getLoadHint. Kind 8 uses the default clock source, kind
     * 20 gets a dispatcher for build, and kind 28 gets a day-of-month formatter in the default
     * locale. Every other kind gets a pattern cache for getCachedPattern.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new Stack();
                return;
            case 7:
                n_2 hintHandler = new n_2();
                hintHandler.a = new HintState();
                hintHandler.b = new HintState();
                hintHandler.d = new ReentrantLock();
                this.target = hintHandler;
                return;
            case 8:
                this.target = Clocks.defaultSource;
                return;
            case 20:
                this.target = new ViewEventDispatcher(6);
                return;
            case 28:
                Locale locale = Locale.getDefault();
                DateTimeFormatter baseFormatter = DateTimeFormatter.baseFormatter;
                DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
                builder.appendPattern("d");
                this.target = builder.toFormatter(locale);
                return;
            default:
                CacheConfig cacheConfig = new CacheConfig();
                // At most 100 patterns are kept. With load factor 0.75, an initial capacity of 134
                // exceeds 100 / 0.75 ≈ 133.3, so a full cache fits without rehashing.
                cacheConfig.maxSize = 100;
                cacheConfig.map = new LruCacheMap(cacheConfig, 134);
                this.target = cacheConfig;
                return;
        }
    }
}
