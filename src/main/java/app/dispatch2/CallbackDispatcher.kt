/*
 * Implements many unrelated callback interfaces in one class: a constructor fixes an integer kind
 * and a target object, and most methods cast target to the single type they need. The visitor
 * methods b, c, g, h, j, l, m, n, o, r, t, x and y each take a StringBuilder and return Unit. Most
 * of them drive the renderer held in target to write declaration text such as "fun", "class" or
 * "typealias", and renderFunction and renderAccessor are shared among them. accept switches on
 * kind to update view models, views and navigation from an incoming value. The session methods
 * work through a W0_2 target, and a, onFailure and p release a CountDownLatch; both fields are
 * val, so correctness depends on calling only the methods that match the target chosen at
 * construction.
 */
package app.dispatch2

import Cg.B_2
import Lf.o_2
import Lf.p_2
import O5.W0_2
import O5.c0_2
import O5.c1_2
import O5.g1_2
import O5.z_2
import X0.a1_2
import X0.u1_2
import X0.x1_2
import X0.z1_2
import android.app.ActivityManager
import android.content.Context
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.animation.LinearInterpolator
import com.tormera.ui_utils.widget.DSTextView
import com.google.android.gms.internal.measurement.R2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.y3_2
import com.weldavik.app.databinding.AppBarBinding
import com.weldavik.app.databinding.ViewAnnouncementBinding
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.inbox.InboxDetailFragment
import com.weldavik.app.view.inbox.InboxRewardFragment
import com.weldavik.app.view.login.ForgotPasswordFragment
import com.weldavik.app.view.parking.ParkingFragment
import com.weldavik.app.view.store.StoreDetailActivity
import com.weldavik.app.view.store.StoreDetailFragment
import com.weldavik.app.view.store.base.BaseStoreListFragment
import com.weldavik.app.view.wallet.WalletActivity
import com.weldavik.app.view.wallet.WalletEmptyFragment
import com.weldavik.app.view.wallet.WalletFragment
import com.weldavik.app.view.wallet.WalletPaymentRecordFragment
import com.weldavik.app.widget.MaskedEditTextLayout
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.TitleLayout
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.concurrent.CountDownLatch
import java.util.regex.Matcher
import app.view.V_2
import tf.M_2
import tf.N_2
import tf.U_2
import wf.D_2
import wf.H_2
import wf.L_2
import wf.y_2
import xg.A_2
import announcement.AnnouncementViews
import event.Event
import format.LocationFormatter
import app.enums.LinkType
import menu.MenuViewModel
import menuitem.MenuItem
import menutype.MenuType
import password.PasswordViewModel
import profile.ProfileHomeViewModel
import profile.ProfileViewModel
import repository.MemberRepository
import resource.ResourceProvider
import shortcut.ShortcutHandler
import text.TextChecks

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] is the object it works on.
 */
class CallbackDispatcher : io.reactivex.rxjava3.functions.Consumer<Any?>, o_2, g1_2, T5.e_2, T5.d_2, T5.b_2, E3.g_2, U6.i_2, tf.n_2 {
    /**
     * Read only by accept, which switches on it; the other methods ignore it and depend only on
     * the runtime type of target.
     */
    @JvmField
    val kind: Int

    /**
     * Every method that uses it casts it to the one type that method expects, so calling a method
     * meant for a different kind ends in a ClassCastException rather than a silent no-op.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        // Stores the pair as given; the caller must choose a target whose type matches the methods
        // that will be invoked for this kind.
        this.kind = kind
        this.target = target
    }

    /**
     * Builds kind 6 around the service, passing it to o5.D_2.j before it is stored as target.
     */
    constructor(service: O5.U_2) {
        kind = 6
        o5.D_2.j(service)
        target = service
    }

    /**
     * For kind 22 the target is a T7.b_2 created with 0, which matchesPattern needs. Every other
     * kind gets a CountDownLatch of count 1: the first of a, onFailure or p to run releases any
     * waiter, and later countDown calls have no effect on a latch already at zero.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            22 -> T7.b_2(0)
            else -> CountDownLatch(1)
        }
    }

    /**
     * Fixes kind 29 and keeps the result of X1.d_2 for the context as target.
     */
    constructor(context: Context) {
        kind = 29
        target = X1.d_2(context)
    }

    /**
     * Fixes kind 27 and hands this instance and the flag to x1_2, keeping the result as target.
     */
    constructor(enabled: Boolean) {
        kind = 27
        target = x1_2(this, enabled)
    }

