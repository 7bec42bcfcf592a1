/*
 * Routes a single-argument callback to one of many behaviours: the constructor stores a case
 * number and a captured object, and invoke switches on that number, casts the captured object to
 * what that case expects and acts on the argument. Most cases update Android screens from observed
 * values, such as toggling placeholders, padding, loading flags, paging data and queue progress.
 * Others resolve type parameters, annotations and member signatures through reflection and return
 * the built value. Each case works only on its own captured object and the argument, so the
 * pairing of case number and captured type must match at construction or the cast in invoke fails.
 */
package app.badges.ui;

import G5.A2_2;
import G5.H2_2;
import G5.H4_2;
import G5.R3_2;

import H5.C4_2;
import H5.r6_2;

import X0.P_2;
import X0.S0_2;

import app.ui.adapters.HappeningsAdapter;
import adapters.RewardsAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import badgedetail.BadgeDetailViewModel;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentHomeSectionBinding;
import com.weldavik.app.databinding.FragmentPlaceholderBinding;
import com.weldavik.app.databinding.FragmentQueueBinding;
import com.weldavik.app.databinding.FragmentRewardDetailBinding;
import com.weldavik.app.databinding.FragmentRewardsListBinding;
import com.weldavik.app.databinding.FragmentStoreBinding;
import com.weldavik.app.databinding.FragmentTncBinding;
import com.weldavik.app.databinding.FragmentWalletEmptyBinding;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.view.badges.BadgeDetailActivity;
import com.weldavik.app.view.general.DisclaimerFragment;
import com.weldavik.app.view.general.PrivacyPolicyFragment;
import com.weldavik.app.view.general.queue.QueueFragment;
import com.weldavik.app.view.happenings.HappeningsListFragment;
import com.weldavik.app.view.home.HomeEventActivity;
import com.weldavik.app.view.home.HomeSectionFragment;
import com.weldavik.app.view.inbox.InboxActivity;
import com.weldavik.app.view.rewards.base.BaseRewardDetailFragment;
import com.weldavik.app.view.rewards.reward.RewardsRegularListFragment;
import com.weldavik.app.view.rewards.reward.RewardsSpecialOfferListFragment;
import com.weldavik.app.view.store.DineFragment;
import com.weldavik.app.view.store.ShopFragment;
import com.weldavik.app.view.wallet.WalletEmptyFragment;

import app.dialog.DateFormats;

import dine.DineSpanSizeLookup;

import events.Event;

import homeevent.HomeEventViewModel;
import homeevent.LoadEventBlock;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jg.S_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n.m1;

import navargs.HomeEventArgs;

import paging.BasePagingAdapter;

import queue.QueueProgress;

import queuelayout.QueueLayoutUpdater;

import redemption.RedemptionCode;
import app.parcel.UniqueRedemptionCode;

import rewarddetail.RewardDetailViewModel;

import app.work.DispatchRunnable;

import tf.V_2;

import util.TextStyler;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import wf.W_2;

