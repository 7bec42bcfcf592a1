/*
 * Implements one Function1 whose single invoke method serves many unrelated callbacks, chosen by
 * an integer case index fixed at construction, with one captured object that each case casts to
 * the type it needs. The cases cover inbox message filtering and conversion, paging load-state
 * fan-out, parking and coupon screen updates, profile-question and profile-edit wiring, Koin
 * startup, and type resolution and erasure for deserialized Kotlin class metadata. Each case reads
 * its input, acts on or queries the captured object, and returns either a computed value or Unit.
 * A given instance always runs the same case, so the right pairing of index and captured type at
 * construction is the only rule callers must keep.
 */
package app.dispatch3;

import actions.ParkingContinueAction;

import app.ui.adapters.BadgeListAdapter;
import app.ui.adapters.ParkingDetailAdapter;
import app.ui.adapters.RedemptionsAdapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidcontext.ContextDeclaration;

import app.logging.KoinAndroidLogger;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiError;
import api.ApiErrorResult;
import api.Translation;

import app.ui.components.NavigationIconMode;

import app.rewards.BadgeStatus;

import androidx.viewbinding.ViewBinding;

import builders.IntersectionResult;

import builtins.PrimitiveType;

import classes.ClassNameScope;
import classes.DeserializedClassDescriptor;

import app.lambda.ArrayUtils;
import collections.CollectionHelpers;
import app.lambda.CollectionSizes;
import app.lambda.CollectionUtils;
import kotlin.collections.EmptyList;
import app.lambda.ListFactory;
import collections.MapCapacity;
import collections.TypeArgsUtils;

import collectors.ResultCollector;

import com.emarsys.core.api.result.Try;
import com.emarsys.mobileengage.api.action.ActionModel;
import com.emarsys.mobileengage.api.action.AppEventActionModel;
import com.emarsys.mobileengage.api.inbox.InboxResult;
import com.emarsys.mobileengage.api.inbox.Message;
import com.google.firebase.messaging.TypeResolver;
import com.weldavik.app.application.MainApplication;
import com.weldavik.app.databinding.FragmentParkingBinding;
import com.weldavik.app.databinding.FragmentParkingInfoDetailBinding;
import com.weldavik.app.databinding.FragmentRedemptionListBinding;
import com.weldavik.app.dialog.WebViewDialog;
import com.weldavik.app.model.badges.Badge;
import com.weldavik.app.model.enums.QuestionStyle;
import com.weldavik.app.model.inbox.InboxMessage;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.parking.ParkingActivity;
import com.weldavik.app.view.parking.ParkingFragment;
import com.weldavik.app.view.parking.coupon.ParkingCouponListFragment;
import com.weldavik.app.view.parking.info.ParkingDetailChargingStationFragment;
import com.weldavik.app.view.parking.register.CarRegisterPaymentEmptyFragment;
import com.weldavik.app.view.profile.viewModel.EditType;
import com.weldavik.app.view.questions.base.BaseProfileQuestionActivity;
import com.weldavik.app.view.questions.base.BaseQuestionMultipleChoiceFragment;
import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.AppBar;

import context.ClassContext;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import deserialized.PackageFragment;
import app.telemetry2.ReportHub;

import descriptors.ClassDescriptor;
import descriptors.ModuleDescriptor;
import descriptors.PackageFragmentDescriptor;
import descriptors.ProtoModuleDescriptor;
import descriptors.SourceElement;

import app.di2.LocaleManager;
import app.di2.ModuleRegistrar;
import app.di2.ModuleRegistrar2;

import edit.ProfileEditAction;

import app.enums.NotificationType;
import app.enums.SelectionType;

import erasure.TypeCollector;

import app.lifecycle.observer.SingleUseValue;

import app.feature.receipts.FavoriteAction;

import finders.ClassFinder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;

import handler.PostedState;

import app.callbacks3.DispatchHandler;

import helpers.DispatchState;
import helpers.LiveDataCombiner;
import helpers.SegmentUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import app.ui2.ViewHelper;

import app.inbox.model.InboxAction;
import inbox.InboxActionType;
import inbox.InboxActionTypeCompanion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.state.TitledItem;

import koin.KoinContext;
import koin.KoinStartContext;

import lazypackages.LazyPackageProvider;

import org.koin.core.logger.Level;

import mediator.ProfileSourceMediator;
import mediator.SourceObserver;
import mediator.SourceTrigger;

import metadata.ContainerSource;
import metadata.NameResolver;
import metadata.VersionRequirements;

import org.koin.core.module.Module;

import names.ClassId;
import names.FqName;
import names.ShortName;

import navhost.NavEntryLambda;
import navhost.NavGraphHolder;

import app.dialog.DialogHelpersKt;

import packages.PackageUtils;

import app.flow.collect.EventSink;
import paging.LoadState;

import app.badge.ParcelUtils;

import app.parking.ParkingTab;

import prefs.PreferenceProperty;

import app.password.EditTypeSwitchMap;
import app.password.ProfileEditViewModel;

import proto.ClassProto;
import proto.TypeTable;
import proto.VersionRequirementTable;

import app.profile.question.ProfileQuestion;
import app.profile.question.ProfileQuestionOption;
import app.profile.question.ProfileQuestionSubOption;

import refiner.KotlinTypeRefiner;

import resolve.ClassData;
import resolve.ClassRequest;
import resolve.ClassResolver;
import resolve.Components;

import api.result.ResultStatus;

import services.ServiceHolder;

import app.dispatch.TaggedAdapter;

import app.reflect.ReflectUtils;

import time.TimeSpan;

import typeattributes.TypeUsage;

import types.AbstractTypeConstructor;
import types.ErrorReporter;
import types.KotlinType;
import types.RefinableType;
import types.SimpleClassType;
import types.SupertypesInfo;
import types.TypeParameterBound;
import types.TypeProjection;
import types.TypeSubstitution;
import types.TypeSubstitutionMap;
import types.TypeSubstitutor;

