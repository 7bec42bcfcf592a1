/*
 * Holds many unrelated deferred computations behind one zero-argument function: the integer kind
 * picks a branch of the when in invoke, and payload is cast to the type that branch expects. The
 * branches build iterators, set up a navigation controller from a host fragment and its saved
 * state, assemble supertype lists and member-name collections for type descriptors, wrap fragment
 * values through qh.a_2, open a database helper and resolve view models. Branches share no state
 * and each reads only kind and payload. A payload of the wrong type fails with a
 * ClassCastException at the first cast.
 */
package app.lambda

import G5.q4_2

import H5.C4_2
import H5.J4_2
import H5.n0
import H5.q5_2
import H5.w5_2
import H5.z7_2

import Pe.j
import Pe.o_2

import U0.K_2

import X0.T_2
import X0.W_2
import X0.d0_2
import X0.f0_2

import android.database.sqlite.SQLiteOpenHelper

import androidx.activity.ComponentActivity
import androidx.lifecycle.h0_2
import androidx.navigation.fragment.NavHostFragment

import com.emarsys.mobileengage.geofence.DefaultGeofenceInternal
import com.weldavik.app.view.parking.coupon.ParkingCouponRedemptionDetailFragment
import com.weldavik.app.view.parking.info.ParkingLocationFragment
import com.weldavik.app.view.parking.mycar.MyCarCheckoutPaymentSelectionFragment
import com.weldavik.app.view.parking.mycar.MyCarPaymentSelectionFragment
import com.weldavik.app.view.parking.register.CarRegisterAddPaymentFragment
import com.weldavik.app.view.parking.register.CarRegisterFormFragment
import com.weldavik.app.view.parking.register.CarRegisterPaymentSettingsFragment
import com.weldavik.app.view.points.PointsTransactionFragment
import com.weldavik.app.view.profile.editProfile.EditProfileActivity

import app.ui.adapters.o0_2
import app.ui.adapters.u0_2

import java.io.File
import java.lang.reflect.Modifier

import jg.S_2

import kotlin.jvm.internal.Lambda

import profile.EditProfileViewModel

import tf.N_2

import wf.M_2
import androidx.navigation.NavController