    // Runs the block in its own scope; a u1_2 raised on behalf of this instance only ends the block.
    suspend fun runOwnedScope(index: Int, source: a1_2) {
        // The check uses identity (!==), so a u1_2 raised for a different dispatcher is rethrown
        // even if that dispatcher is equal by other means; exceptions of any other type are not
        // caught at all.
        try {
            A_2.f(z1_2(this, index, source, null))
        } catch (e: u1_2) {
            if (e.a !== this) {
                throw e
            }
        }
    }

    /**
     * Writes a function declaration into builder through the renderer in target. When renderer.t()
     * is true, everything up to and including the name is skipped, so output starts at the R, i0
     * and Y calls. Option X[5] skips only the modifier section but still writes "fun", the f0 list
     * and the name. The same list from descriptor.t() goes to f0 here and to k0 at the end.
     */
    fun renderFunction(descriptor: tf.u_2, builder: StringBuilder) {
        val renderer = target as Uf.j
        val options = renderer.a
        if (!renderer.t()) {
            if (!(options.g.c(options, Uf.o_2.X[5]) as Boolean)) {
                renderer.B(builder, descriptor, null)
                renderer.E(builder, descriptor.X())
                renderer.j0(descriptor.c(), builder)
                renderer.O(descriptor, builder)
                // Option X[43] gates both the M call before U and the full modifier list below;
                // when it is off, only "suspend" is passed to P.
                if (options.S.c(options, Uf.o_2.X[43]) as Boolean) {
                    renderer.M(descriptor, builder)
                }
                renderer.U(descriptor, builder)
                if (options.S.c(options, Uf.o_2.X[43]) as Boolean) {
                    // The modifier is shown when no overridden function already has it, or when forced by the option.
                    val isOperator = descriptor.v0() &&
                        (descriptor.r().none { (it as tf.u_2).v0() } || options.O.c(options, Uf.o_2.X[39]) as Boolean)
                    val isInfix = descriptor.Q0() &&
                        (descriptor.r().none { (it as tf.u_2).Q0() } || options.O.c(options, Uf.o_2.X[39]) as Boolean)
                    // Modifier words reach P in a fixed order (tailrec, suspend, inline, infix,
                    // operator), which fixes the order in which they can appear in the output.
                    renderer.P(builder, descriptor.u0(), "tailrec")
                    renderer.P(builder, descriptor.n(), "suspend")
                    renderer.P(builder, descriptor.o(), "inline")
                    renderer.P(builder, isInfix, "infix")
                    renderer.P(builder, isOperator, "operator")
                } else {
                    renderer.P(builder, descriptor.n(), "suspend")
                }
                renderer.L(descriptor, builder)
                // The two marker comments are written only when w() is true, and each carries a
                // trailing space so the following token stays separated.
                if (renderer.w()) {
                    if (descriptor.q0()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (descriptor.C0()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(renderer.K("fun"))
            builder.append(" ")
            renderer.f0(descriptor.t(), builder, true)
            renderer.X(builder, descriptor)
        }
        renderer.R(descriptor, builder, true)
        renderer.i0(descriptor.P0(), descriptor.T(), builder)
        renderer.Y(builder, descriptor)
        // Option X[10] suppresses the return type completely. Otherwise, with X[9] off, nothing is
        // written for a null type or for one where qf.h_2.D with qf.m_2.d holds. With X[9] on, ":
        // " is always written and a null type shows as [NULL]; for example, X[10] off, X[9] on and
        // a null type give ": [NULL]".
        val returnType = descriptor.q()
        if (!(options.l.c(options, Uf.o_2.X[10]) as Boolean)) {
            if (!(options.k.c(options, Uf.o_2.X[9]) as Boolean) && returnType != null) {
                if (!qf.h_2.D(returnType, qf.m_2.d)) {
                    builder.append(": ")
                    builder.append(renderer.a0(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else renderer.a0(returnType))
            }
        }
        renderer.k0(builder, descriptor.t())
    }

    /**
     * In PRETTY mode, writes the M output, then for example "getter for " followed by the owning
     * property from s1() via Uf.j.p. In DEBUG mode the accessor is rendered like any function
     * through renderFunction, and any other mode writes nothing.
     */
    fun renderAccessor(descriptor: M_2, builder: StringBuilder, accessorName: String) {
        val renderer = target as Uf.j
        val options = renderer.a
        when (options.H.c(options, Uf.o_2.X[32]) as Uf.t_2) {
            Uf.t_2.PRETTY -> {
                renderer.M(descriptor, builder)
                builder.append(accessorName.plus(" for "))
                val property = (descriptor as H_2).s1()
                Uf.j.p(renderer, property, builder)
            }
            Uf.t_2.DEBUG -> renderFunction(descriptor, builder)
            else -> {}
        }
    }

    /**
     * Acts only when prefs.x1 accepts the current wall-clock time. It then sets flag l to true and
     * asks ActivityManager for this process's memory state, starting a session with fromForeground
     * false only when importance equals 100, RunningAppProcessInfo.IMPORTANCE_FOREGROUND. c0_2.d
     * or c0_2.f is called on each field before use, as in the other session methods.
     */
    fun checkAppForeground() {
        val service = target as W0_2
        service.p1()
        val scion = service.b as c0_2
        val prefs = scion.h
        c0_2.d(prefs)
        if (prefs.x1(System.currentTimeMillis())) {
            val prefs2 = scion.h
            c0_2.d(prefs2)
            prefs2.l.a(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                val logger = scion.i
                c0_2.f(logger)
                logger.o.b("Detected application was in foreground")
                startSession(false, System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns true only when scion.b is empty and Log.isLoggable reports level 3 (Log.DEBUG)
     * enabled for the tag from z1(); a non-empty b returns false without checking the log level.
     */
    fun isLoggingDisabled(): Boolean {
        val scion = target as c0_2
        if (TextUtils.isEmpty(scion.b)) {
            val logger = scion.i
            c0_2.f(logger)
            if (Log.isLoggable(logger.z1(), 3)) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike checkAppForeground, this uses the given timestamp and also calls t1. When x1 accepts
     * the timestamp, it sets flag l, calls y3_2.b and, under flag z_2.h0, scion.j().w1(). The
     * timestamp is then stored in prefs.o whatever x1 returned, and a session starts only if
     * prefs.l.b() is true at that point.
     */
    fun handleSessionTick(fromForeground: Boolean, timestamp: Long) {
        val service = target as W0_2
        service.p1()
        service.t1()
        val scion = service.b as c0_2
        val prefs = scion.h
        c0_2.d(prefs)
        if (prefs.x1(timestamp)) {
            val prefs2 = scion.h
            c0_2.d(prefs2)
            prefs2.l.a(true)
            y3_2.b()
            if (scion.g.y1(null, z_2.h0)) {
                scion.j().w1()
            }
        }
        val prefs3 = scion.h
        c0_2.d(prefs3)
        prefs3.o.b(timestamp)
        val prefs4 = scion.h
        c0_2.d(prefs4)
        if (prefs4.l.b()) {
            startSession(fromForeground, timestamp)
        }
    }

    /**
     * Returns at once when scion.b() is false. Otherwise it stores the timestamp in prefs.o, logs
     * elapsed realtime and derives the id. It stores the id in prefs.p and resets flag l to false
     * before sending the events.
     */
    fun startSession(fromForeground: Boolean, timestamp: Long) {
        val service = target as W0_2
        service.p1()
        val scion = service.b as c0_2
        if (!scion.b()) {
            return
        }
        val prefs = scion.h
        c0_2.d(prefs)
        prefs.o.b(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = scion.i
        c0_2.f(logger)
        logger.o.c("Session started, time", elapsedRealtime)
        // Integer division truncates to whole seconds; for example, a timestamp of 5999 ms gives
        // id 5.
        val sessionId = timestamp / 1000L
        val properties = scion.p
        c0_2.e(properties)
        properties.F1(timestamp, sessionId, "auto", "_sid")
        val prefs2 = scion.h
        c0_2.d(prefs2)
        prefs2.p.b(sessionId)
        val prefs3 = scion.h
        c0_2.d(prefs3)
        prefs3.l.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        // "_aib" is added only when flag Y is on and the caller passed fromForeground true;
        // checkAppForeground always passes false, so its sessions never carry it.
        if (scion.g.y1(null, z_2.Y) && fromForeground) {
            bundle.putLong("_aib", 1L)
        }
        val properties2 = scion.p
        c0_2.e(properties2)
        properties2.x1(timestamp, bundle, "auto", "_s")
        R2.b.a.zza()
        // The second event is sent only under flag b0, and only when the referrer read from
        // prefs.H is non-empty; it reuses the same timestamp as the first event.
        if (scion.g.y1(null, z_2.b0)) {
            val prefs4 = scion.h
            c0_2.d(prefs4)
            val referrer = prefs4.H.A()
            if (!TextUtils.isEmpty(referrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", referrer)
                val properties3 = scion.p
                c0_2.e(properties3)
                properties3.x1(timestamp, bundle2, "auto", "_ssr")
            }
        }
    }

    /**
     * Counts the latch down; together with onFailure and p, any of the three callbacks releases a
     * waiting thread.
     */
    override fun a(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Picks the reaction by kind. Any kind without a case of its own, including kinds not listed
     * here, falls to the ParkingFragment branch.
     */
    override fun accept(o1: Any?) {
        when (kind) {
            1 -> AnnouncementViews.hide(target as ViewAnnouncementBinding)
            2 -> {
                // Requires the fragment's callback to be a StoreDetailActivity; when no store is
                // loaded, nothing happens.
                val activity = (target as StoreDetailFragment).fragmentCallback as StoreDetailActivity
                val store: Store? = activity.viewModel.store.getValue()
                if (store != null) {
                    val navController = t2.d_2.g(activity, 2131427998)
                    val name = store.name((activity.resourceProvider() as ResourceProvider).language())
                    val address = store.address
                    val floor: String? = address?.floor
                    var location = LocationFormatter.format(store.address?.shopNumber)
                    // The floor is prefixed with a space only when TextChecks.hasText accepts it;
                    // for example, floor "3F" and formatted shop text "A12" give "3F A12".
                    if (TextChecks.hasText(floor)) {
                        location = "$floor $location"
                    }
                    // A missing map link is sent as an empty string rather than being left out of
                    // the bundle.
                    val mapLink = store.address?.mapLink ?: ""
                    val bundle = Bundle()
                    bundle.putString("name", name)
                    bundle.putString("location", location)
                    bundle.putString("mapLink", mapLink)
                    navController.l(2131427479, bundle, null, null)
                }
            }
            5 -> {
                val sequence = o1 as CharSequence
                (target as BaseStoreListFragment).viewModel.keyword.setValue(sequence.toString())
            }
            10 -> {
                val loggedIn = o1 as Boolean
                var fallback: List<*> = emptyList<Any?>()
                val viewModel = target as MenuViewModel
                // Only the logged-out case rewrites the menus: PROFILE entries are removed from
                // menuItems (an unset value becomes the empty list), and memberMenuItems is
                // cleared.
                if (!loggedIn) {
                    val menuItems = viewModel.menuItems
                    val current = menuItems.d() as List<*>?
                    val filtered: List<*>
                    if (current != null) {
                        val kept = ArrayList<Any?>()
                        filtered = kept
                        for (item in current) {
                            if ((item as MenuItem).type() != MenuType.PROFILE) {
                                kept.add(item)
                            }
                        }
                    } else {
                        filtered = fallback
                    }
                    menuItems.m(filtered)
                    viewModel.memberMenuItems.m(fallback)
                }
                // Points and member items are refreshed on every call; with no member, points
                // becomes null and memberItems becomes the empty list.
                val repository = viewModel.repository as MemberRepository
                val member = repository.member
                viewModel.points.setValue(member?.points())
                val currentMember = repository.member
                if (currentMember != null) {
                    val items = currentMember.memberItems()
                    if (items != null) {
                        fallback = items
                    }
                }
                viewModel.memberItems.l(fallback)
            }
            11 -> (target as InboxDetailFragment).navigateBack()
            12 -> (target as InboxRewardFragment).navigateBack()
            13 -> ((target as WalletEmptyFragment).fragmentCallback as WalletActivity).onPrimaryAction()
            14 -> (target as WalletFragment).fragmentCallback.onPrimaryAction()
            15 -> (target as WalletPaymentRecordFragment).navigateBack()
            16 -> {
                val flag = o1 as Boolean?
                (target as ProfileViewModel).loginEvent.postValue(Event(flag))
            }
            17 -> {
                val loggedIn = o1 as Boolean?
                val viewModel = target as ProfileHomeViewModel
                // Unlike kind 10, a missing member gives 0 points here instead of null.
                viewModel.loggedIn.l(loggedIn)
                val member = (viewModel.repository as MemberRepository).member
                viewModel.points.setValue(member?.points() ?: 0)
            }
            18 -> {
                val focused = o1 as Boolean
                val layout = target as MaskedEditTextLayout
                // Gaining focus while unmasked clicks the toggle once; losing focus leaves the
                // mask state unchanged.
                if (!layout.isMaskToggled && focused) {
                    layout.binding.maskToggle.performClick()
                }
                // The hint is re-enabled on every change and switched off again only when focus is
                // lost with empty text, so a focused or filled field keeps its hint.
                layout.binding.inputLayout.setHintEnabled(true)
                layout.binding.inputLayout.setHint(layout.hint)
                if (!focused && layout.text.length == 0) {
                    layout.binding.inputLayout.setHintEnabled(false)
                }
            }
            19 -> {
                val sequence = o1 as CharSequence
                (target as ForgotPasswordFragment).viewModel.email.setValue(sequence.toString())
            }
            20 -> {
                val scrollEvent = o1 as T8.d_2
                val layout = target as TitleLayout
                // Example: with a header height of 200, a c of 250 gives alpha 1.0, while a c of
                // exactly 200 gives 0.0 because the comparison is strict.
                val headerHeight = layout.binding.header.measuredHeight
                val appBar: AppBar? = layout.appBar
                if (appBar != null) {
                    val binding: AppBarBinding? = appBar.binding
                    if (binding != null) {
                        val title: DSTextView? = binding.title
                        if (title != null) {
                            // Fade the app bar title in once the header has scrolled out of view.
                            val alpha = if (scrollEvent.c > headerHeight) 1.0f else 0.0f
                            // The linear interpolator is set only if a.get() returns a view; 50
                            // and the alpha are passed to the animator either way.
                            val animator = V_2.a(title)
                            val interpolator = LinearInterpolator()
                            val view = animator.a.get() as View?
                            if (view != null) {
                                view.animate().setInterpolator(interpolator)
                            }
                            animator.c(50L)
                            animator.a(alpha)
                        }
                    }
                }
            }
            26 -> (target as ShortcutHandler).router.open(LinkType.RECEIPT)
            else -> (target as ParkingFragment).navigateBack()
        }
    }

    /**
     * Renders a value parameter through h0 with both flags true; all output stays in the builder.
     */
    override fun b(descriptor: wf.V_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        (target as Uf.j).h0(descriptor, true, builder, true)
        return Unit
    }

    /**
     * Setters reuse renderAccessor with the word "setter", just as r does with "getter".
     */
    override fun c(descriptor: L_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        renderAccessor(descriptor, builder, "setter")
        return Unit
    }

    override fun d() {
    }

    /**
     * An empty or null s is treated as unknown: it only logs "_err" when host.l is non-null and
     * then returns without posting. Otherwise a C1.e_2 built from 14, this, s and the bundle is
     * passed to host.K().x1.
     */
    override fun e(bundle: Bundle?, s: String?) {
        val empty = TextUtils.isEmpty(s)
        val host = target as c1_2
        if (empty) {
            val scion = host.l
            if (scion != null) {
                val logger = scion.i
                c0_2.f(logger)
                logger.g.c("AppId not known when logging event", "_err")
            }
            return
        }
        host.K().x1(C1.e_2(14, this, s, bundle, false))
    }

    override fun f(name: Sf.g_2?, value: Xf.f_2?) {
    }

    /**
     * Entry point for function descriptors; all the work happens in renderFunction.
     */
    override fun g(descriptor: tf.u_2, o1: Any?): Any? {
        renderFunction(descriptor, o1 as StringBuilder)
        return Unit
    }

    override fun h(constructor: tf.k_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = target as Uf.j
        renderer.B(builder, constructor, null)
        val options = renderer.a
        val visibilityRendered: Boolean
        // Visibility is skipped for a constructor whose class modality is SEALED unless option
        // X[13] is set; visibilityRendered keeps j0's result for the keyword decision below.
        if ((options.o.c(options, Uf.o_2.X[13]) as Boolean) || constructor.M().g() != tf.z_2.SEALED) {
            visibilityRendered = renderer.j0((constructor as wf.v_2).c(), builder)
        } else {
            visibilityRendered = false
        }
        renderer.L(constructor, builder)
        // "constructor" is written when X[40] is set, when L() is false, or when visibility text
        // was written. For example, L() true, X[40] off and a sealed class with X[13] off give no
        // keyword.
        val renderKeyword = (options.P.c(options, Uf.o_2.X[40]) as Boolean) || !constructor.L() || visibilityRendered
        if (renderKeyword) {
            builder.append(renderer.K("constructor"))
        }
        val containing = constructor.p()
        // With X[25] set, the containing declaration and the f0 list follow; the separating space
        // is added only if the keyword was written.
        if (options.A.c(options, Uf.o_2.X[25]) as Boolean) {
            if (renderKeyword) {
                builder.append(" ")
            }
            renderer.R(containing, builder, true)
            renderer.f0((constructor as wf.v_2).t(), builder, false)
        }
        val impl = constructor as wf.v_2
        renderer.i0(impl.P0(), constructor.T(), builder)
        // Under X[15], a constructor with L() false inside a tf.f_2 gets a " : this" suffix. The
        // suffix lists, comma-joined in parentheses, the primary constructor's parameters whose
        // t1() is false and whose k is null; if none qualify, nothing is appended.
        if ((options.q.c(options, Uf.o_2.X[15]) as Boolean) && !constructor.L() && containing is tf.f_2) {
            val primary = containing.z0()
            if (primary != null) {
                val parameters = (primary as wf.v_2).P0()
                val delegated = ArrayList<Any?>()
                for (parameter in parameters) {
                    val valueParameter = parameter as wf.V_2
                    if (!valueParameter.t1() && valueParameter.k == null) {
                        delegated.add(parameter)
                    }
                }
                if (!delegated.isEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.K("this"))
                    builder.append(Pe.o_2.K(delegated, ", ", "(", ")", Uf.i_2.b, 24))
                }
            }
        }
        if (options.A.c(options, Uf.o_2.X[25]) as Boolean) {
            renderer.k0(builder, impl.t())
        }
        return Unit
    }

    override fun i(name: Sf.g_2?, classId: Sf.b_2?, entryName: Sf.g_2?) {
    }

    /**
     * Writes only the name; this is the one visitor method here that does not use the renderer.
     */
    override fun j(descriptor: wf.w_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        builder.append(descriptor.getName())
        return Unit
    }

    override fun k(classId: Sf.b_2?, name: Sf.g_2?): o_2? {
        return null
    }

    /**
     * Takes the builder first, the reverse of the other visitor methods' argument order.
     */
    override fun l(o1: Any?, descriptor: tf.A_2): Any? {
        val builder = o1 as StringBuilder
        (target as Uf.j).R(descriptor, builder, true)
        return Unit
    }

    /**
     * Writes, in order: B, j0 with impl.g, M, "typealias ", the name, the f0 list, C, then " = "
     * and the rendered u1() type.
     */
    override fun m(descriptor: U_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = target as Uf.j
        renderer.B(builder, descriptor, null)
        val impl = descriptor as wf.f_2
        renderer.j0(impl.g, builder)
        renderer.M(descriptor, builder)
        builder.append(renderer.K("typealias"))
        builder.append(" ")
        renderer.R(descriptor, builder, true)
        renderer.f0(impl.s(), builder, false)
        renderer.C(descriptor, builder)
        builder.append(" = ").append(renderer.a0((descriptor as hg.s_2).u1()))
        return Unit
    }

    /**
     * Delegates to the static Uf.j.p, the same call renderAccessor uses for the owning property.
     */
    override fun n(descriptor: N_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        Uf.j.p(target as Uf.j, descriptor, builder)
        return Unit
    }

    override fun o(descriptor: tf.V_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        (target as Uf.j).d0(descriptor, builder, true)
        return Unit
    }

    /**
     * Counts the latch down so that a waiter is released on failure as well.
     */
    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun p() {
        (target as CountDownLatch).countDown()
    }

    /**
     * "data" and "filePartClassNames" share a new Mf.f_2 built with 0, "strings" gets one built
     * with 1, and every other name returns null.
     */
    override fun q(name: Sf.g_2): p_2? {
        val key = name.b()
        if ("data".equals(key) || "filePartClassNames".equals(key)) {
            return Mf.f_2(this, 0)
        }
        return if ("strings".equals(key)) {
            Mf.f_2(this, 1)
        } else {
            null
        }
    }

    override fun r(descriptor: wf.K_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        renderAccessor(descriptor, builder, "getter")
        return Unit
    }

    /**
     * Tries GmsCore_OpenSSL, AndroidOpenSSL and Conscrypt in that order, skipping any that
     * Security.getProvider does not find, and returns the first successful result of target.e.
     * Only the first failure is kept as the cause, and if no provider is installed the cause is
     * null. Example: the first provider throws and the second succeeds, so the second's result is
     * returned and the error is dropped.
     */
    @Throws(GeneralSecurityException::class)
    override fun s(algorithm: String): Any {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0..2) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        providers.iterator().forEach { provider ->
            try {
                // forEach is inline, so this return leaves s itself and ends the loop at the first
                // success.
                return (target as U6.k_2).e(algorithm, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    /**
     * Writes a class-like declaration. When t() is true, the modifier and keyword part is skipped
     * entirely. Enum entries omit visibility, the f0 list, the constructor and supertypes.
     */
    override fun t(descriptor: tf.f_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = target as Uf.j
        val isEnumEntry = descriptor.h() == tf.g_2.ENUM_ENTRY
        if (!renderer.t()) {
            renderer.B(builder, descriptor, null)
            renderer.E(builder, descriptor.M0())
            if (!isEnumEntry) {
                renderer.j0(descriptor.c(), builder)
            }
            // Modality is omitted for an ABSTRACT interface and for a FINAL declaration whose
            // kind's a() is true; every other combination is passed to N.
            if ((descriptor.h() != tf.g_2.INTERFACE || descriptor.g() != tf.z_2.ABSTRACT) &&
                (!descriptor.h().a() || descriptor.g() != tf.z_2.FINAL)
            ) {
                renderer.N(descriptor.g(), builder, Uf.j.x(descriptor))
            }
            renderer.M(descriptor, builder)
            // Each modifier word needs both its Uf.l_2 entry in s() and the matching descriptor
            // flag.
            renderer.P(builder, renderer.s().contains(Uf.l_2.INNER) && descriptor.l0(), "inner")
            renderer.P(builder, renderer.s().contains(Uf.l_2.DATA) && descriptor.U0(), "data")
            renderer.P(builder, renderer.s().contains(Uf.l_2.INLINE) && descriptor.o(), "inline")
            renderer.P(builder, renderer.s().contains(Uf.l_2.VALUE) && descriptor.i0(), "value")
            renderer.P(builder, renderer.s().contains(Uf.l_2.FUN) && descriptor.O(), "fun")
            // A U_2 is labelled "typealias" before anything else, then companions, then the kind;
            // an unlisted kind throws B_2(6).
            val keyword = if (descriptor is U_2) {
                "typealias"
            } else if (descriptor.E()) {
                "companion object"
            } else {
                when (descriptor.h()) {
                    tf.g_2.CLASS -> "class"
                    tf.g_2.INTERFACE -> "interface"
                    tf.g_2.ENUM_CLASS -> "enum class"
                    tf.g_2.OBJECT -> "object"
                    tf.g_2.ANNOTATION_CLASS -> "annotation class"
                    tf.g_2.ENUM_ENTRY -> "enum entry"
                    else -> throw B_2(6)
                }
            }
            builder.append(renderer.K(keyword))
        }
        // For a companion (as decided by Vf.d_2.l), option X[31] first writes "of " and the
        // container's name. The companion's own name follows only when w() is true or the name
        // differs from Sf.i_2.b.
        val isCompanion = Vf.d_2.l(descriptor)
        val options = renderer.a
        if (!isCompanion) {
            if (!renderer.t()) {
                Uf.j.Z(builder)
            }
            renderer.R(descriptor, builder, true)
        } else {
            if (options.G.c(options, Uf.o_2.X[31]) as Boolean) {
                if (renderer.t()) {
                    builder.append("companion object")
                }
                Uf.j.Z(builder)
                val container = descriptor.p_3()
                if (container != null) {
                    builder.append("of ")
                    builder.append(renderer.Q(container.getName(), false))
                }
            }
            if (renderer.w() || descriptor.getName() != Sf.i_2.b) {
                if (!renderer.t()) {
                    Uf.j.Z(builder)
                }
                builder.append(renderer.Q(descriptor.getName(), true))
            }
        }
        if (!isEnumEntry) {
            val typeParameters = descriptor.s()
            renderer.f0(typeParameters, builder, false)
            renderer.C(descriptor, builder)
            // The primary constructor is shown only for kinds whose a() is false, and only when
            // option X[7] is on.
            if (!descriptor.h().a() && (options.i.c(options, Uf.o_2.X[7]) as Boolean)) {
                val primary = descriptor.z0()
                if (primary != null) {
                    builder.append(" ")
                    renderer.B(builder, primary, null)
                    val impl = primary as wf.v_2
                    renderer.j0(impl.c(), builder)
                    builder.append(renderer.K("constructor"))
                    renderer.i0(impl.P0(), primary.T(), builder)
                }
            }
            // Supertypes are skipped under X[22], when qf.h_2.E holds for i(), when the list is
            // empty, or when its only element satisfies qf.h_2.x; for example, one supertype
            // passing x writes no ": ".
            if (!(options.x.c(options, Uf.o_2.X[22]) as Boolean) && !qf.h_2.E(descriptor.i())) {
                val supertypes = descriptor.B().p()
                if (!supertypes.isEmpty() &&
                    (supertypes.size != 1 || !qf.h_2.x(supertypes.iterator().next() as jg.w_2))
                ) {
                    Uf.j.Z(builder)
                    builder.append(": ")
                    Pe.o_2.J(supertypes, builder, ", ", null, null, Uf.h_2(renderer, 1), 60)
                }
            }
            renderer.k0(builder, typeParameters)
        }
        return Unit
    }

    /**
     * Fills the header in target. "version" stores only an IntArray into a and ignores other value
     * types. "multifileClassName" stores a String into b, or null for any non-String value. Other
     * keys are dropped, and a repeated key overwrites the earlier value.
     */
    override fun u(name: Sf.g_2, value: Any?) {
        val key = name.b()
        val isVersion = "version".equals(key)
        val header = target as Mf.g_2
        if (isVersion) {
            if (value is IntArray) {
                header.a = value
            }
        } else if ("multifileClassName".equals(key)) {
            header.b = value as? String
        }
    }

    /**
     * Publishes both the validator result and the match error before returning their conjunction,
     * so observers are updated even when the result is false.
     */
    override fun v(o1: Any?, o2: Any?): Any? {
        val password = o1 as String?
        val confirmation = o2 as String?
        val viewModel = target as PasswordViewModel
        val valid = viewModel.passwordValidator.isValid(password.toString())
        // A match needs a non-empty password equal to the confirmation; "abc" with "abc" matches,
        // but "" with "" does not.
        val matches = password != null && password.length > 0 && password == confirmation
        viewModel.passwordValid.l(Event(valid))
        // On a match the error event carries an empty string; otherwise it carries the resource
        // string.
        val error = if (matches) {
            ""
        } else {
            (viewModel.resourceProvider as ResourceProvider).getString(2132017550)
        }
        viewModel.confirmPasswordError.setValue(Event(error))
        return valid && matches
    }

    /**
     * An empty pattern returns false without compiling anything. Otherwise the pattern is compiled
     * through target.k, and the whole sequence must match: lookingAt rejects early when no prefix
     * fits, then matches decides. Example: pattern [0-9]{3} with "1234" passes lookingAt but fails
     * matches, so the result is false.
     */
    fun matchesPattern(sequence: CharSequence, numberDesc: S7.m_2): Boolean {
        val pattern = numberDesc.b
        if (pattern.length == 0) {
            return false
        }
        val matcher: Matcher = (target as T7.b_2).k(pattern).matcher(sequence)
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    /**
     * Writes the fragment's f under the label "package-fragment", adding " in " and the container
     * only when renderer.a.k() is true.
     */
    override fun x(descriptor: tf.F_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = target as Uf.j
        val fragment = descriptor as D_2
        renderer.V(fragment.f, "package-fragment", builder)
        if (renderer.a.k()) {
            val inBuilder = builder.append(" in ")
            renderer.R(fragment.p_3(), inBuilder, false)
        }
        return Unit
    }

    /**
     * Writes packageView.e under the label "package", adding " in context of " and d only when
     * renderer.a.k() is true.
     */
    override fun y(descriptor: tf.K_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = target as Uf.j
        val packageView = descriptor as y_2
        renderer.V(packageView.e, "package", builder)
        if (renderer.a.k()) {
            val contextBuilder = builder.append(" in context of ")
            renderer.R(packageView.d, contextBuilder, false)
        }
        return Unit
    }

    /**
     * Registers a listener at most once. The duplicate check and the insert into measurement.e run
     * under that list's lock, and a duplicate logs a warning and returns from the whole method.
     * The wrapper is stored before any registration attempt, so it stays in the list even if
     * registration later fails.
     */
    fun registerEventListener(listener: Z6.c_2) {
        val measurement = target as g0_2
        val listeners = measurement.e
        val wrapper = synchronized(listeners) {
            for (i in 0 until measurement.e.size) {
                if (listener == (measurement.e[i] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = com.google.android.gms.internal.measurement.c0_2(listener)
            measurement.e.add(Pair(listener, created))
            created
        }
        // With h set, a direct call is tried first; only the listed exception types fall through
        // to the retry, and any other exception is rethrown. With h null, the retry runs directly.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw e
                }
            }
        }
        // Retry the registration on the dynamite thread.
        measurement.b(com.google.android.gms.internal.measurement.Q_2(measurement, wrapper, 1))
    }
}
