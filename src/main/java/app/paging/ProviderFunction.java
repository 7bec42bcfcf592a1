/*
 * Bundles many zero-argument factories into one Function0, where the integer kind fixed at
 * construction picks a branch of invoke and arg supplies that branch's input, usually a fragment
 * or activity. Most branches build a list adapter, request a view model for an activity, or read a
 * value off their argument. A few turn annotation arguments into small maps or gather
 * certificates. Each call of invoke computes its value again, and no state is kept between calls.
 * The caller must pair each kind with an arg of the type that branch casts to, since a mismatch
 * fails with ClassCastException at the cast.
 */
package app.paging;

import Ag.h_2;

import Df.f_2;

import G5.q4_2;

import Gf.t_2;

import H5.I5_2;
import H5.n0;
import H5.q5_2;

import Ig.o_2;

import Pe.E_2;
import Pe.j;
import kotlin.collections.CollectionsKt;
import Pe.x_2;

import Sf.g_2;

import Xf.i_2;

import adapters.AdapterCallback;
import adapters.BadgeActivitiesAdapter;
import adapters.HappeningsListAdapter;
import adapters.HomeSectionAdapter;
import app.ui.adapters.InboxMessageAdapter;
import app.ui.adapters.InboxRewardAdapter;
import app.ui.adapters.LocationBadgeAdapter;
import app.ui.adapters.PaymentRecordAdapter;
import adapters.RewardsFilterAdapter;
import app.ui.adapters.RewardsListAdapter;
import adapters.WalletAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.view.content.AnnouncementActivityArgs;

import api.Translation;

import app.view.base.BaseFragment;

import cg.n_2;

import colors.ColorsProvider;

import com.weldavik.app.model.enums.HappeningType;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.badges.BadgeActivitiesFragment;
import com.weldavik.app.view.badges.BadgeLocationDetailFragment;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.general.AnnouncementActivity;
import com.weldavik.app.view.general.AnnouncementFragment;
import com.weldavik.app.view.happenings.HappeningsDetailFragment;
import com.weldavik.app.view.happenings.HappeningsListFragment;
import com.weldavik.app.view.home.HomeSectionFragment;
import com.weldavik.app.view.home.tutorial.Tutorial3Fragment;
import com.weldavik.app.view.inbox.InboxRewardFragment;
import com.weldavik.app.view.inbox.PersonalInboxListFragment;
import com.weldavik.app.view.inbox.PromotionalInboxListFragment;
import com.weldavik.app.view.rewards.redemption.RedemptionDetailActivity;
import com.weldavik.app.view.rewards.redemption.RedemptionsFragment;
import com.weldavik.app.view.rewards.redemption.view.RedemptionQrCodeDialog;
import com.weldavik.app.view.rewards.reward.RewardDetailActivity;
import com.weldavik.app.view.rewards.reward.RewardPaymentSelectionFragment;
import com.weldavik.app.view.rewards.reward.base.BaseRewardsFilterFragment;
import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment;
import com.weldavik.app.view.store.StoreActivity;
import com.weldavik.app.view.store.StoreDetailActivity;
import com.weldavik.app.view.wallet.WalletFragment;
import com.weldavik.app.view.wallet.WalletPaymentRecordFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.enums.OfferScope;

import happenings.HappeningsDetailViewModel;

import hg.p_2;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import payment.PhoneRepository;

import app.nav.args.RedemptionDetailArgs;

import resource.ResourceProvider;

import app.navigation.actions.RewardDetailActivityArgs;

import statusbar.StatusBarHelper;

import app.happening2.StoreDetailViewModel;

import util.ResourceStrings;

import viewmodel.RedemptionsViewModel;
import viewmodel.StoreViewModel;

import zf.s_2;

/**
 * Several no-argument providers merged into one class; {@code kind} selects which one runs.
 */