// Each kind selects one deferred computation over the payload.
class DispatchLambda(
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any kind with no branch of its own falls to the final else and is treated as a jg.h_2
     * payload; this includes negative kinds and kinds above 28.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 create a new iterator on every call, so each invoke starts again from the
        // first element.
        0 -> (payload as Array<out Any?>).iterator()
        1 -> (payload as Iterable<*>).iterator()
        2 -> {
            val navController = payload as NavController
            K_2(navController.a, navController.v)
        }
        3 -> {
            // Builds a new Uf.o_2 from the source and wraps it in a new Uf.j. Only non-static
            // fields whose current value is a gf.b_2 are carried over, each re-wrapped in Uf.n_2.
            // The loop only reads from the source, so the source is left unchanged.
            val options = payload as Uf.j
            val source = options.a
            val copy = Uf.o_2()
            for (field in Uf.o_2::class.java.declaredFields) {
                // Static fields are skipped because they hold no per-instance value to copy.
                if ((field.modifiers and Modifier.STATIC) == 0) {
                    // isAccessible must be set before get and set can reach private fields through
                    // reflection.
                    field.isAccessible = true
                    // Fields that hold null or any other type keep whatever value the new instance
                    // already had.
                    val property = field.get(source) as? gf.b_2
                    if (property != null) {
                        val name = field.name
                        name.startsWith("is", false)
                        val ownerClass = Uf.o_2::class
                        field.name
                        val getterName = StringBuilder("get")
                        var capitalized = field.name
                        // The guard stops indexing into an empty name. For a field named visible,
                        // capitalized becomes Visible and getterName becomes getVisible.
                        if (capitalized.isNotEmpty()) {
                            capitalized = Character.toUpperCase(capitalized[0]) + capitalized.substring(1)
                        }
                        getterName.append(capitalized)
                        (ownerClass as df.c_2).d()
                        // The second argument of Uf.n_2 is the copy, not the source, so each
                        // copied property is bound to the new instance.
                        field.set(copy, Uf.n_2(property.a, copy))
                    }
                }
            }
            // The two qf.m_2 entries are appended to the list returned by j, and the result is
            // stored back through l. Entries already in the list are not removed, so the list may
            // hold duplicates.
            copy.l(copy.j() + listOf(qf.m_2.p, qf.m_2.q))
            copy.a = true
            Uf.j(copy)
        }
        4 -> {
            // Creates a controller for the host fragment in this order: attach the lifecycle
            // observer, bind the store-scoped U0.w_2, register navigators, restore saved state,
            // register save providers, then set a graph through y. Restored values are placed on
            // the controller before y runs.
            val navHostFragment = payload as NavHostFragment
            // A detached fragment has no context, so the branch throws here before anything is
            // created.
            val context = navHostFragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = NavController(context)
            // The observer s is moved from any previous owner's lifecycle to the fragment's
            // lifecycle, so only one lifecycle drives the controller.
            if (navHostFragment != navController.o) {
                val previousOwner = navController.o
                val observer = navController.s
                previousOwner?.lifecycle?.b(observer)
                navController.o = navHostFragment
                navHostFragment.lifecycle.a(observer)
            }
            val viewModelStore = navHostFragment.viewModelStore
            val currentViewModel = navController.p
            val extras = Q0.a_2.b
            val factory = U0.w_2.c
            val viewModelProvider = P6.a_2(viewModelStore, factory, extras)
            val modelClass = C4_2.e(U0.w_2::class.java)
            val modelName = modelClass.a()
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The lookup key is the default-key prefix followed by the class name. If p already
            // holds the instance stored under that key, nothing is replaced.
            if (currentViewModel != viewModelProvider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName") as U0.w_2) {
                // Replacing p is allowed only while the back stack g is empty. Otherwise invoke
                // throws.
                if (!navController.g.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                val storeProvider = P6.a_2(viewModelStore, factory, extras)
                val storeClass = C4_2.e(U0.w_2::class.java)
                val storeName = storeClass.a()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                navController.p = storeProvider.q(storeClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$storeName") as U0.w_2
            }
            val hostContext = navHostFragment.requireContext()
            val childFragmentManager = navHostFragment.childFragmentManager
            val navigatorProvider = navController.v
            // Two navigators are added to v: one built from the host context and the child
            // fragment manager, and the one returned by the fragment's m.
            navigatorProvider.a(W0.d_2(hostContext, childFragmentManager))
            navigatorProvider.a(navHostFragment.m())
            // The same key is registered with a W0.m_2 provider just after this block. When
            // nothing was saved under it, the result is null and the whole restore block is
            // skipped.
            val savedStateBundle = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
            if (savedStateBundle != null) {
                // The class loader is set before reading parcelables so that app classes inside
                // the bundle can be unparcelled.
                savedStateBundle.classLoader = context.classLoader
                navController.d = savedStateBundle.getBundle("android-support-nav:controller:navigatorState")
                navController.e = savedStateBundle.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = navController.n
                // n is emptied before it is refilled, so after the restore it holds only the
                // restored states.
                backStackStates.clear()
                val backStackDestIds = savedStateBundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = savedStateBundle.getStringArrayList("android-support-nav:controller:backStackIds")
                // The two lists are read in parallel. For dest ids [7, 9] and ids [a, b], m
                // receives 7 to a and 9 to b. If either list is missing, m is left as it was.
                if (backStackDestIds != null && backStackIds != null) {
                    var index = 0
                    for (destId in backStackDestIds) {
                        navController.m[destId] = backStackIds[index]
                        index++
                    }
                }
                // Each listed id has its own parcelable array, stored under the backStackStates
                // key with a colon and the id appended. Ids with no array are skipped, and each
                // deque keeps its array's order.
                val backStackStateIds = savedStateBundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStateIds != null) {
                    for (backStackStateId in backStackStateIds) {
                        val states = savedStateBundle.getParcelableArray("android-support-nav:controller:backStackStates:$backStackStateId")
                        if (states != null) {
                            val backStackState = ArrayDeque<U0.o_2>(states.size)
                            for (state in states) {
                                backStackState.add(state as U0.o_2)
                            }
                            backStackStates[backStackStateId] = backStackState
                        }
                    }
                }
                navController.f = savedStateBundle.getBoolean("android-support-nav:controller:deepLinkHandled")
            }

            // Registers a provider under the key read above, so the controller state has a
            // provider when the registry next saves.
            navHostFragment.savedStateRegistry.d("android-support-nav:fragment:navControllerState", W0.m_2(0, navController))

            // A saved graph id replaces c. When nothing was saved, c keeps its current value.
            val providerBundle = navHostFragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
            if (providerBundle != null) {
                navHostFragment.c = providerBundle.getInt("android-support-nav:fragment:graphId")
            }
            navHostFragment.savedStateRegistry.d("android-support-nav:fragment:graphId", W0.m_2(1, navHostFragment))

            // A non-zero c takes priority. Otherwise the graph id and start arguments come from
            // the fragment arguments. If that id is 0 or the arguments are absent, no graph is
            // set.
            val graphId = navHostFragment.c
            val inflater = navController.C
            if (graphId != 0) {
                navController.y((inflater.value as K_2).b(graphId), null)
            } else {
                val argumentBundle = navHostFragment.arguments
                val startDest = argumentBundle?.getInt("android-support-nav:fragment:graphId") ?: 0
                val argsBundle = argumentBundle?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (startDest != 0) {
                    navController.y((inflater.value as K_2).b(startDest), argsBundle)
                }
            }
            navController
        }
        5 -> (payload as S_2).b()
        6 -> {
            // Passes a nested chain taken from the W_2 payload to o_2.F. Only a d0_2 whose a is
            // REFRESH is returned; any other result, including null, yields null.
            val lastEvent = o_2.F((((payload as W_2).b.b as z7_2).c as X0.z_2).b()) as f0_2?
            if (lastEvent is d0_2 && lastEvent.a == T_2.REFRESH) lastEvent else null
        }
        7 -> {
            // Calls g with Unit on the payload's j and returns Unit instead of g's result.
            val flow = (payload as X0.e_2).j
            flow.g(Unit)
            Unit
        }
        8 -> {
            // The result always contains Comparable over an IN-variance projection of d. Number is
            // added when c contains the Int, Long, Byte or Short type. If c holds only the Int
            // type, the result is [Comparable, Number]; if c holds none of the four, it is just
            // [Comparable].
            val constructor = payload as Xf.o_2
            val comparableType = constructor.b.m().j("Comparable").i()
            val supertypes = mutableListOf(
                jg.c_2.p(comparableType, q4_2.b(jg.G_2(constructor.d, jg.g0_2.IN_VARIANCE)), null, 2),
            )
            val module = constructor.b
            val intType = module.m().s(qf.k_2.INT)
            // Each of these lookups must succeed. A null result calls qf.h_2.a with its own code
            // and then throws NullPointerException.
            if (intType == null) {
                qf.h_2.a(59)
                throw NullPointerException()
            }
            val longType = module.m().s(qf.k_2.LONG)
            if (longType == null) {
                qf.h_2.a(60)
                throw NullPointerException()
            }
            val byteType = module.m().s(qf.k_2.BYTE)
            if (byteType == null) {
                qf.h_2.a(57)
                throw NullPointerException()
            }
            val shortType = module.m().s(qf.k_2.SHORT)
            if (shortType == null) {
                qf.h_2.a(58)
                throw NullPointerException()
            }
            // Number is added only once even when several of the four types appear in c, because
            // any stops at the first match.
            if (listOf(intType, longType, byteType, shortType).any { it in constructor.c }) {
                val numberType = module.m().j("Number").i()
                if (numberType == null) {
                    qf.h_2.a(56)
                    throw NullPointerException()
                }
                supertypes.add(numberType)
            }
            supertypes
        }
        9 -> {
            // Kinds 9, 11, 13, 14 and 17 place fragment values in an array, pass it to j.z, and
            // build qh.a_2 from 2 and that result. Kinds 13 and 17 pass null as the second
            // element.
            val fragment = payload as ParkingCouponRedemptionDetailFragment
            qh.a_2(
                2,
                j.z(arrayOf<Any?>(fragment.args.value.coupon)),
            )
        }
        10 -> (payload as O6.d_2).k()
        11 -> {
            val fragment = payload as ParkingLocationFragment
            qh.a_2(
                2,
                j.z(arrayOf<Any?>(fragment.carParkMetadata.value)),
            )
        }
        12 -> androidx.lifecycle.W_2.h(payload as h0_2)
        13 -> {
            val fragment = payload as MyCarCheckoutPaymentSelectionFragment
            qh.a_2(
                2,
                j.z(arrayOf<Any?>(fragment.userDefaultBalance.value, null)),
            )
        }
        14 -> {
            val fragment = payload as MyCarPaymentSelectionFragment
            val balance = fragment.balance.value
            // Because of the safe calls, the coupon list is null when there is no selected payment
            // or that payment has no coupon.
            val selectedCouponList = fragment.viewModel.selectedPayment.d()?.coupon()?.couponList()
            qh.a_2(
                2,
                j.z(arrayOf<Any?>(balance, selectedCouponList)),
            )
        }
        15 -> eb.a_2(Bg.F_2(9, payload as CarRegisterAddPaymentFragment))
        16 -> u0_2(payload as CarRegisterFormFragment)
        17 -> {
            val fragment = payload as CarRegisterPaymentSettingsFragment
            qh.a_2(
                2,
                j.z(arrayOf<Any?>(fragment.balance.value, null)),
            )
        }
        18 -> {
            // Contributions from each supertype are grouped by name and then split into tf.u_2
            // members and all other members. Each group is handed to h together with a cg.g_2
            // built over inheritedMembers and scope. The result is declaredFunctions followed by
            // sg.k_2.e of inheritedMembers.
            val scope = payload as cg.h_2
            val declaredFunctions = scope.h()
            val inheritedMembers = ArrayList<tf.d_2>(3)
            val contributed = ArrayList<Any?>()
            for (supertype in scope.b.B().p()) {
                contributed.addAll(J4_2.a(supertype.L0(), null, 3))
            }
            val byName = contributed.filterIsInstance<tf.d_2>().groupBy { it.getName() }
            for ((name, group) in byName) {
                val byKind = group.groupBy { it is tf.u_2 }
                for ((isFunction, members) in byKind) {
                    val overridingUtil = Vf.o_2.d
                    // Only the tf.u_2 group is matched against declared functions with the same
                    // name. For example, if foo has one inherited and one declared function, h
                    // receives both lists. The other group gets an empty list.
                    val declaredMembers = if (isFunction) {
                        declaredFunctions.filter { (it as wf.o_2).getName() == name }
                    } else {
                        emptyList()
                    }
                    overridingUtil.h(name, members, declaredMembers, scope.b, cg.g_2(inheritedMembers, scope))
                }
            }
            declaredFunctions + sg.k_2.e(inheritedMembers)
        }
        19 -> {
            val scope = payload as cg.s_2
            // The J4_2.a contributions of b are passed to h, and h's result is returned.
            scope.h(J4_2.a(scope.b, null, 3))
        }
        20 -> (payload as DefaultGeofenceInternal).geofencePendingIntentProvider.providePendingIntent()
        21 -> {
            val deserializer = payload as gg.c_2
            (deserializer.k.e as LinkedHashMap<*, *>).keys
                .filter { id -> (id as Sf.b_2).b.e().d() && id !in fg.i_2.c }
                .map { id -> (id as Sf.b_2).i() }
        }
        // The payload is returned unchanged, so the cast is the branch's only check.
        22 -> payload as gh.b_2
        23 -> {
            val configuration = payload as g1.h_2
            val helper: SQLiteOpenHelper
            // When b is non-null and d is set, the name is made into an absolute path under
            // noBackupFilesDir; for b = app.db that gives noBackupFilesDir/app.db. Otherwise b is
            // passed through unchanged, even when it is null.
            if (configuration.b != null && configuration.d) {
                val noBackupFilesDir = configuration.a.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, configuration.b).absolutePath
                helper = g1.g_2(configuration.a, absolutePath, eb.n_2(3), configuration.c, configuration.e)
            } else {
                helper = g1.g_2(configuration.a, configuration.b, eb.n_2(3), configuration.c, configuration.e)
            }
            // Write-ahead logging follows g in both cases and is set before the helper is
            // returned.
            helper.setWriteAheadLoggingEnabled(configuration.g)
            helper
        }
        24 -> {
            val fragment = payload as PointsTransactionFragment
            val first = fragment.t().x()
            // The da.a_2 instance is resolved through the scope that n0.a returns for the
            // fragment, with null qualifier and null parameters.
            val second = n0.a(fragment).a(null, da.a_2::class, null) as da.a_2
            o0_2(first, second)
        }
        25 -> {
            // Names come from two sources: supertype members that are M_2 or N_2, and every
            // function and property in the owner's e, read through w5_2.b with context.b. The
            // HashSet keeps each name only once.
            val enumEntries = payload as I1.i_2
            val names = HashSet<Sf.g_2>()
            val owner = enumEntries.e as hg.h_2
            for (supertype in owner.n.p()) {
                for (descriptor in J4_2.a(supertype.L0(), null, 3)) {
                    if (descriptor is M_2 || descriptor is N_2) {
                        names.add(descriptor.getName())
                    }
                }
            }
            val classProto = owner.e
            val context = owner.l
            for (function in classProto.q) {
                names.add(w5_2.b(context.b as Pf.f_2, (function as Nf.y_2).f))
            }
            for (property in classProto.r) {
                names.add(w5_2.b(context.b as Pf.f_2, (property as Nf.G_2).f))
            }
            names + names
        }
        26 -> {
            val scope = payload as hg.o_2
            val nonDeclaredNames = scope.n()
            // When n() is null the branch returns null. Otherwise it returns m(), then the keys of
            // c.c, then those names.
            if (nonDeclaredNames != null) {
                scope.m() + scope.c.c.keys + nonDeclaredNames
            } else {
                null
            }
        }
        27 -> {
            val scope = payload as hg.t_2
            val context = scope.l
            o_2.f0((context.a as fg.k_2).e.g0(scope.m, context.b as Pf.f_2))
        }
        28 -> {
            // The view model is resolved against the activity's own ViewModelStore and default
            // creation extras, using the scope from n0.a.
            val activity: ComponentActivity = payload as EditProfileActivity
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val koinScope = n0.a(activity)
            q5_2.a(EditProfileViewModel::class, viewModelStore, creationExtras, null, koinScope, null) as EditProfileViewModel
        }
        else -> jg.f_2((payload as jg.h_2).b())
    }
}