import views.ViewTags;
import views.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Shared body for many one-argument lambdas: caseIndex picks the behaviour,
// captured holds the value that lambda closes over.
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 falls to the default branch, which
     * navigates up from a WebViewDialog.
     */
    public final int caseIndex;
    /**
     * Held as Object and cast inside each case, so pairing an index with a captured object of the
     * wrong type fails with ClassCastException on the first invoke, not at construction.
     */
    public final Object captured;

    /**
     * Both values are final, so an instance keeps one behaviour and one captured object for its
     * whole life.
     */
    public DispatchLambda(int caseIndex, Object captured) {
        // Passes arity 1 to Lambda, matching the single parameter of Function1.invoke.
        super(1);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object input) {
        // Shared empty-list fallback; cases 10 and 20 use it in place of a null list, and case 19
        // replaces it with the converted messages only when the inbox call succeeded with
        // messages.
        List resultList = EmptyList.INSTANCE;
        // The Unit result returned by every case that exists only for its side effect.
        Unit unit = Unit.INSTANCE;
        Object target = captured;
        switch (caseIndex) {
            case 0:
                {
                    // Predicate over message keys: true means the key is absent from all known
                    // messages.
                    String s = (String) input;
                    Intrinsics.checkNotNullParameter(s, "key");
                    InboxCategoryMapping mapping = (InboxCategoryMapping) target;
                    // The key is searched in the concatenation of three sources: the mapping's own
                    // items, every group's messages flattened from the lazily built map, and the
                    // lazily built list.
                    ArrayList items = mapping.items;
                    Iterable iterable = (Iterable) ((Map) mapping.lazyMap.getValue()).values();
                    ArrayList list = new ArrayList<>();
                    // Flattens the groups in the map's iteration order; for example two groups
                    // holding [a, b] and [c] give the list [a, b, c].
                    for (InboxGroup group : (Iterable<InboxGroup>) iterable) {
                        CollectionHelpers.addAll(list, group.messages);
                    }
                    // Negated so the lambda works as a keep-if-new filter, for example key c in
                    // [a, b, c] gives false.
                    return !CollectionUtils.plus(CollectionUtils.plus(items, list), (Iterable) (List) mapping.lazyList.getValue()).contains(s);
                }
            case 1:
                {
                    // A null element throws here before reaching the collector, so the collector
                    // only ever receives non-null values.
                    Intrinsics.checkNotNull(input);
                    ((ResultCollector) target).add(input);
                    return unit;
                }
            case 2:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) input;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    NavGraphHolder holder = (NavGraphHolder) target;
                    // Wraps the back-stack entry and holder in a NavEntryLambda with case 0 of
                    // that class; nothing is run now, the returned function is for the caller to
                    // invoke.
                    return new NavEntryLambda(holder, 0, entry);
                }
            case 3:
                {
                    LoadState loadState = (LoadState) input;
                    Intrinsics.checkNotNullParameter(loadState, "loadState");
                    DispatchState dispatchState = (DispatchState) target;
                    // Listeners are called directly and synchronously while the captured
                    // dispatching flag is false; while it is true the state goes through the
                    // handler instead.
                    if (!(Boolean) ((StateFlow) dispatchState.dispatchingFlow).getValue()) {
                        // The copy-on-write list lets a listener add or remove listeners during
                        // this loop without a ConcurrentModificationException; the loop sees the
                        // list as it was when iteration began.
                        for (Function1 listener : (CopyOnWriteArrayList<Function1>) dispatchState.listeners) {
                            listener.invoke(loadState);
                        }
                    } else {
                        Handler value = (Handler) ((Lazy) dispatchState.handlerLazy).getValue();
                        PostedState postedState = (PostedState) dispatchState.postTask;
                        // Removing the posted task first and storing the new state before posting
                        // again coalesces bursts: if three states arrive before the handler runs,
                        // only one task is queued and it finds the third state in the pending
                        // reference.
                        value.removeCallbacks(postedState);
                        ((AtomicReference) postedState.pending).set(loadState);
                        value.post(postedState);
                    }
                    return unit;
                }
            case 4:
                {
                    // The throwable is not inspected; any failure resets the preference's stored
                    // value to null.
                    Throwable error = (Throwable) input;
                    ((MutableStateFlow) ((PreferenceProperty) target).storage).setValue(null);
                    return unit;
                }
            case 5:
                {
                    // Any failure is answered by emitting null into the captured sink, with the
                    // cause discarded.
                    Throwable error = (Throwable) input;
                    ((EventSink) target).emit(null);
                    return unit;
                }
            case 6:
                {
                    // take consumes the wrapped value, so the error is handled only when take
                    // yields a non-null error.
                    ApiError apiError = (ApiError) ((SingleUseValue) input).take();
                    if (apiError != null) {
                        ((ParkingActivity) target).handleError(apiError, true);
                    }
                    return unit;
                }
            case 7:
                {
                    Boolean showBack = (Boolean) input;
                    ViewBinding viewBinding = ((ParkingFragment) target).binding;
                    // The fragment's binding must be non-null, so this callback may only run while
                    // the view exists; otherwise it throws.
                    Intrinsics.checkNotNull(viewBinding);
                    AppBar appBar = ((FragmentParkingBinding) viewBinding).rootLayout.getAppBar();
                    // A missing app bar skips the update silently.
                    if (appBar != null) {
                        // A null emission throws here rather than choosing a default icon.
                        Intrinsics.checkNotNull(showBack);
                        // true selects the back arrow, false the close icon.
                        appBar.setLeftButtonType(showBack.booleanValue() ? NavigationIconMode.BACK : NavigationIconMode.CLOSE);
                    }
                    return unit;
                }
            case 8:
                {
                    ModuleDescriptor module = (ModuleDescriptor) input;
                    Intrinsics.checkNotNullParameter(module, "it");
                    // Builds the array type for the captured primitive type, for example an
                    // int-array type when the captured value is INT, using the built-ins of
                    // whichever module is passed in.
                    SimpleClassType arrayType = module.getBuiltIns().getPrimitiveArrayKotlinType((PrimitiveType) target);
                    Intrinsics.checkNotNullExpressionValue(arrayType, "getPrimitiveArrayKotlinType(...)");
                    return arrayType;
                }
            case 9:
                Intrinsics.checkNotNullParameter((ModuleDescriptor) input, "it");
                // Ignores the module beyond the null check and always returns the same captured
                // type.
                return (KotlinType) target;
            case 10:
                {
                    List list = (List) input;
                    ParkingCouponListFragment fragment = (ParkingCouponListFragment) target;
                    ((RedemptionsAdapter) fragment.adapterLazy.getValue()).setItems((Collection) (list != null ? list : resultList));
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentRedemptionListBinding binding = (FragmentRedemptionListBinding) viewBinding;
                    // Set to 1 only for a non-null, non-empty list; for a null or empty list it
                    // stays 0.
                    int emptyFlag = list == null || list.isEmpty() ? 0 : 1;
                    PlaceholderView placeholder = binding.placeholder;
                    // A list with items hides the placeholder; a null or empty list shows it over
                    // the empty adapter.
                    if (emptyFlag != 0) {
                        ViewVisibilityKt.hide(placeholder);
                    } else {
                        ViewVisibilityKt.show(placeholder);
                    }
                    return unit;
                }
            case 11:
                {
                    // The input list must hold at least three elements; the tab is taken from
                    // index 2 and a shorter list throws IndexOutOfBoundsException.
                    ParkingTab tab = (ParkingTab) ((List) input).get(2);
                    ParkingDetailChargingStationFragment fragment = (ParkingDetailChargingStationFragment) target;
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentParkingInfoDetailBinding binding = (FragmentParkingInfoDetailBinding) viewBinding;
                    // Title and right-column text are resolved through currentLocaleName before
                    // display.
                    String title = ReflectUtils.currentLocaleName(tab.getTitle());
                    binding.appBar.setTitle(title);
                    ViewBinding imageBinding = fragment.binding;
                    Intrinsics.checkNotNull(imageBinding);
                    ImageView imageView = ((FragmentParkingInfoDetailBinding) imageBinding).imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                    // The binding is read again and re-checked for null here before the image view
                    // is taken.
                    ViewHelper.loadImage(imageView, tab.getImage(), null, null, null, 30);
                    ParkingDetailAdapter value = (ParkingDetailAdapter) fragment.secondaryAdapter.getValue();
                    String content = ReflectUtils.currentLocaleName(tab.getRightColumnContent());
                    TitledItem item = new TitledItem(null, content);
                    // Appends one item per call instead of replacing the list, so repeated
                    // emissions add one row each.
                    value.items.add(item);
                    // Index of the row just added; with three rows before the call the list grows
                    // to four and the insert is announced at index 3 with count 1.
                    int i = value.items.size() - 1;
                    value.notifier.notifyInserted(i, 1);
                    return unit;
                }
            case 12:
                {
                    Map.Entry entry = (Map.Entry) input;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    // Folding step: the captured collection is the accumulator so far, and the
                    // result is a new collection with one more element.
                    Iterable iterable = (Iterable) (Collection) target;
                    View value = (View) entry.getValue();
                    WeakHashMap viewTags = ViewTags.tags;
                    // Appends the key derived from the entry's view; the entry key itself is not
                    // used.
                    return CollectionUtils.plusElement(iterable, ViewUtils.getViewKey(value));
                }
            case 13:
                {
                    Boolean visible = (Boolean) input;
                    // A null emission throws; only true triggers navigation and false does
                    // nothing.
                    Intrinsics.checkNotNull(visible);
                    if (visible) {
                        // Navigates to a fixed destination id with no arguments, options or
                        // extras.
                        DialogHelpersKt.findFragmentNavController((CarRegisterPaymentEmptyFragment) target).navigate(2131427540, null, null, null);
                    }
                    return unit;
                }
            case 14:
                {
                    FqName fqName = (FqName) input;
                    Intrinsics.checkNotNullParameter(fqName, "fqName");
                    LazyPackageProvider provider = (LazyPackageProvider) target;
                    // Returns null when the provider has no fragment for the package name.
                    PackageFragment packageFragment = provider.getPackageFragment(fqName);
                    if (packageFragment != null) {
                        Components components = provider.components;
                        // A found fragment needs the provider's components; if they were never set
                        // the Kotlin uninitialized-property exception is thrown, so components
                        // must be assigned before this lookup runs.
                        if (components == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("components");
                            throw null;
                        }
                        // The fragment is initialized on every successful lookup before it is
                        // returned.
                        packageFragment.initialize(components);
                    } else {
                        packageFragment = null;
                    }
                    return packageFragment;
                }
            case 15:
                {
                    ClassRequest request = (ClassRequest) input;
                    Intrinsics.checkNotNullParameter(request, "key");
                    ClassResolver resolver = (ClassResolver) target;
                    // A null check on the resolver that throws before any provider is asked.
                    resolver.getClass();
                    Components components = resolver.components;
                    // Providers are tried in iteration order and the first non-null class wins;
                    // deserialization below is reached only after every provider returned null.
                    Iterator iterator = components.providers.iterator();
                    ClassDescriptor result;
                    // Ask each provider first; otherwise deserialize the class from its metadata.
                    do {
                        boolean hasNext = iterator.hasNext();
                        ClassId classId = request.classId;
                        if (!hasNext) {
                            // A class id in the shared blacklist is never deserialized and
                            // resolves to null.
                            if (!ClassResolver.blacklist.contains(classId)) {
                                ClassData classData = request.classData;
                                // Class data carried in the request is used first; only when it is
                                // null is the finder asked, and if both are null the result is
                                // null.
                                if (classData != null || (classData = components.classDataFinder.find(classId)) != null) {
                                    ClassId outerClassId = classId.getOuterClassId();
                                    NameResolver nameResolver = classData.nameResolver;
                                    ClassProto classProto = classData.classProto;
                                    ContainerSource containerSource = classData.containerSource;
                                    ClassContext classContext;
                                    // Top-level classes need a package fragment to own them;
                                    // nested classes get their context from the resolved outer
                                    // class instead.
                                    if (outerClassId == null) {
                                        FqName fqName = classId.getPackageFqName();
                                        Intrinsics.checkNotNullExpressionValue(fqName, "getPackageFqName(...)");
                                        // Searches the package's fragments for one that declares
                                        // the short class name.
                                        Iterator iterator1 = PackageUtils.findPackageFragments(components.packageFragmentProvider, fqName).iterator();
                                        Object candidate;
                                        PackageFragment packageFragment;
                                        ShortName shortName;
                                        do {
                                            if (!iterator1.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator1.next();
                                            PackageFragmentDescriptor fragmentDescriptor = (PackageFragmentDescriptor) candidate;
                                            // A fragment that is not a PackageFragment ends the
                                            // search and is accepted as owner without checking its
                                            // class names.
                                            if (!(fragmentDescriptor instanceof PackageFragment)) {
                                                break;
                                            }
                                            packageFragment = (PackageFragment) fragmentDescriptor;
                                            shortName = classId.getShortClassName();
                                            Intrinsics.checkNotNullExpressionValue(shortName, "getShortClassName(...)");
                                            packageFragment.getClass();
                                        } while (!((ClassNameScope) packageFragment.getPackageScope()).getClassNames().contains(shortName));
                                        PackageFragmentDescriptor fragmentDescriptor = (PackageFragmentDescriptor) candidate;
                                        // No owning fragment in the package means the class cannot
                                        // be deserialized, so the lookup yields null.
                                        if (fragmentDescriptor == null) {
                                            ClassDescriptor nullDescriptor = null;
                                            return nullDescriptor;
                                        }
                                        TypeTable typeTable = classProto.typeTable;
                                        Intrinsics.checkNotNullExpressionValue(typeTable, "getTypeTable(...)");
                                        TaggedAdapter taggedAdapter = new TaggedAdapter(typeTable);
                                        VersionRequirementTable versionRequirementTable = classProto.versionRequirementTable;
                                        Intrinsics.checkNotNullExpressionValue(versionRequirementTable, "getVersionRequirementTable(...)");
                                        VersionRequirements versionRequirements;
                                        // An empty requirement table maps to the shared EMPTY
                                        // instance; otherwise a new VersionRequirements object is
                                        // created.
                                        if (versionRequirementTable.requirementList.size() == 0) {
                                            versionRequirements = VersionRequirements.EMPTY;
                                        } else {
                                            Intrinsics.checkNotNullExpressionValue(versionRequirementTable.requirementList, "getRequirementList(...)");
                                            versionRequirements = new VersionRequirements();
                                        }
                                        // Builds a fresh deserialization context from the owning
                                        // fragment, the class data's name resolver, the wrapped
                                        // type table and the container source.
                                        classContext = resolver.components.createContext(fragmentDescriptor, nameResolver, taggedAdapter, versionRequirements, containerSource, null);
                                    } else {
                                        // Resolving the outer class goes back through the
                                        // resolver, so resolving A.B.C first resolves A.B and,
                                        // from there, A.
                                        ClassDescriptor outerClass = resolver.resolveClass(outerClassId, null);
                                        DeserializedClassDescriptor deserializedDescriptor;
                                        if (outerClass instanceof DeserializedClassDescriptor) {
                                            deserializedDescriptor = (DeserializedClassDescriptor) outerClass;
                                        } else {
                                            deserializedDescriptor = null;
                                        }
                                        // An outer class resolved by some other means than
                                        // deserialization cannot supply a context, so the nested
                                        // class resolves to null.
                                        if (deserializedDescriptor == null) {
                                            ClassDescriptor nullDescriptor = null;
                                            return nullDescriptor;
                                        }
                                        ShortName shortName = classId.getShortClassName();
                                        Intrinsics.checkNotNullExpressionValue(shortName, "getShortClassName(...)");
                                        // The nested name must be declared in the outer class's
                                        // inner scope; otherwise null is returned even though
                                        // class data exists.
                                        if (!deserializedDescriptor.getInnerScope().getClassNames().contains(shortName)) {
                                            ClassDescriptor nullDescriptor = null;
                                            return nullDescriptor;
                                        }
                                        // Nested classes share the context owned by their outer
                                        // class descriptor.
                                        classContext = deserializedDescriptor.ownerClass;
                                    }
                                    SourceElement sourceElement = classData.sourceElement;
                                    // Every deserialized result gets a new descriptor built from
                                    // the context, the proto, its name resolver, container source
                                    // and the source element taken from the class data.
                                    return new DeserializedClassDescriptor(classContext, classProto, nameResolver, containerSource, sourceElement);
                                }
                            }
                            result = null;
                            return result;
                        }
                        result = ((ClassFinder) iterator.next()).findClass(classId);
                    } while (result == null);
                    return result;
                }
            case 16:
                {
                    Intrinsics.checkNotNullParameter((ClassId) input, "it");
                    Object source = ((PackageFragment) target).source;
                    // A fragment without a source element reports NO_SOURCE, so callers never
                    // receive null.
                    return source == null ? SourceElement.NO_SOURCE : source;
                }
            case 17:
                {
                    Badge badge = (Badge) input;
                    Intrinsics.checkNotNullParameter(badge, "it");
                    ((BadgeListAdapter) target).getClass();
                    boolean show;
                    // Normal badges are kept only while at most seven days remain before earnEndAt.
                    if (badge.getStatus() == BadgeStatus.NORMAL) {
                        Date earnEndAt = badge.getEarnEndAt();
                        // A missing end date counts as time 0, which gives a large negative
                        // remaining time, so such a badge falls into the shown branch.
                        long remainingMillis = (earnEndAt != null ? earnEndAt.getTime() : 0L) - new Date().getTime();
                        TimeSpan companion = TimeSpan.companion;
                        long seconds = remainingMillis / 1000L;
                        // Splits milliseconds into whole seconds and a remainder; Java's % keeps
                        // the dividend's sign, so -1500 ms first gives seconds -1 and remainder
                        // -500.
                        int i = (int) (remainingMillis % 1000L);
                        // Borrows one second to make the remainder non-negative, turning -1 s and
                        // -500 ms into -2 s and 500 ms.
                        if (i < 0) {
                            i += 1000;
                            seconds -= 1L;
                        }
                        // Days are truncated and then 1 is added; a span of 561600 seconds (6.5
                        // days) gives 6 + 1 = 7, which is kept, while 604800 seconds (7 days)
                        // gives 8, which is dropped.
                        if ((int) (TimeSpan.fromSecondsAndNanos(i * 1000000, seconds).seconds / 3600L / 24) + 1 > 7) {
                            show = false;
                        } else {
                            show = true;
                        }
                    } else {
                        // Badges in any status other than NORMAL are always shown.
                        show = true;
                    }
                    return show;
                }
            case 18:
                Intrinsics.checkNotNullParameter((Reward) input, "it");
                // The reward itself is ignored; every reward passes only when the adapter's status
                // name is AVAILABLE, so the filter keeps either all rewards or none.
                return Intrinsics.areEqual(((RedemptionsAdapter) target).status.name(), "AVAILABLE");
            case 19:
                {
                    Try t = (Try) input;
                    Intrinsics.checkNotNullParameter(t, "result");
                    // Conversion happens only when there is no error cause and a non-null result
                    // holding a message list.
                    if (t.getErrorCause() == null) {
                        InboxResult result = (InboxResult) t.getResult();
                        if (result != null) {
                            List<Message> messages = result.getMessages();
                            if (messages != null) {
                                Iterable<Message> iterable = (Iterable) messages;
                                int size = CollectionSizes.sizeOf(iterable);
                                // Presized from the message count so the list does not grow while
                                // each message is converted.
                                ArrayList list = new ArrayList<>(size);
                                resultList = list;
                                Iterator<Message> iterator = iterable.iterator();
                                while (iterator.hasNext()) {
                                    Translation[] bodyTranslations = new Translation[3];
                                    Translation[] titleTranslations = new Translation[3];
                                    Message message = iterator.next();
                                    String id = message.getId();
                                    // The received time is scaled by 1000 before building the
                                    // Date; a value of 1000 becomes 1,000,000 ms since the epoch.
                                    long receivedAt = message.getReceivedAt() * 1000;
                                    Date date = new Date(receivedAt);
                                    // Every converted message gets the PROMOTION category value
                                    // regardless of its content.
                                    String category = NotificationType.PROMOTION.getValue();
                                    String title = message.getTitle();
                                    // The same title is stored under en, zh-hk and zh-cn so a
                                    // lookup in any of those three languages finds text; the body
                                    // is stored the same way below.
                                    titleTranslations[0] = new Translation("en", title);
                                    String title1 = message.getTitle();
                                    titleTranslations[1] = new Translation("zh-hk", title1);
                                    String title2 = message.getTitle();
                                    titleTranslations[2] = new Translation("zh-cn", title2);
                                    List titleList = ListFactory.listOf(titleTranslations);
                                    String body = message.getBody();
                                    bodyTranslations[0] = new Translation("en", body);
                                    String body1 = message.getBody();
                                    bodyTranslations[1] = new Translation("zh-hk", body1);
                                    String body2 = message.getBody();
                                    bodyTranslations[2] = new Translation("zh-cn", body2);
                                    List bodyList = ListFactory.listOf(bodyTranslations);
                                    String imageUrl = message.getImageUrl();
                                    List<ActionModel> actions = message.getActions();
                                    InboxAction action;
                                    // Only the first action is considered; a missing list, an
                                    // empty list or a first action that is not an app-event model
                                    // leaves the message without an action.
                                    if (actions != null) {
                                        ActionModel model = (ActionModel) CollectionUtils.firstOrNull(actions);
                                        if (model != null) {
                                            if (!(model instanceof AppEventActionModel)) {
                                                action = null;
                                            } else {
                                                String actionTitle = model.getTitle();
                                                InboxActionTypeCompanion typeCompanion = InboxActionType.Companion;
                                                AppEventActionModel eventModel = (AppEventActionModel) model;
                                                String name = eventModel.getName();
                                                typeCompanion.getClass();
                                                Intrinsics.checkNotNullParameter(name, "value");
                                                InboxActionType[] types = InboxActionType.values();
                                                int length = types.length;
                                                int i = 0;
                                                InboxActionType type;
                                                // Linear search for the InboxActionType whose value
                                                // equals the event name; the first match wins.
                                                while (true) {
                                                    if (i >= length) {
                                                        type = null;
                                                        break;
                                                    }
                                                    type = types[i];
                                                    if (Intrinsics.areEqual(type.getValue(), name)) {
                                                        break;
                                                    }
                                                    i++;
                                                }
                                                // An unknown event name falls back to NONE instead
                                                // of null, so every built action has a type.
                                                if (type == null) {
                                                    type = InboxActionType.NONE;
                                                }
                                                Map<String, Object> payload = eventModel.getPayload();
                                                Object urlValue;
                                                if (payload != null) {
                                                    urlValue = payload.get("url");
                                                } else {
                                                    urlValue = null;
                                                }
                                                String url;
                                                // Only a String under the url key is used; a missing
                                                // payload, missing key or non-string value yields an
                                                // empty url.
                                                if (urlValue instanceof String) {
                                                    url = (String) urlValue;
                                                } else {
                                                    url = null;
                                                }
                                                if (url == null) {
                                                    url = "";
                                                }
                                                action = new InboxAction(type, url, actionTitle);
                                            }
                                        } else {
                                            action = null;
                                        }
                                    } else {
                                        action = null;
                                    }
                                    List<String> tags = message.getTags();
                                    // A message counts as seen only when its tags include the
                                    // literal seen.
                                    boolean seen = tags != null && tags.contains("seen");
                                    // The message is built with fixed trailing flags and an
                                    // integer mask; those arguments are passed unchanged to the
                                    // InboxMessage constructor.
                                    list.add(new InboxMessage(id, category, titleList, bodyList, date, seen, imageUrl, action, false, false,
                                            false, 1792, null));
                                }
                            }
                        }
                    }
                    ResultStatus resultStatus = ResultStatus.SUCCESS;
                    // The continuation always resumes with SUCCESS; an error cause, null result or
                    // null message list gives SUCCESS with the empty list.
                    ApiErrorResult response = new ApiErrorResult(resultStatus, resultList, null, 4);
                    ((Continuation) target).resumeWith(response);
                    return unit;
                }
            case 20:
                {
                    SupertypesInfo supertypesInfo = (SupertypesInfo) input;
                    Intrinsics.checkNotNullParameter(supertypesInfo, "supertypes");
                    AbstractTypeConstructor constructor = (AbstractTypeConstructor) target;
                    // A null check on the declaration that throws before supertypes are processed.
                    constructor.getDeclaration().getClass();
                    Collection superTypes = supertypesInfo.collected;
                    Intrinsics.checkNotNullParameter(superTypes, "superTypes");
                    // With no collected supertypes, the constructor's fallback supertype becomes
                    // the only entry, or the list stays empty when there is none.
                    if (superTypes.isEmpty()) {
                        KotlinType fallback = constructor.getFallbackSupertype();
                        List list;
                        if (fallback != null) {
                            list = SegmentUtils.asList(fallback);
                        } else {
                            list = null;
                        }
                        superTypes = (Collection) (list != null ? list : resultList);
                    }
                    List list;
                    // A List is used directly; any other collection is copied into a list before
                    // refinement.
                    if (superTypes instanceof List) {
                        list = (List) superTypes;
                    } else {
                        list = null;
                    }
                    List refined = constructor.refineSupertypes(list == null ? CollectionUtils.toList((Iterable) superTypes) : list);
                    Intrinsics.checkNotNullParameter(refined, "<set-?>");
                    // Writes the refined supertypes back into the same info object, so the caller
                    // reads the result there rather than from the return value.
                    supertypesInfo.supertypes = refined;
                    return unit;
                }
            case 21:
                {
                    KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) input;
                    Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
                    // Refines the captured type with the given refiner and returns the result held
                    // by the refinement.
                    return ((RefinableType) target).refine(kotlinTypeRefiner).getResult();
                }
            case 22:
                {
                    KotlinType type = (KotlinType) input;
                    Intrinsics.checkNotNull(type);
                    // Applies the captured function to a non-null type and returns its text form;
                    // a null type throws first.
                    return ((Function1) target).invoke(type).toString();
                }
            case 23:
                {
                    TypeParameterBound bound = (TypeParameterBound) input;
                    ProtoModuleDescriptor typeParameter = bound.a;
                    TypeResolver resolver = (TypeResolver) target;
                    // A null check on the resolver that throws before erasure starts.
                    resolver.getClass();
                    TypeUsage usage = bound.b;
                    Set excluded = usage.excluded;
                    KotlinType erased;
                    // A type parameter already listed in the usage's excluded set is not erased
                    // again; the resolver's fallback type for the usage is returned instead.
                    if (excluded != null && excluded.contains(typeParameter.getId())) {
                        erased = resolver.fallbackType(usage);
                    } else {
                        SimpleClassType defaultType = typeParameter.getDefaultType();
                        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
                        LinkedHashSet set = new LinkedHashSet<>();
                        // Gathers the type parameters reachable from the parameter's default type
                        // into an insertion-ordered set, honouring the excluded set.
                        TypeCollector.collect(defaultType, defaultType, set, excluded);
                        int capacity = MapCapacity.mapCapacity(CollectionSizes.sizeOf(set));
                        // The map is sized from the set size with a floor of 16, so a small set
                        // still gets 16 slots.
                        int i = capacity < 16 ? 16 : capacity;
                        Map map = new LinkedHashMap<>(i);
                        for (ProtoModuleDescriptor parameter : (LinkedHashSet<ProtoModuleDescriptor>) set) {
                            TypeProjection projection;
                            // Parameters in the excluded set get a projection straight from the
                            // usage; the others are erased to their own upper bounds.
                            if (excluded != null && excluded.contains(parameter)) {
                                projection = TypeSubstitution.createProjection(parameter, usage);
                            } else {
                                Set currentExcluded = usage.excluded;
                                // The nested erasure is passed a copy of the usage whose excluded
                                // set is derived from the current set (or a default when there is
                                // none) together with this parameter.
                                KotlinType upperBound = resolver.erasedUpperBound(parameter,
                                        TypeUsage.copy(usage, null, false, currentExcluded != null ? TypeArgsUtils.filterExcluded(currentExcluded, typeParameter) : TypeArgsUtils.defaultExcluded(typeParameter), null,
                                        47));
                                ((ReportHub) resolver.reportHub).getClass();
                                projection = ReportHub.eraseUpperBound(parameter, usage, resolver, upperBound);
                            }
                            // Keyed by parameter name; a later parameter with the same name
                            // replaces the earlier projection.
                            map.put(parameter.getName(), projection);
                        }
                        // The substitutor replaces each collected parameter with its projection
                        // when the upper bounds are rewritten below.
                        TypeSubstitutor substitutor = TypeSubstitutor.create(new TypeSubstitutionMap(map, false));
                        List upperBounds = typeParameter.getUpperBounds();
                        Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
                        IntersectionResult intersection = resolver.intersectBounds(substitutor, upperBounds, usage);
                        // An empty intersection means no bound could be computed, so the fallback
                        // type is used.
                        if (!intersection.bounds.isEmpty()) {
                            ((ErrorReporter) resolver.errorReporter).getClass();
                            // Exactly one computed bound is accepted; two or more throw
                            // IllegalArgumentException instead of being intersected.
                            if (intersection.bounds.size != 1) {
                                String message = "Should only be one computed upper bound if no need to intersect all bounds"
                                        .toString();
                                throw new IllegalArgumentException(message);
                            }
                            erased = (KotlinType) CollectionUtils.single(intersection);
                        } else {
                            erased = resolver.fallbackType(usage);
                        }
                    }
                    return erased;
                }
            case 24:
                {
                    EditType type = (EditType) input;
                    int editTypeIndex;
                    // A null edit type maps to -1 and gets no mediator; so does any type whose
                    // switch-map entry is not 1, 2 or 3.
                    if (type == null) {
                        editTypeIndex = -1;
                    } else {
                        editTypeIndex = EditTypeSwitchMap.$SwitchMap$com$weldavik$app$view$profile$viewModel$EditType[type.ordinal()];
                    }
                    ProfileEditViewModel viewModel = (ProfileEditViewModel) target;
                    LiveData mediator;
                    // Entry 1 combines name and email, entry 2 adds password, and entry 3 merges
                    // name, email and the three error streams.
                    if (editTypeIndex != 1) {
                        if (editTypeIndex != 2) {
                            if (editTypeIndex != 3) {
                                mediator = null;
                            } else {
                                MutableLiveData nameSource = viewModel.nameInput;
                                MutableLiveData emailSource = viewModel.emailInput;
                                MutableLiveData nameErrorSource = viewModel.nameError;
                                MutableLiveData passwordErrorSource = viewModel.passwordError;
                                MutableLiveData emailErrorSource = viewModel.emailError;
                                ParkingContinueAction action = new ParkingContinueAction(26, viewModel);
                                Intrinsics.checkNotNullParameter(nameSource, "source1");
                                Intrinsics.checkNotNullParameter(emailSource, "source2");
                                Intrinsics.checkNotNullParameter(nameErrorSource, "source3");
                                Intrinsics.checkNotNullParameter(passwordErrorSource, "source4");
                                Intrinsics.checkNotNullParameter(emailErrorSource, "source5");
                                // Each of the five sources is registered with its own trigger and
                                // observer pair, so a change in any one of them reaches the shared
                                // source mediator.
                                MediatorLiveData combined = new MediatorLiveData();
                                ProfileSourceMediator sourceMediator = new ProfileSourceMediator(combined, action, nameSource, emailSource, nameErrorSource, passwordErrorSource, emailErrorSource);
                                SourceTrigger nameTrigger = new SourceTrigger(sourceMediator, 9);
                                combined.addSource(nameSource, new SourceObserver(nameTrigger, 10));
                                SourceTrigger emailTrigger = new SourceTrigger(sourceMediator, 10);
                                combined.addSource(emailSource, new SourceObserver(emailTrigger, 11));
                                SourceTrigger nameErrorTrigger = new SourceTrigger(sourceMediator, 11);
                                combined.addSource(nameErrorSource, new SourceObserver(nameErrorTrigger, 12));
                                SourceTrigger passwordErrorTrigger = new SourceTrigger(sourceMediator, 12);
                                combined.addSource(passwordErrorSource, new SourceObserver(passwordErrorTrigger, 13));
                                SourceTrigger emailErrorTrigger = new SourceTrigger(sourceMediator, 13);
                                combined.addSource(emailErrorSource, new SourceObserver(emailErrorTrigger, 1));
                                mediator = combined;
                            }
                        } else {
                            mediator = LiveDataCombiner.combine3(viewModel.nameInput, viewModel.emailInput, viewModel.passwordInput, new DispatchHandler(25, viewModel));
                        }
                    } else {
                        mediator = LiveDataCombiner.combine2(viewModel.nameInput, viewModel.emailInput, new ProfileEditAction(6, viewModel));
                    }
                    // The shared observer is detached from the previous mediator before attaching
                    // to the new one, so it never listens to two mediators at once.
                    if (viewModel.mediator != null) {
                        viewModel.mediator.removeObserver(viewModel.sourceObserver);
                    }
                    if (mediator != null) {
                        // observeForever keeps the observer active without a lifecycle, so it
                        // stays attached until a later call to this case removes it.
                        mediator.observeForever(viewModel.sourceObserver);
                    } else {
                        mediator = null;
                    }
                    // Stored even when null, so a later call with an unmapped type leaves the view
                    // model without a mediator.
                    viewModel.mediator = mediator;
                    return unit;
                }
            case 25:
                {
                    KoinStartContext startContext = (KoinStartContext) input;
                    Intrinsics.checkNotNullParameter(startContext, "$this$startKoin");
                    // Later modules may redefine definitions that earlier modules already
                    // declared.
                    startContext.allowOverride = true;
                    Level level = Level.NONE;
                    Intrinsics.checkNotNullParameter(level, "level");
                    // The Koin logger is replaced before anything else is logged, so all following
                    // log checks go through it.
                    KoinAndroidLogger logger = new KoinAndroidLogger(level, 0);
                    KoinContext koinContext = startContext.koinContext;
                    koinContext.getClass();
                    koinContext.logger = logger;
                    MainApplication application = (MainApplication) target;
                    Intrinsics.checkNotNullParameter(application, "androidContext");
                    ServiceHolder currentLogger = koinContext.logger;
                    Level infoLevel = Level.INFO;
                    // The declaration message is built and written only when the logger accepts
                    // INFO.
                    if (currentLogger.isAtLevel(infoLevel)) {
                        ServiceHolder infoLogger = koinContext.logger;
                        infoLogger.getClass();
                        infoLogger.logLine(infoLevel, "[init] declare Android Context");
                    }
                    // The application is declared as the Android context in its own module, loaded
                    // before the nine feature modules.
                    ContextDeclaration contextDeclaration = new ContextDeclaration(application, 0);
                    Module module = new Module(false);
                    contextDeclaration.invoke(module);
                    koinContext.loadModules(SegmentUtils.asList(module), true, false);
                    // The flag is read here, but nothing in this case depends on it.
                    boolean sdkReady = MainApplication.sdkReady;
                    ModuleRegistrar registrar = ModuleRegistrar.singleRegistration5;
                    // Each of the nine slots gets a fresh module and its registration runs
                    // immediately; the array order becomes the load order.
                    Module[] modules = new Module[9];
                    registrar.invoke(modules[0] = new Module(false));
                    ModuleRegistrar2.networkModuleDef.invoke(modules[1] = new Module(false));
                    ModuleRegistrar2.defaultModuleDef.invoke(modules[2] = new Module(false));
                    ModuleRegistrar.singleRegistration10.invoke(modules[3] = new Module(false));
                    ModuleRegistrar.singleRegistration21.invoke(modules[4] = new Module(false));
                    ModuleRegistrar2.validatorsModuleDef.invoke(modules[5] = new Module(false));
                    ModuleRegistrar2.authModuleDef.invoke(modules[6] = new Module(false));
                    ModuleRegistrar.singleRegistration14.invoke(modules[7] = new Module(false));
                    ModuleRegistrar.singleRegistration17.invoke(modules[8] = new Module(false));
                    List moduleList = ArrayUtils.toList(modules);
                    // The timed path and the plain path load the same module list; timing and the
                    // count message are produced only when INFO logging is active.
                    if (koinContext.logger.isAtLevel(infoLevel)) {
                        long nanoTime = System.nanoTime();
                        koinContext.loadModules(moduleList, startContext.allowOverride, false);
                        // Nanoseconds are divided by one million for milliseconds, so 2,500,000 ns
                        // reports 2.5 ms.
                        double elapsedMs = (System.nanoTime() - nanoTime) / 1E06;
                        // The reported count is the number of definitions in the registry after
                        // loading, including the context module loaded earlier.
                        int size = ((ConcurrentHashMap) koinContext.instanceRegistry.definitions).size();
                        koinContext.logger.logMessage(infoLevel, "Started " + size + " definitions in " + elapsedMs + " ms");
                    } else {
                        koinContext.loadModules(moduleList, startContext.allowOverride, false);
                    }
                    return unit;
                }
            case 26:
                {
                    ProfileQuestion question = (ProfileQuestion) input;
                    BaseProfileQuestionActivity activity = (BaseProfileQuestionActivity) target;
                    // Titles of the question and its options are all resolved in the activity's
                    // current locale.
                    Locale locale = ((LocaleManager) activity.getLocaleProvider()).getLocale();
                    String questionTitle = question.getTitle(locale);
                    SelectionType selectionType = question.getType();
                    // Each selection type builds its own SelectionItem array and calls a different
                    // show method; any other type shows nothing.
                    switch (selectionType) {
                        case OPTION_SINGLE:
                            {
                                QuestionStyle style = question.getStyle();
                                Iterable iterable = (Iterable) question.getOptions();
                                int size = CollectionSizes.sizeOf(iterable);
                                ArrayList list = new ArrayList<>(size);
                                for (ProfileQuestionOption option : (Iterable<ProfileQuestionOption>) iterable) {
                                    String optionTitle = option.getTitle(locale);
                                    String optionId = String.valueOf(option.getId());
                                    boolean selected = option.isSelected();
                                    // Every single-choice item carries the same fixed mask and a
                                    // false clear-others flag.
                                    list.add(new SelectionItem(optionTitle, optionId, selected, null, null, false, 56, null));
                                }
                                activity.showStyledQuestion(questionTitle, style, (SelectionItem[]) list.toArray(new SelectionItem[0]));
                                break;
                            }
                        case OPTION_MULTIPLE:
                            {
                                // The prompt joins the question title and a localized string with
                                // the platform line separator.
                                String prompt = ParcelUtils.joinWithSeparator(questionTitle, System.lineSeparator(), activity.getLocalizedString(2132017832));
                                QuestionStyle style = question.getStyle();
                                Iterable iterable = (Iterable) question.getOptions();
                                int size = CollectionSizes.sizeOf(iterable);
                                ArrayList list = new ArrayList<>(size);
                                for (ProfileQuestionOption option : (Iterable<ProfileQuestionOption>) iterable) {
                                    String optionTitle = option.getTitle(locale);
                                    String optionId = String.valueOf(option.getId());
                                    boolean selected = option.isSelected();
                                    // Only an explicit TRUE marks an option as clearing the
                                    // others; null or FALSE gives false.
                                    boolean clearsOthers = Intrinsics.areEqual(option.getClearOtherOptions(), Boolean.TRUE);
                                    list.add(new SelectionItem(optionTitle, optionId, selected, null, null, clearsOthers, 24, null));
                                }
                                activity.showQuestion(prompt, style, (SelectionItem[]) list.toArray(new SelectionItem[0]));
                                break;
                            }
                        case SELECT_SINGLE:
                        // Two-layer selection shares this branch, where each option may carry
                        // nested sub-option items.
                        case SELECT_2_LAYERS:
                            {
                                Iterable iterable = (Iterable) question.getOptions();
                                int size = CollectionSizes.sizeOf(iterable);
                                ArrayList list = new ArrayList<>(size);
                                for (ProfileQuestionOption option : (Iterable<ProfileQuestionOption>) iterable) {
                                    String optionTitle = option.getTitle(locale);
                                    String optionId = String.valueOf(option.getId());
                                    boolean selected = option.isSelected();
                                    String placeholder = option.getPlaceholder(locale);
                                    List subOptions = option.getSubOptions();
                                    SelectionItem[] items;
                                    // An option without sub-options gets an empty array rather
                                    // than null.
                                    if (subOptions != null) {
                                        Iterable subIterable = (Iterable) subOptions;
                                        int subSize = CollectionSizes.sizeOf(subIterable);
                                        ArrayList subList = new ArrayList<>(subSize);
                                        for (ProfileQuestionSubOption subOption : (Iterable<ProfileQuestionSubOption>) subIterable) {
                                            String subTitle = subOption.getTitle(locale);
                                            String subId = String.valueOf(subOption.getId());
                                            boolean subSelected = subOption.isSelected();
                                            subList.add(new SelectionItem(subTitle, subId, subSelected, null, null, false, 56, null));
                                        }
                                        items = (SelectionItem[]) subList.toArray(new SelectionItem[0]);
                                        if (items == null) {
                                            items = new SelectionItem[0];
                                        }
                                    } else {
                                        items = new SelectionItem[0];
                                    }
                                    list.add(new SelectionItem(optionTitle, optionId, selected, placeholder, items, false, 32, null));
                                }
                                // The question's own placeholder is passed alongside the built
                                // items.
                                activity.showOptions(questionTitle, (SelectionItem[]) list.toArray(new SelectionItem[0]), question.getPlaceholder(locale));
                                break;
                            }
                        default:
                            break;
                    }
                    return unit;
                }
            case 27:
                // Only a false value cancels through the fragment callback; true does nothing, and
                // a null input throws on unboxing.
                if (!(Boolean) input) {
                    ((BaseQuestionMultipleChoiceFragment) target).getFragmentCallback().onCancel();
                }
                return unit;
            case 28:
                Intrinsics.checkNotNullParameter((String) input, "it");
                // Returns the counter's value before the increment, boxed; a counter at 4 returns
                // 4 and is left at 5, so concurrent calls each get a distinct number.
                return ((AtomicInteger) ((FavoriteAction) target).counter).getAndIncrement();
            default:
                {
                    // The cast checks the input type, but the value itself is not used.
                    Boolean flag = (Boolean) input;
                    // Closes the dialog by navigating up, for any input.
                    DialogHelpersKt.findFragmentNavController((WebViewDialog) target).navigateUp();
                    return unit;
                }
        }
    }
}