public final class ProviderFunction extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector read by invoke; 0 to 28 each pick a case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Input for the chosen branch; its required type differs per kind and is checked only by the
     * cast inside invoke.
     */
    public final Object arg;

    public ProviderFunction(int kind, Object arg) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no parameters, matching
        // Function0.
        super(0);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Fallback result for the map-producing kinds 5 and 6 when no entry can be built.
        Map emptyMap = x_2.a;
        // Stays null unless kind 5 or 6 builds a single-entry map.
        Map map = null;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                // Returns the argument itself, only narrowed to PageSource.
                return (PageSource) arg;
            case 1:
                {
                    // The ResourceProvider is looked up through the scope that n0.a returns for
                    // the fragment, keyed by its Kotlin class.
                    ResourceProvider resourceProvider = (ResourceProvider) n0.a((BadgeActivitiesFragment) arg).a(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null);
                    return new BadgeActivitiesAdapter(resourceProvider);
                }
            case 2:
                {
                    BadgeLocationDetailFragment fragment = (BadgeLocationDetailFragment) arg;
                    return new LocationBadgeAdapter(fragment);
                }
            case 3:
                {
                    // Read only so that the activity class gets initialized.
                    int staticInit = RedemptionDetailActivity.staticInit;
                    // The redemption from the activity's navigation arguments becomes the only
                    // element of a new list.
                    ArrayList list = j.z(new Object[]{((RedemptionDetailArgs) ((RedemptionDetailActivity) arg).args.getValue()).redemption});
                    // The list goes to qh.a_2 together with the constant 2, the same pairing kind
                    // 13 uses.
                    return new qh.a_2(2, list);
                }
            case 4:
                {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, so this kind must run only while it is attached.
                    ComponentActivity activity = ((RedemptionsFragment) arg).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    Q0.c_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                    th.a_2 scope = n0.a(activity);
                    kf.c_2 viewModelClass = Reflection.getOrCreateKotlinClass(RedemptionsViewModel.class);
                    Intrinsics.checkNotNull(viewModelStore);
                    // The view model is requested with the host activity's store and creation
                    // extras rather than the fragment's own.
                    return (RedemptionsViewModel) q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, scope, null);
                }
            case 5:
                {
                    Map targetMap = f_2.a;
                    // Only an argument of type s_2 can yield an entry; any other type, or null,
                    // leads to the fallback map.
                    Jf.a_2 argument = ((Df.j) arg).d;
                    s_2 enumArgument;
                    if (argument instanceof s_2) {
                        enumArgument = (s_2) argument;
                    } else {
                        enumArgument = null;
                    }
                    uf.m_2 mappedEntry;
                    i_2 enumValue;
                    // The s_2 value's name is passed through g_2.e(...).b() and looked up in
                    // f_2.b; a name with no entry there also leads to the fallback.
                    if (enumArgument != null && (mappedEntry = (uf.m_2) f_2.b.get(g_2.e(enumArgument.b.name()).b())) != null) {
                        Sf.b_2 classId = Sf.b_2.j(qf.m_2.v);
                        g_2 entryName = g_2.e(mappedEntry.name());
                        // The matched entry's name is paired with the class id built from qf.m_2.v
                        // to form the value stored in the map.
                        enumValue = new i_2(classId, entryName);
                    } else {
                        enumValue = null;
                    }
                    if (enumValue != null) {
                        g_2 key = Df.d_2.c;
                        // The result holds exactly one entry, keyed by Df.d_2.c.
                        map = E_2.b(new Oe.i_2(key, enumValue));
                    }
                    return map != null ? map : emptyMap;
                }
            case 6:
                {
                    Jf.a_2 argument = ((Df.k_2) arg).d;
                    Xf.b_2 targets;
                    // Two argument shapes are accepted: a zf.g_2 passes its own a() to f_2.a,
                    // while a lone s_2 is first adapted by q4_2.b; anything else yields no
                    // targets.
                    if (argument instanceof zf.g_2) {
                        Map targetMap = f_2.a;
                        targets = f_2.a(((zf.g_2) argument).a());
                    } else if (argument instanceof s_2) {
                        Map targetMap = f_2.a;
                        targets = f_2.a(q4_2.b(argument));
                    } else {
                        targets = null;
                    }
                    if (targets != null) {
                        g_2 key = Df.d_2.b;
                        // Single entry under Df.d_2.b, a different key from kind 5.
                        map = E_2.b(new Oe.i_2(key, targets));
                    }
                    return map != null ? map : emptyMap;
                }
            case 7:
                // Allocates an array matching the input length with every slot null; a 3-element
                // h_2 array gives 3 null slots.
                return new E1.c_2[((h_2[]) arg).length];
            case 8:
                {
                    // Reads the image view from the dialog's binding; the check below throws
                    // NullPointerException instead of returning null.
                    ImageView qrCodeImageView = RedemptionQrCodeDialog.getBinding((RedemptionQrCodeDialog) arg).qrCodeImageView;
                    Intrinsics.checkNotNullExpressionValue(qrCodeImageView, "qrCodeImageView");
                    return qrCodeImageView;
                }
            case 9:
                // The same W6.b_2.a name is applied to an activity here, a fragment in kind 10 and
                // a reward in kind 12; Java picks the overload from the static argument type.
                return W6.b_2.a((BaseActivity) arg);
            case 10:
                return W6.b_2.a((BaseFragment) arg);
            case 11:
                // Reaches through the fragment's host activity to its navigation arguments, so the
                // fragment must be hosted by an AnnouncementActivity or the cast fails.
                return ((AnnouncementActivityArgs) ((AnnouncementActivity) ((AnnouncementFragment) arg).getHostActivity()).args.getValue()).announcement;
            case 12:
                return W6.b_2.a(((RewardDetailActivityArgs) ((RewardDetailActivity) arg).args.getValue()).reward);
            case 13:
                {
                    // The list has two elements, the phone repository and a trailing null.
                    ArrayList list = j.z(new Object[]{(PhoneRepository) ((RewardPaymentSelectionFragment) arg).phoneRepository.getValue(), null});
                    return new qh.a_2(2, list);
                }
            case 14:
                {
                    Gf.d_2 descriptor = (Gf.d_2) arg;
                    // Takes the values of the map that I5_2.a reads from descriptor.c.j using the
                    // first entry of t_2.n.
                    Iterable iterable = (Iterable) ((Map) I5_2.a(descriptor.c.j, t_2.n[0])).values();
                    ArrayList list = new ArrayList<>();
                    for (yf.b_2 element : (Iterable<yf.b_2>) iterable) {
                        // Each value is mapped with descriptor.c as context; values that map to
                        // null are dropped, so three values with one null result keep two.
                        p_2 mapped = ((Ff.a_2) descriptor.b.b).d.a(descriptor.c, element);
                        if (mapped != null) {
                            list.add(mapped);
                        }
                    }
                    // The kept entries pass through i2.b_2.d and are copied into an n_2 array;
                    // toArray with a zero-length array allocates one of the needed size.
                    return (n_2[]) i2.b_2.d(list).toArray(new n_2[0]);
                }
            case 15:
                {
                    BaseRewardsFilterFragment fragment = (BaseRewardsFilterFragment) arg;
                    return new RewardsFilterAdapter(fragment);
                }
            case 16:
                {
                    BaseRewardsListFragment fragment = (BaseRewardsListFragment) arg;
                    return new RewardsListAdapter(fragment);
                }
            case 17:
                {
                    ComponentActivity activity = ((HappeningsDetailFragment) arg).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    Q0.c_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                    th.a_2 scope = n0.a(activity);
                    kf.c_2 viewModelClass = Reflection.getOrCreateKotlinClass(HappeningsDetailViewModel.class);
                    Intrinsics.checkNotNull(viewModelStore);
                    return (HappeningsDetailViewModel) q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, scope, null);
                }
            case 18:
                {
                    HappeningsListFragment fragment = (HappeningsListFragment) arg;
                    // Needs an attached fragment, since requireContext throws
                    // IllegalStateException otherwise.
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    ResourceProvider resourceProvider = (ResourceProvider) n0.a(fragment).a(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null);
                    return new HappeningsListAdapter(context, resourceProvider, fragment);
                }
            case 19:
                {
                    HomeSectionFragment fragment = (HomeSectionFragment) arg;
                    HappeningType type = fragment.type;
                    // Both lateinit fields are checked before use; type is checked first, so an
                    // unset type is reported even when adapterCallback is also unset, and nothing
                    // is resolved before that.
                    if (type == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("type");
                        throw null;
                    }
                    ResourceProvider resourceProvider = (ResourceProvider) n0.a(fragment).a(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null);
                    AdapterCallback adapterCallback = fragment.adapterCallback;
                    if (adapterCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterCallback");
                        throw null;
                    }
                    return new HomeSectionAdapter(type, resourceProvider, adapterCallback);
                }
            case 20:
                {
                    // The activity is used directly, without the attachment check that the
                    // fragment kinds 4 and 17 go through.
                    ComponentActivity activity = (StoreActivity) arg;
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    Q0.c_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                    th.a_2 scope = n0.a(activity);
                    kf.c_2 viewModelClass = Reflection.getOrCreateKotlinClass(StoreViewModel.class);
                    Intrinsics.checkNotNull(viewModelStore);
                    return (StoreViewModel) q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, scope, null);
                }
            case 21:
                {
                    ComponentActivity activity = (StoreDetailActivity) arg;
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    Q0.c_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                    th.a_2 scope = n0.a(activity);
                    kf.c_2 viewModelClass = Reflection.getOrCreateKotlinClass(StoreDetailViewModel.class);
                    Intrinsics.checkNotNull(viewModelStore);
                    return (StoreDetailViewModel) q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, scope, null);
                }
            case 22:
                {
                    o_2 certificatesProvider = ((Mg.k_2) arg).e;
                    // Fails with NullPointerException if the provider field e is unset.
                    Intrinsics.checkNotNull(certificatesProvider);
                    Iterable iterable = (Iterable) certificatesProvider.a();
                    // Presizes the list to the collection's size, or to 10 when the iterable is
                    // not a Collection.
                    int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList<>(size);
                    for (Certificate certificate : (Iterable<Certificate>) iterable) {
                        // Every certificate must be X.509; any other type makes the cast throw
                        // ClassCastException.
                        list.add((X509Certificate) certificate);
                    }
                    return list;
                }
            case 23:
                {
                    // The helper's activity field is cast to Activity to reach its window.
                    Window window = ((Activity) ((StatusBarHelper) arg).activity).getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                    // Returns only the alpha channel of the status bar colour, 0 to 255; a colour
                    // of 0x80FF0000 gives 0x80, which is 128.
                    return Color.alpha(window.getStatusBarColor());
                }
            case 24:
                {
                    Object[] parameters = new Object[1];
                    // Sample reward title in three locales, keyed by the language tags en, zh-hk
                    // and zh-cn.
                    List list = Pe.p_2.f(new Translation[]{new Translation("en", "LEGO\u00ae ICONS Succulents"),
                            new Translation("zh-hk", "LEGO\u00ae ICONS\u591a\u8089\u690d\u7269"),
                            new Translation("zh-cn", "LEGO\u00ae ICONS\u591a\u8089\u690d\u7269")});
                    List sampleImages = ((Tutorial3Fragment) arg).sampleImages;
                    String text = ResourceStrings.getString(2131755024);
                    // Builds a sample Reward with id 0, the titles above, the fragment's
                    // sampleImages and a text from resources, then stores it as the only element
                    // of a one-slot array for W6.b_2.a.
                    parameters[0] = new Reward(0, list, null, null, null, null, sampleImages, text, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, false, false, null, null, null, null, null, 268435260,
                            null);
                    return W6.b_2.a(parameters);
                }
            case 25:
                {
                    InboxRewardFragment fragment = (InboxRewardFragment) arg;
                    ResourceProvider resourceProvider = (ResourceProvider) n0.a(fragment).a(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null);
                    return new InboxRewardAdapter(resourceProvider, fragment);
                }
            case 26:
                {
                    // Kinds 26 and 27 build the same adapter type and differ only in the
                    // OfferScope passed: PERSONAL here, PROMOTION in kind 27.
                    OfferScope scope = OfferScope.PERSONAL;
                    PersonalInboxListFragment fragment = (PersonalInboxListFragment) arg;
                    return new InboxMessageAdapter(scope, fragment);
                }
            case 27:
                {
                    OfferScope scope = OfferScope.PROMOTION;
                    PromotionalInboxListFragment fragment = (PromotionalInboxListFragment) arg;
                    return new InboxMessageAdapter(scope, fragment);
                }
            case 28:
                {
                    WalletFragment fragment = (WalletFragment) arg;
                    return new WalletAdapter(fragment);
                }
            default:
                {
                    // Taken for every kind not matched above; it looks up a ColorsProvider instead
                    // of the ResourceProvider that several other adapter kinds receive.
                    ColorsProvider colorsProvider = (ColorsProvider) n0.a((WalletPaymentRecordFragment) arg).a(null, Reflection.getOrCreateKotlinClass(ColorsProvider.class), null);
                    return new PaymentRecordAdapter(colorsProvider);
                }
        }
    }
}