/**
 * One-argument function shared by many observers and callbacks; {@link #switchId}
 * selects the behaviour and {@link #captured} holds the object it acts on.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Case number read by invoke; the values handled run from 0 to 28, and any other value falls
     * to the default string conversion.
     */
    public final int switchId;
    /**
     * Object the selected case acts on, cast inside invoke to the type that case expects, so it
     * must match switchId or a ClassCastException follows.
     */
    public final Object captured;

    /**
     * Arity 1 is passed to Lambda because invoke always takes exactly one argument, even in cases
     * that ignore it.
     */
    public DispatchLambda(int switchId, Object captured) {
        super(1);
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * Dispatches on switchId. Cases that only cause effects return Unit, and lookup cases return
     * their value or null when nothing is found.
     */
    @Override
    public final Object invoke(Object o) {
        // Shared locals start as null or false so cases can return them unchanged when no match is
        // found.
        zf.p_2 classifierType = null;
        Object result = null;
        boolean matches = false;
        Unit unit = Unit.INSTANCE;
        Object target = captured;
        switch (switchId) {
            case 0:
                {
                    // Turns the loading indicator on before asking the view model for coupons, so
                    // the indicator is already visible while the load runs.
                    BadgeDetailActivity activity = (BadgeDetailActivity) target;
                    activity.updateLoadingState(true);
                    ((BadgeDetailViewModel) activity.viewModel4.getValue()).loadCoupons();
                    return unit;
                }
            case 1:
                {
                    ((BaseRewardDetailFragment) target).requireActivity().startPostponedEnterTransition();
                    return unit;
                }
            case 2:
                // Returns a Boolean: whether the key derived from the captured object by R3_2.b is
                // present in the map Cf.I_2.j.
                return Cf.I_2.j.containsKey(R3_2.b((wf.M_2) target));
            case 3:
                {
                    // Picks the value registered for this package or its parent, preferring the closest match
                    Sf.c_2 packageName = (Sf.c_2) o;
                    Intrinsics.checkNotNull(packageName);
                    // Keeps only entries whose key equals the argument or, unless d() is true for
                    // it, equals e() of the argument; every other entry is skipped.
                    Map values = (Map) ((f1_2) target).b;
                    Map map = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        Sf.c_2 key = (Sf.c_2) entry.getKey();
                        if (!Intrinsics.areEqual(packageName, key)) {
                            if (!Intrinsics.areEqual(packageName.d() ? null : packageName.e(), key)) {
                                continue;
                            }
                        }
                        map.put(entry.getKey(), entry.getValue());
                    }
                    // An empty filtered map becomes null so the lookup below is skipped and the
                    // result stays null.
                    if (map.isEmpty()) {
                        map = null;
                    }
                    if (map != null) {
                        Iterator iterator = map.entrySet().iterator();
                        Object closest;
                        if (!iterator.hasNext()) {
                            closest = null;
                        } else {
                            closest = iterator.next();
                            if (iterator.hasNext()) {
                                // Selects the entry with the shortest H4_2.a(key, argument).b()
                                // string. The comparison is strict, so on a tie the earlier entry
                                // in insertion order wins. For example, lengths 0 then 5 keep the
                                // first entry.
                                int length = H4_2.a((Sf.c_2) ((Map.Entry) closest).getKey(), packageName).b().length();
                                do {
                                    Object next = iterator.next();
                                    int nextLength = H4_2.a((Sf.c_2) ((Map.Entry) next).getKey(), packageName).b().length();
                                    if (length > nextLength) {
                                        closest = next;
                                        length = nextLength;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        Map.Entry entry = (Map.Entry) closest;
                        if (entry != null) {
                            result = entry.getValue();
                        }
                    }
                    return result;
                }
            case 4:
                {
                    // The argument is a zero-based index into the reward's redemption codes.
                    // Nothing is updated when the reward, its unique code holder or its code list
                    // is null.
                    Integer position = (Integer) o;
                    RewardDetailViewModel viewModel = (RewardDetailViewModel) target;
                    Reward reward = (Reward) viewModel.rewardLiveData.getValue();
                    if (reward != null) {
                        UniqueRedemptionCode uniqueRedemptionCode = reward.getUniqueRedemptionCode();
                        if (uniqueRedemptionCode != null) {
                            List codes = uniqueRedemptionCode.getCodes();
                            if (codes != null) {
                                viewModel.currentCode.l(codes.get(position));
                                // The counter shown is one-based. For example, index 0 of 3 codes
                                // gives the pair (1, 3), hasNext true because 0 < 2, and
                                // hasPrevious false.
                                Integer displayIndex = position.intValue() + 1;
                                Integer count = codes.size();
                                viewModel.codeCount.l(new Pair(displayIndex, count));
                                // Used and available are always set as opposites from the same
                                // code's used flag.
                                viewModel.usedState.l(((RedemptionCode) codes.get(position)).getUsed());
                                viewModel.availableState.l(!((RedemptionCode) codes.get(position)).getUsed());
                                viewModel.hasNext.l(position.intValue() < codes.size() - 1);
                                viewModel.hasPrevious.l(position.intValue() > 0);
                                viewModel.selectedIndex.l(position);
                            }
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    zf.d_2 annotation = (zf.d_2) o;
                    Sf.g_2 mapperName = Df.d_2.a;
                    Ff.c_2 context = (Ff.c_2) target;
                    // Delegates to Df.d_2.b with two parts of the captured context and the
                    // annotation argument.
                    return Df.d_2.b(context.a, annotation, context.c);
                }
            case 6:
                {
                    zf.B_2 typeParameter = (zf.B_2) o;
                    A.a_2 resolver = (A.a_2) target;
                    // Yields null when the type parameter has no index in the resolver's map.
                    Number number = (Integer) ((LinkedHashMap) resolver.d).get(typeParameter);
                    if (number != null) {
                        int index = number.intValue();
                        D.j outer = (D.j) resolver.b;
                        Ff.a_2 components = (Ff.a_2) outer.b;
                        Oe.e_2 lazyOwner = (Oe.e_2) outer.d;
                        // Builds a child of the resolver's context that shares its components and
                        // lazy owner, then passes it to H2_2.b with the owner's l() value.
                        D.j child = new D.j(components, resolver, lazyOwner);
                        tf.l_2 owner = (tf.l_2) resolver.c;
                        D.j annotatedChild = H2_2.b(child, owner.l());
                        // The parameter's position is the resolver's base a plus the index found
                        // in the map. For example, base 2 and index 1 give 3.
                        int offset = resolver.a + index;
                        result = new Gf.J_2(annotatedChild, typeParameter, offset, owner);
                    }
                    return result;
                }
            case 7:
                {
                    ((Fg.h_2) target).b();
                    return unit;
                }
            case 8:
                {
                    // Reads content directly instead of take(), so the same event can drive the
                    // shimmer more than once.
                    boolean shimmer = (Boolean) ((Event) o).content;
                    ViewBinding binding = ((DisclaimerFragment) target).binding;
                    ((FragmentTncBinding) binding).shimmerText.setShimmer(shimmer);
                    return unit;
                }
            case 9:
                {
                    // Same handling as the disclaimer case, but for the privacy policy screen's
                    // terms binding.
                    boolean shimmer = (Boolean) ((Event) o).content;
                    ViewBinding binding = ((PrivacyPolicyFragment) target).binding;
                    ((FragmentTncBinding) binding).shimmerText.setShimmer(shimmer);
                    return unit;
                }
            case 10:
                {
                    float floatValue = ((Number) o).floatValue();
                    View contentLayout = ((FragmentRewardDetailBinding) target).detailBinding.contentLayout;
                    // The bottom padding is the argument truncated toward zero, so 12.7 becomes 12
                    // pixels. The other three sides keep their current padding.
                    contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), (int) floatValue);
                    return unit;
                }
            case 11:
                {
                    List list = (List) o;
                    RewardsRegularListFragment fragment = (RewardsRegularListFragment) target;
                    ViewBinding binding = fragment.binding;
                    FragmentPlaceholderBinding placeholder = ((FragmentRewardsListBinding) binding).placeholder;
                    ConstraintLayout placeholderLayout = placeholder.rootLayout;
                    // An empty list shows the placeholder with an image, a title and a message and
                    // hides its continue button. A non-empty list hides the whole placeholder.
                    if (list.isEmpty()) {
                        ViewVisibilityKt.show(placeholderLayout);
                        ImageView badgeImageView = placeholder.badgeImageView;
                        badgeImageView.setImageDrawable(h0.a_2.b(fragment.requireContext(), 2131230844));
                        String title = fragment.formatString(2132017875);
                        placeholder.secondaryText.setText(title);
                        String message = fragment.formatString(2132017874);
                        placeholder.messageText.setText(message);
                        DSMaterialButton continueButton = placeholder.continueButton;
                        ViewVisibilityKt.hide(continueButton);
                    } else {
                        ViewVisibilityKt.hide(placeholderLayout);
                    }
                    ((RewardsAdapter) fragment.adapter.getValue()).setItems((Collection) list);
                    return unit;
                }
            case 12:
                {
                    List list = (List) o;
                    RewardsSpecialOfferListFragment fragment = (RewardsSpecialOfferListFragment) target;
                    ViewBinding binding = fragment.binding;
                    ConstraintLayout placeholderLayout = ((FragmentRewardsListBinding) binding).placeholder.rootLayout;
                    // Shows the same empty placeholder as the regular rewards list, reading the
                    // binding from the fragment again for each view.
                    if (list.isEmpty()) {
                        ViewVisibilityKt.show(placeholderLayout);
                        ViewBinding imageBinding = fragment.binding;
                        ImageView badgeImageView = ((FragmentRewardsListBinding) imageBinding).placeholder.badgeImageView;
                        badgeImageView.setImageDrawable(h0.a_2.b(fragment.requireContext(), 2131230844));
                        ViewBinding titleBinding = fragment.binding;
                        ((FragmentRewardsListBinding) titleBinding).placeholder.secondaryText.setText(fragment.formatString(2132017875));
                        ViewBinding messageBinding = fragment.binding;
                        ((FragmentRewardsListBinding) messageBinding).placeholder.messageText.setText(fragment.formatString(2132017874));
                        ViewBinding buttonBinding = fragment.binding;
                        DSMaterialButton continueButton = ((FragmentRewardsListBinding) buttonBinding).placeholder.continueButton;
                        ViewVisibilityKt.hide(continueButton);
                    } else {
                        ViewVisibilityKt.hide(placeholderLayout);
                    }
                    ((RewardsAdapter) fragment.adapter.getValue()).setItems((Collection) list);
                    return unit;
                }
            case 13:
                {
                    zf.w_2 member = (zf.w_2) o;
                    boolean accepted;
                    // The captured predicate b is checked first. A member it rejects gives false,
                    // and a member it accepts is rejected below only when declared on an
                    // interface.
                    if ((Boolean) ((Gf.a_2) target).b.invoke(member)) {
                        Class declaringClass = ((Method) member.a()).getDeclaringClass();
                        // Interface redeclarations of toString(), hashCode() and equals(Object) are rejected
                        objectMethod: {
                            if (declaringClass.isInterface()) {
                                String name = member.b().b();
                                int hashCode = name.hashCode();
                                boolean isObjectMethod;
                                // The hash comparisons only narrow the candidates; the string
                                // equals check in each branch decides which method name matched.
                                if (hashCode != -1776922004) {
                                    if (hashCode == -1295482945) {
                                        if (!name.equals("equals")) {
                                            break objectMethod;
                                        }
                                        // For equals, only the first parameter is examined, and it
                                        // must have a classifier type whose class is named
                                        // java.lang.Object; any other parameter shape leaves the
                                        // member accepted.
                                        zf.C_2 parameter = (zf.C_2) Pe.o_2.Y(member.f());
                                        zf.A_2 parameterType;
                                        if (parameter != null) {
                                            parameterType = parameter.a;
                                        } else {
                                            parameterType = null;
                                        }
                                        if (parameterType instanceof zf.p_2) {
                                            classifierType = (zf.p_2) parameterType;
                                            // result doubles as a non-null flag showing the
                                            // parameter type was a classifier type.
                                            result = classifierType;
                                        }
                                        if (result == null) {
                                            break objectMethod;
                                        }
                                        zf.r_2 classifier = classifierType.b;
                                        if (!(classifier instanceof zf.n_2)) {
                                            break objectMethod;
                                        }
                                        isObjectMethod = Intrinsics.areEqual(((zf.n_2) classifier).b().b(), "java.lang.Object");
                                    } else {
                                        if (hashCode != 147696667 || !name.equals("hashCode")) {
                                            break objectMethod;
                                        }
                                        // hashCode and toString count as the Object methods only
                                        // when they take no parameters, so overloads with
                                        // arguments stay accepted.
                                        isObjectMethod = ((ArrayList) member.f()).isEmpty();
                                    }
                                } else {
                                    if (!name.equals("toString")) {
                                        break objectMethod;
                                    }
                                    isObjectMethod = ((ArrayList) member.f()).isEmpty();
                                }
                                if (isObjectMethod) {
                                    accepted = false;
                                    return accepted;
                                }
                            }
                        }
                        accepted = true;
                    } else {
                        accepted = false;
                    }
                    return accepted;
                }
            case 14:
                {
                    Gf.j owner = (Gf.j) target;
                    D.j context = owner.k;
                    // Records whether the captured object has an outer j reference and passes that
                    // flag with the context, class and outer scope to build a new Gf.q_2 owned by
                    // it.
                    boolean hasOuter = owner.j != null;
                    zf.n_2 javaClass = owner.i;
                    Gf.q_2 outerScope = owner.r;
                    return new Gf.q_2(context, owner, javaClass, hasOuter, outerScope);
                }
            case 15:
                {
                    tf.f_2 descriptor = (tf.f_2) target;
                    // A null captured object skips the call; in either case the result is null.
                    if (!(descriptor instanceof tf.f_2)) {
                        descriptor = null;
                    }
                    if (descriptor != null) {
                        Zf.e_2.f(descriptor);
                    }
                    return null;
                }
            case 16:
                {
                    X0.t_2 eventState = (X0.t_2) o;
                    P_2 refreshState = eventState.a;
                    // A refresh state of X0.N_2 sets the target flag to true only while the
                    // adapter is empty, so a refresh over existing items keeps them showing. A
                    // state of X0.O_2 sets it to false.
                    boolean loading = refreshState instanceof X0.N_2;
                    BasePagingAdapter adapter = (BasePagingAdapter) target;
                    if (loading && adapter.getItemCount() == 0) {
                        Boolean show = Boolean.TRUE;
                        adapter.loadStateTarget.setValue(show);
                    } else if (refreshState instanceof X0.O_2) {
                        adapter.loadStateTarget.setValue(Boolean.FALSE);
                    }
                    // The source flag goes false only when the state in d is X0.O_2, the flag in c
                    // is set and there are no items; otherwise it is true.
                    boolean endReachedWithoutItems = eventState.d.a instanceof X0.O_2 && eventState.c.a && adapter.getItemCount() < 1;
                    adapter.loadStateSource.setValue(!endReachedWithoutItems);
                    return unit;
                }
            case 17:
                {
                    QueueProgress progress = (QueueProgress) o;
                    QueueFragment fragment = (QueueFragment) target;
                    ViewBinding viewBinding = fragment.binding;
                    FragmentQueueBinding binding = (FragmentQueueBinding) viewBinding;
                    int position = progress.position;
                    String positionText;
                    // A negative position shows "--" instead of a number, and that same text is
                    // the span styled at 8 dp.
                    if (position >= 0) {
                        positionText = String.valueOf(position);
                    } else {
                        positionText = "--";
                    }
                    String title = fragment.formatString(2132017840, positionText);
                    MaterialTextView footerText = binding.footerText;
                    footerText.setText(title);
                    Pair[] styles = new Pair[1];
                    Number size = ViewVisibilityKt.dpToPx(8);
                    styles[0] = new Pair(positionText, size);
                    TextStyler.styleText(footerText, styles);
                    Object[] args = new Object[1];
                    Date date = new Date();
                    Context context = fragment.requireContext();
                    // The status line always carries today's month and day, formatted for the
                    // fragment's context.
                    args[0] = DateFormats.formatMonthDay(date, context);
                    String dateText = fragment.formatString(2132017837, args);
                    binding.statusText.setText(dateText);
                    // Float division of position by origin gives the guideline ratio, so position
                    // 5 of origin 20 gives 0.25. An origin of 0 yields an infinite or NaN ratio
                    // and does not throw.
                    float ratio = (float) progress.position / progress.origin;
                    Guideline progressGuideline = binding.progressGuideline;
                    QueueFragment.updateLayoutParams(fragment, progressGuideline, new QueueLayoutUpdater(0, ratio));
                    View iconImage = binding.iconImage;
                    // Each update rotates the icon a further 180 degrees after a 500 ms delay,
                    // then runs a DispatchRunnable on the icon when the animation ends.
                    iconImage.animate().rotationBy(180.0F).setStartDelay(500L).withEndAction(new DispatchRunnable(fragment, 12, iconImage));
                    QueueFragment.updateLayoutParams(fragment, iconImage, new QueueLayoutUpdater(1, ratio));
                    return unit;
                }
            case 18:
                {
                    S0_2 pagingData = (S0_2) o;
                    HappeningsListFragment fragment = (HappeningsListFragment) target;
                    BasePagingAdapter adapter = (HappeningsAdapter) fragment.recyclerState.getValue();
                    Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                    Intrinsics.checkNotNull(pagingData);
                    // Paging data is submitted against the view's lifecycle, not the fragment's,
                    // so collection stops when the view is destroyed.
                    adapter.submitData(lifecycle, pagingData);
                    return unit;
                }
            case 19:
                {
                    Kf.a_2 typeInfo = (Kf.a_2) o;
                    Kf.q_2 state = (Kf.q_2) target;
                    boolean checkTypes = state.b;
                    mg.d_2 type = typeInfo.a;
                    // When checking is on, a type that is not a jg.w_2 throws
                    // IllegalArgumentException naming the type and its class, and a type that is
                    // an Hf.g_2 returns null.
                    if (checkTypes && type != null) {
                        if (!(type instanceof jg.w_2)) {
                            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                    .append(type).append(", ");
                            Class typeClass = type.getClass();
                            String message = A9.a_2.g(kotlin.jvm.internal.Reflection.a, typeClass, builder).toString();
                            throw new IllegalArgumentException(message);
                        }
                        if (type instanceof Hf.g_2) {
                            return result;
                        }
                    }
                    if (type != null) {
                        // Uses the simple form of the type when one exists; otherwise uses Q of
                        // the flexible form, falling back to g again with a non-null check.
                        jg.A_2 simpleType = r6_2.g(type);
                        if (simpleType == null) {
                            jg.r_2 flexibleType = r6_2.f(type);
                            if (flexibleType != null) {
                                simpleType = r6_2.Q(flexibleType);
                                if (simpleType == null) {
                                    simpleType = r6_2.g(type);
                                    Intrinsics.checkNotNull(simpleType);
                                }
                            } else {
                                simpleType = r6_2.g(type);
                                Intrinsics.checkNotNull(simpleType);
                            }
                        }
                        jg.N_2 typeConstructor = r6_2.Z(simpleType);
                        if (typeConstructor != null) {
                            Iterable parameters = (Iterable) r6_2.p(typeConstructor);
                            Iterable arguments = (Iterable) r6_2.m(type);
                            Iterator parameterIterator = parameters.iterator();
                            Iterator argumentIterator = arguments.iterator();
                            // The list is sized to the smaller of the parameter and argument
                            // counts, using 10 for an iterable whose size is unknown. The loop
                            // also stops at the shorter side, so extra arguments or parameters are
                            // dropped.
                            int min = Math.min(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parameters, 10), kotlin.collections.CollectionsKt.collectionSizeOrDefault(arguments, 10));
                            ArrayList list = new ArrayList<>(min);
                            // Pairs each type parameter with its argument
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                Object next = parameterIterator.next();
                                S_2 typeArgument = (S_2) argumentIterator.next();
                                V_2 typeParameter = (V_2) next;
                                boolean starProjection = r6_2.M(typeArgument);
                                Cf.v_2 qualifiers = typeInfo.b;
                                Kf.a_2 item;
                                // A star-projected argument gets a null type but keeps the outer
                                // qualifiers. Other arguments get qualifiers recomputed from the
                                // outer ones and the argument type's l().
                                if (starProjection) {
                                    item = new Kf.a_2(null, qualifiers, typeParameter);
                                } else {
                                    jg.w_2 argumentType = r6_2.s(typeArgument);
                                    Cf.v_2 argumentQualifiers = ((Ff.a_2) ((D.j) state.d).b).q.b(qualifiers, argumentType.l());
                                    item = new Kf.a_2(argumentType, argumentQualifiers, typeParameter);
                                }
                                list.add(item);
                            }
                            result = list;
                        }
                    }
                    return result;
                }
            case 20:
                {
                    tf.b_2 descriptor = (tf.d_2) o;
                    // Takes the element of the descriptor's P0() list at the captured object's
                    // index g and returns its type.
                    jg.w_2 type = ((W_2) (wf.V_2) descriptor.P0().get(((wf.V_2) target).g)).getType();
                    return type;
                }
            case 21:
                {
                    yf.b_2 kotlinClass = (yf.b_2) o;
                    q2.a_2 loader = (q2.a_2) target;
                    // The three maps start empty and are handed to the Lf.d_2 result. Only the
                    // first two are passed to the visitor that fills them, and field annotations
                    // are added through the visitor's c map.
                    HashMap anonymousCallbacks = new HashMap<>();
                    HashMap namedCallbacks = new HashMap<>();
                    HashMap anonymousObjectCallbacks = new HashMap<>();
                    f1_2 visitor = new f1_2(loader, anonymousCallbacks, namedCallbacks);
                    Class klass = kotlinClass.a;
                    Method[] declaredMethods = klass.getDeclaredMethods();
                    // Each declared method is described as "(" plus each parameter's descriptor,
                    // ")" and the return descriptor. For example, a method taking an int and
                    // returning nothing gives "(I)V".
                    for (Method method : declaredMethods) {
                        Sf.g_2 methodName = Sf.g_2.e(method.getName());
                        StringBuilder builder = new StringBuilder("(");
                        Class[] parameterTypes = method.getParameterTypes();
                        for (Class parameterType : parameterTypes) {
                            builder.append(zf.c_2.b(parameterType));
                        }
                        StringBuilder signatureBuilder = builder.append(")");
                        Class returnType = method.getReturnType();
                        String signature = signatureBuilder.append(zf.c_2.b(returnType)).toString();
                        I1.n_2 memberVisitor = visitor.l(methodName, signature);
                        Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
                        for (Annotation annotation : declaredAnnotations) {
                            Class annotationClass = C4_2.b(C4_2.a(annotation));
                            Sf.b_2 annotationClassId = zf.c_2.a(annotationClass);
                            yf.a_2 source = new yf.a_2(annotation);
                            // Method-level annotations are routed through the member visitor's own
                            // loader and list, and argument values are copied only when a non-null
                            // argument visitor comes back.
                            m1 argumentVisitor = ((q2.a_2) ((f1_2) memberVisitor.c).b).x(annotationClassId, source, (ArrayList) memberVisitor.b);
                            if (argumentVisitor != null) {
                                A2_2.e(argumentVisitor, annotation, annotationClass);
                            }
                        }
                        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                        Annotation[][] annotations = (Annotation[][]) parameterAnnotations;
                        int length = annotations.length;
                        // Parameter annotations are reported with their array index i, which here
                        // equals the parameter position.
                        for (int i = 0; i < length; i++) {
                            Annotation[] parameterAnnotationList = annotations[i];
                            for (Annotation annotation : parameterAnnotationList) {
                                Class annotationClass = C4_2.b(C4_2.a(annotation));
                                m1 argumentVisitor = memberVisitor.l(i, zf.c_2.a(annotationClass), new yf.a_2(annotation));
                                if (argumentVisitor != null) {
                                    A2_2.e(argumentVisitor, annotation, annotationClass);
                                }
                            }
                        }
                        // d() is called on each member visitor only after all of that member's
                        // annotations have been visited.
                        memberVisitor.d();
                    }
                    Constructor[] declaredConstructors = klass.getDeclaredConstructors();
                    for (Constructor constructor : declaredConstructors) {
                        Sf.g_2 constructorName = Sf.i_2.e;
                        StringBuilder builder = new StringBuilder("(");
                        Class[] parameterTypes = constructor.getParameterTypes();
                        for (Class parameterType : parameterTypes) {
                            builder.append(zf.c_2.b(parameterType));
                        }
                        // Constructors are described with a void return and the constructor name
                        // Sf.i_2.e, not the Java name.
                        String signature = builder.append(")V").toString();
                        I1.n_2 memberVisitor = visitor.l(constructorName, signature);
                        Annotation[] declaredAnnotations = constructor.getDeclaredAnnotations();
                        for (Annotation annotation : declaredAnnotations) {
                            Class annotationClass = C4_2.b(C4_2.a(annotation));
                            Sf.b_2 annotationClassId = zf.c_2.a(annotationClass);
                            yf.a_2 source = new yf.a_2(annotation);
                            m1 argumentVisitor = ((q2.a_2) ((f1_2) memberVisitor.c).b).x(annotationClassId, source, (ArrayList) memberVisitor.b);
                            if (argumentVisitor != null) {
                                A2_2.e(argumentVisitor, annotation, annotationClass);
                            }
                        }
                        Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                        if (!(parameterAnnotations.length == 0)) {
                            // Synthetic leading parameters carry no annotations, so indices are shifted
                            int offset = constructor.getParameterTypes().length - parameterAnnotations.length;
                            int length = parameterAnnotations.length;
                            for (int index = 0; index < length; index++) {
                                Annotation[] annotations = parameterAnnotations[index];
                                for (Annotation annotation : annotations) {
                                    Class annotationClass = C4_2.b(C4_2.a(annotation));
                                    m1 argumentVisitor = memberVisitor.l(index + offset, zf.c_2.a(annotationClass), new yf.a_2(annotation));
                                    if (argumentVisitor != null) {
                                        A2_2.e(argumentVisitor, annotation, annotationClass);
                                    }
                                }
                            }
                        }
                        memberVisitor.d();
                    }
                    Field[] declaredFields = klass.getDeclaredFields();
                    for (Field field : declaredFields) {
                        Sf.g_2 fieldName = Sf.g_2.e(field.getName());
                        Class type = field.getType();
                        String desc = zf.c_2.b(type);
                        String name = fieldName.b();
                        // Fields are keyed as name, "#" and the type descriptor, so an int field
                        // named count gives "count#I".
                        String signature = name + "#" + desc;
                        Lf.t_2 key = new Lf.t_2(signature);
                        ArrayList list = new ArrayList<>();
                        Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
                        for (Annotation annotation : declaredAnnotations) {
                            Class annotationClass = C4_2.b(C4_2.a(annotation));
                            Sf.b_2 annotationClassId = zf.c_2.a(annotationClass);
                            yf.a_2 source = new yf.a_2(annotation);
                            m1 argumentVisitor = ((q2.a_2) visitor.b).x(annotationClassId, source, list);
                            if (argumentVisitor != null) {
                                A2_2.e(argumentVisitor, annotation, annotationClass);
                            }
                        }
                        // Only fields with at least one annotation visited into the list are
                        // stored, so unannotated fields leave no entry.
                        if (!list.isEmpty()) {
                            ((HashMap) visitor.c).put(key, list);
                        }
                    }
                    return new Lf.d_2(anonymousCallbacks, namedCallbacks, anonymousObjectCallbacks);
                }
            case 22:
                {
                    HomeEventActivity activity = (HomeEventActivity) target;
                    // Reads the event id from the activity's navigation arguments and starts
                    // LoadEventBlock in the view model's scope, so the load is cancelled when that
                    // view model is cleared.
                    HomeEventViewModel viewModel = (HomeEventViewModel) activity.lazyDependency.getValue();
                    HomeEventArgs args = (HomeEventArgs) activity.viewModel16.getValue();
                    R0.a_2 scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    int eventId = args.eventId;
                    xg.A_2.p(scope, null, null, new LoadEventBlock(viewModel, eventId, null), 3);
                    return unit;
                }
            case 23:
                {
                    ViewBinding binding = ((HomeSectionFragment) target).binding;
                    NestedScrollView scrollView = ((FragmentHomeSectionBinding) binding).scrollView;
                    // Scrolls the section back to the top, animating over 1000 ms.
                    scrollView.smoothScrollTo(0, 0, 1000);
                    return unit;
                }
            case 24:
                {
                    DineFragment fragment = (DineFragment) target;
                    ViewBinding viewBinding = fragment.binding;
                    FragmentStoreBinding binding = (FragmentStoreBinding) viewBinding;
                    Integer titleId = 2132018062;
                    binding.appBar.setTitleId(titleId);
                    ViewBinding listViewBinding = fragment.binding;
                    FragmentStoreBinding listBinding = (FragmentStoreBinding) listViewBinding;
                    // Uses a two-column grid in which DineSpanSizeLookup decides how many columns
                    // each item spans.
                    GridLayoutManager manager = new GridLayoutManager(fragment.requireContext(), 2);
                    manager.setSpanSizeLookup(new DineSpanSizeLookup(fragment));
                    listBinding.recyclerView.setLayoutManager(manager);
                    return unit;
                }
            case 25:
                {
                    ViewBinding viewBinding = ((ShopFragment) target).binding;
                    FragmentStoreBinding binding = (FragmentStoreBinding) viewBinding;
                    Integer titleId = 2132018094;
                    // Only sets the shop title; the layout manager is left unchanged.
                    binding.appBar.setTitleId(titleId);
                    return unit;
                }
            case 26:
                {
                    // No category filter matches every store
                    Store store = (Store) o;
                    List categoryIds = (List) target;
                    // With a non-empty filter, the store matches only if its category id is
                    // non-null and equals one of the ids. For example, filter [3, 7] with category
                    // 7 gives true, and a null category gives false.
                    if (categoryIds != null && !((Collection) categoryIds).isEmpty()) {
                        Iterable iterable = (Iterable) categoryIds;
                        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                            return matches;
                        }
                        for (Number number : (Iterable<Number>) iterable) {
                            int intValue = number.intValue();
                            Integer categoryId = store.getCategoryId();
                            if (categoryId == null || intValue != categoryId.intValue()) {
                                continue;
                            }
                            boolean found = true;
                            return found;
                        }
                        return matches;
                    }
                    matches = true;
                    return matches;
                }
            case 27:
                {
                    Event event = (Event) o;
                    if (event != null) {
                        // take() returns the action only once, so a repeated observation does
                        // nothing. The message holder is cleared before the action runs.
                        Function0 action = (Function0) event.take();
                        if (action != null) {
                            ((InboxActivity) target).getViewModel().messageModel.l(null);
                            action.invoke();
                        }
                    }
                    return unit;
                }
            case 28:
                {
                    // A consumed event yields null and leaves both buttons unchanged. Otherwise
                    // both buttons are disabled while loading and enabled when it ends.
                    Boolean loading = (Boolean) ((Event) o).take();
                    if (loading != null) {
                        boolean isLoading = loading;
                        ViewBinding viewBinding = ((WalletEmptyFragment) target).binding;
                        FragmentWalletEmptyBinding binding = (FragmentWalletEmptyBinding) viewBinding;
                        boolean enabled = !isLoading;
                        binding.button.setEnabled(enabled);
                        binding.secondButton.setEnabled(enabled);
                    }
                    return unit;
                }
            default:
                // A collection that contains itself prints "(this Collection)" for that element
                // instead of recursing into its own string form.
                return o == (AbstractCollection) target ? "(this Collection)" : String.valueOf(o);
        }
    }

    /**
     * Fixes the case number at 15 and captures only the module descriptor.
     */
    public DispatchLambda(tf.f_2 moduleDescriptor, Hf.e_2 typeProvider, jg.A_2 classType, Hf.a_2 typeCache) {
        super(1);
        switchId = 15;
        captured = moduleDescriptor;
    }
}
