/*
 * Routes many unrelated callbacks through one class: each instance pairs an integer action with a
 * target object, and every interface method casts that target to the one type it needs. accept and
 * c0 switch on action to pick their branch, while the other methods ignore it. The caller must
 * therefore build the dispatcher with the target the later call expects, or the cast throws. The
 * single-argument constructor builds the target itself from the action, including the reader map
 * that dispatchIpcCall looks up and extends. The companion helpers size and pad a card view from
 * its round-rect background.
 */
package app.parking2

import U0.n_2
import U2.j
import a3.B_2
import a3.q_2
import app.drawable.RoundRectHelperDispatcher
import app.formatters.DayFormatterHolder
import app.ipc.BundleValueReader
import app.navigation.safeNavigate
import app.screen.TrackingName
import app.ui2.ViewHelper
import app.widget.IntentResultReceiver
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.camera.core.impl.s_2
import androidx.leanback.widget.H_2
import androidx.recyclerview.widget.G_2
import androidx.recyclerview.widget.P_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z0_2
import com.alipay.sdk.app.PayTask
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentParkingSettingsBinding
import com.weldavik.app.databinding.FragmentPaymentAuthBinding
import com.weldavik.app.databinding.FragmentVehicleRegisterBinding
import com.weldavik.app.view.parking.base.BaseParkingDetailFragment
import com.weldavik.app.view.parking.coupon.ParkingCouponSelectCarFragment
import com.weldavik.app.view.parking.coupon.ParkingCouponsFragment
import com.weldavik.app.view.parking.mycar.MyCarListFragment
import com.weldavik.app.view.parking.mycar.MyCarPaymentSelectionFragment
import com.weldavik.app.view.parking.mycar.MyCarUseCouponDialog
import com.weldavik.app.view.parking.register.CarRegisterFormFragment
import com.weldavik.app.view.parking.register.CarRegisterPaymentEmptyFragment
import com.weldavik.app.view.parking.register.CarRegisterPaymentSettingsFragment
import com.weldavik.app.view.parking.register.CarRegisterSuccessFragment
import com.weldavik.app.view.payment.AddPaymentMethodFragment
import com.weldavik.app.view.payment.PaymentAuthFragment
import com.meetsl.scardview.SCardView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.LinkedList
import androidx.navigation.fragment.NavHostFragment

class ViewEventDispatcher : io.reactivex.rxjava3.functions.Consumer<Any>, K2.f_2, U2.d_2, DayFormatterHolder, q_2, a3.a_2,
    s_2, H_2, G_2, z0_2, B_2 {
    /**
     * Picks the branch taken by accept and c0, and which object the single-argument constructor
     * creates as target.
     */
    val action: Int

    // Object the handler selected by [action] works on
    val target: Any?

    constructor(action: Int, target: Any?) {
        this.action = action
        this.target = target
    }

    /**
     * Only actions 6, 9, 18 and 25 get a dedicated target here. Any other value yields the HashMap
     * of readers, so for example ViewEventDispatcher(25) holds a RectF and is only usable by
     * callers that never cast target to something else.
     */
    constructor(action: Int) {
        this.action = action
        target = when (action) {
            6 -> {
                a3.m_2(500L)
            }
            9 -> {
                val v = Any()
                androidx.camera.core.impl.d_2(v)
            }
            18 -> {
                val builder = xh.q_2()
                builder.g("LLLL yyyy")
                builder.p(Locale.getDefault())
            }
            25 -> {
                RectF()
            }
            else -> {
                // IPC processors, keyed by their class name
                val adapterList = LinkedList(
                    listOf(
                        BundleValueReader(7),
                        BundleValueReader(3),
                        BundleValueReader(0),
                        BundleValueReader(1),
                        BundleValueReader(2),
                        BundleValueReader(4),
                        BundleValueReader(6),
                        BundleValueReader(5)
                    )
                )
                val result = hashMapOf<String, BundleValueReader>()
                adapterList.forEach {
                    // All eight readers are exactly BundleValueReader, so the key adds the read
                    // kind to the runtime class name, or each put would replace the last.
                    val className = it.javaClass.name + it.bundleValueReaderClassIndex
                    result[className] = it
                }
                // This map becomes target, and dispatchIpcCall reads it and adds lazily loaded
                // readers to it.
                result
            }
        }
    }


    /**
     * Valid only when target is a PayTask, whose dismissLoading it forwards to.
     */
    override fun a() {
        (target as PayTask).dismissLoading()
    }

    /**
     * The meaning of t depends on action: it is read as a Boolean for 1 and as a CharSequence for
     * 21, and ignored by every other branch. Actions not listed, such as 2, fall to the last
     * branch and need a PaymentAuthFragment target.
     */
    override fun accept(t: Any) {
        when (action) {
            0 -> {
                (target as BaseParkingDetailFragment).closePage()
            }
            1 -> {
                val b = t as Boolean
                val binding = target as FragmentParkingSettingsBinding
                binding.firstSwitch.isEnabled = b
                // Disabling the switch also unchecks it, so it cannot stay on while locked. For
                // example, t = false gives enabled = false and checked = false, while true only
                // re-enables it and leaves the checked state alone.
                if (!b) {
                    binding.firstSwitch.isChecked = false
                }
            }
            3 -> {
                // Stays 0 when filteredRecords is null. Otherwise indexOf maps the summary record
                // at the adapter's selected position into the filtered list: selected position 2
                // whose record sits fifth in the filtered list gives 4. A record that is absent,
                // or a null summary, gives -1, which is passed on unchanged to both calls below.
                var selectIndex = 0
                val binding = target as ParkingCouponSelectCarFragment
                val filteredRecords = binding.viewModel11.filteredRecords.value?.data

                if (filteredRecords != null) {
                    selectIndex =
                        filteredRecords.indexOf(binding.viewModel11.recordsSummary.value?.get(binding.adapter.selectedPosition))
                }

                //Update List
                binding.viewModel11.updateFilteredRecord(selectIndex, false)
                //ReserveCoupon
                binding.viewModel11.reserveCoupon(
                    selectIndex,
                    binding.viewModelDelegate.value.parkingId, binding.viewModelDelegate.value.pkg
                )
            }

            14 -> {
                (target as MyCarListFragment).parkingViewModel.refreshRecords()
            }
            15 -> {
                t2.d_2.h(target as MyCarPaymentSelectionFragment).q()
            }
            4 -> {
                val binding = target as ParkingCouponsFragment
                // The event is logged with an empty second argument before navigating, and
                // safeNavigate gets no arguments or options.
                binding.analytics.logViewItem(TrackingName.EVENT_PARKING_CHECK_REWARDS, "")
                safeNavigate(NavHostFragment.findNavController(binding), R.id.action_to_myCar, null, null)
            }
            16 -> {
                val binding = target as MyCarUseCouponDialog
                t2.d_2.h(binding).q()
                val navController = NavHostFragment.findNavController(binding)
                // selectedPage must already hold a value, or !! throws before any navigation. Its
                // number is converted to Int and sent as "carIndex".
                val carIndex = binding.viewModel.selectedPage.value!!.toInt()
                val bundle = android.os.Bundle()
                bundle.putInt("carIndex", carIndex)
                navController.l(R.id.action_to_payment_result, bundle, null, null)
            }
            20 -> {
                val binding = target as FragmentVehicleRegisterBinding
                // Each event flips the checkbox, so two events in a row restore its original
                // state.
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
            21 -> {
                (target as CarRegisterFormFragment).formViewModel.plateNumber.l((t as CharSequence).toString())
            }
            22 -> {
                t2.d_2.h(target as CarRegisterPaymentEmptyFragment).q()
            }
            23 -> {
                t2.d_2.h(target as CarRegisterPaymentSettingsFragment).q()
            }
            24 -> {
                val fragment = target as CarRegisterSuccessFragment
                val stackEntries = t2.d_2.h(fragment).i.a.value as Iterable<*>

                // Any entry whose b.h equals parking_start_fragment sends the user to
                // action_to_start; if none match, including an empty collection, it goes to
                // action_to_mine.
                if (stackEntries.any {
                        (it as n_2).b.h == R.id.parking_start_fragment
                    }) {
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_to_start,
                        null,
                        null,
                        null
                    )
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_to_mine, null, null, null)
                }
            }
            28 -> {
                (target as AddPaymentMethodFragment).closePage()
            }
            else -> {
                val binding = target as PaymentAuthFragment
                binding.authViewModel.authResult()
                // binding must be non-null here, or !! throws after authResult has already run.
                // The keyboard is hidden using the root view of the payment-auth layout.
                val rootView = (binding.binding!! as FragmentPaymentAuthBinding).root
                ViewHelper.hideKeyboard(rootView)
            }
        }
    }


    override fun formatDay(day: com.prolificinteractive.materialcalendarview.b_2): CharSequence {
        return (target as xh.a_2).a(day.a)
    }

    fun installCallback() {
        // The dispatcher is stored in a field reached through the class cc.d_2 rather than an
        // instance, so each call replaces the one set before.
        cc.d_2.w = RoundRectHelperDispatcher(2, this)
    }

    fun removeChildAt(index: Int) {
        val recyclerView = target as RecyclerView
        val child = recyclerView.getChildAt(index)
        // A missing child skips the per-child steps, but removeViewAt below still runs with the
        // same index.
        if (child != null) {
            recyclerView.t(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }


    /**
     * Returns null when the intent is null, the processor name is missing or empty, the bundle is
     * missing, the class cannot be loaded or is not a BundleValueReader, or the reader throws.
     * Otherwise it returns what the cached or newly created reader reads from the bundle.
     */
    fun dispatchIpcCall(intent: Intent?): Any? {
        if (intent != null) {
            val name = intent.getStringExtra("leb_ipc_processor_name")
            val bundle = intent.getBundleExtra("leb_ipc_bundle")
            if (name != null && name.isNotEmpty() && bundle != null) {
                val adapterMap = target as HashMap<String, BundleValueReader>
                var impl = adapterMap[name]
                // Lookup is by exact key. An unknown name is loaded once, created through its
                // no-argument constructor and cached. A name whose class is not a
                // BundleValueReader is not cached, so later calls try to load it again.
                if (!adapterMap.containsKey(name)) {
                    try {
                        // Passing false loads the class without running its static initializers;
                        // they run when newInstance creates the object.
                        val processorClass = Class.forName(name, false, javaClass.classLoader)
                        if (BundleValueReader::class.java.isAssignableFrom(processorClass)) {
                            impl = processorClass.newInstance() as BundleValueReader
                            adapterMap[name] = impl
                        }
                    } catch (e: Exception) {
                        // Load and creation errors are only printed; impl stays null and the
                        // method returns null.
                        e.printStackTrace()
                    }
                }
                if (impl != null) {
                    try {
                        return impl.readValue(bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return null
    }

    /**
     * Copies the whole InputStream into file through a 65536-byte buffer borrowed from the target
     * pool. It returns true only if every read, write and the close inside try succeed. A failure
     * is logged only when the tag allows level 3, which is Log.DEBUG, and the method then returns
     * false.
     */
    override fun j(data: Any?, file: File, options: j?): Boolean {
        val stream = data as InputStream
        val byteArrayPool = target as X2.f_2
        val buffer: ByteArray = byteArrayPool.c(65536, ByteArray::class.java)
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            while ((stream.read(buffer).also { read = it }) != -1) {
                os.write(buffer, 0, read)
            }
            // Closing inside try means an error raised while closing still leaves success false.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                }
            }

            // The borrowed buffer goes back to the pool on every path, including after a failed
            // copy.
            byteArrayPool.g(buffer)
        }
        return success
    }

    override fun getConfig(): androidx.camera.core.impl.G_2 {
        return androidx.camera.core.impl.Z_2.c
    }

    override fun o(file: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.n_2(1, file, target as ContentResolver)
    }

    override fun n(): Int {
        val layoutManager = target as androidx.recyclerview.widget.Z_2
        // Inner right edge of the layout: width 1080 with paddingRight 24 gives 1056.
        return layoutManager.width - layoutManager.paddingRight
    }

    override fun p(child: View): Int {
        val params = child.layoutParams as androidx.recyclerview.widget.a0_2;
        // Outer left edge of the child including its margin: decorated left 40 with leftMargin 8
        // gives 32.
        return (target as androidx.recyclerview.widget.Z_2).getDecoratedLeft(child) - params.leftMargin
    }

    override fun r(arg0: AssetManager, arg1: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(arg0, arg1, 1)
    }

    override fun u(i: Int): View {
        return (target as androidx.recyclerview.widget.Z_2).getChildAt(i)
    }

    override fun w(): Int {
        // Inner left edge, paired with n() as the end bound.
        return (target as androidx.recyclerview.widget.Z_2).paddingLeft
    }

    override fun y(child: View): Int {
        // Outer right edge of the child: decorated right 200 with rightMargin 8 gives 208.
        return (target as androidx.recyclerview.widget.Z_2).getDecoratedRight(child) + (child.layoutParams as androidx.recyclerview.widget.a0_2).rightMargin
    }

    override fun c0(context: a3.v_2): a3.p_2 {
        // Only action 5 needs target to be an AssetManager; every other action ignores target
        // here.
        return when (action) {
            5 -> a3.b_2(target as AssetManager, 0, this)
            else -> a3.C_2(this)
        }
    }

    /**
     * This and the next three callbacks forward their arguments unchanged to the a field of the
     * P_2 target.
     */
    override fun l(p0: Int, p1: Int) {
        (target as P_2).a.c(p0, p1)
    }
    override fun k(p0: Int, p1: Int) {
        (target as P_2).a.f(p0, p1)
    }
    override fun x(p0: Int, p1: Int, p2: Any?) {
        (target as P_2).a.d(p0, p1, p2)
    }
    override fun v(p0: Int, p1: Int) {
        (target as P_2).a.e(p0, p1)
    }

    companion object {

        @JvmStatic
        fun computeMinHeight(cardView: IntentResultReceiver): Float {
            val const = 2f
            val backgroundDrawable = getRoundRectDrawable(cardView)
            val h = backgroundDrawable.h
            // Uses the larger of h and the scaled term, then doubles it. With h 4, f 2 and a 1
            // this gives max(4, 4 × 1.5 / 2 + 3) = 6, so shadowSize is 12 and the result is (6 +
            // 1) × 2 + 12 = 26.
            val shadowSize = Math.max(
                h,
                h * 1.5f / const + (backgroundDrawable.f + backgroundDrawable.a)
            ) * const
            return (backgroundDrawable.h * 1.5f + backgroundDrawable.a) * const + shadowSize
        }

        @JvmStatic
        fun computeMinWidth(cardView: IntentResultReceiver): Float {
            val const = 2f

            val backgroundDrawable = getRoundRectDrawable(cardView)
            val h = backgroundDrawable.h
            // Same shape as the height formula without the 1.5 factor. With h 4, f 2 and a 1 this
            // gives max(4, 2 + 3) = 5, so shadowSize is 10 and the result is (4 + 1) × 2 + 10 =
            // 20.
            val shadowSize = Math.max(
                h,
                h / const + (backgroundDrawable.f + backgroundDrawable.a)
            ) * const
            return (backgroundDrawable.h + backgroundDrawable.a) * const + shadowSize
        }

        @JvmStatic
        fun getRoundRectDrawable(cardView: IntentResultReceiver): cc.d_2 {
            // Throws if the card's background is not a cc.d_2, so the size helpers above depend on
            // it.
            return cardView.cardBackground as cc.d_2
        }

        @JvmStatic
        fun updateCardBounds(cardDelegate: IntentResultReceiver) {
            val backgroundDrawable = getRoundRectDrawable(cardDelegate)

            val outBounds = Rect()
            backgroundDrawable.getPadding(outBounds)

            // Rounded up, so a computed 19.2 becomes 20 and the size is never below the exact
            // value.
            val minWidth = Math.ceil(computeMinWidth(cardDelegate).toDouble()).toInt()
            val minHeight = Math.ceil(computeMinHeight(cardDelegate).toDouble()).toInt()

            val cardView = (cardDelegate.cardView as SCardView)

            // SCardView.b and SCardView.a are called only when the computed minimum exceeds the
            // user-set one; a user minimum of 24 against a computed 20 leaves b uncalled.
            if (minWidth > cardView.mUserSetMinWidth) {
                SCardView.b(cardView, minWidth)
            }
            if (minHeight > cardView.mUserSetMinHeight) {
                SCardView.a(cardView, minHeight)
            }
            val mLeft = outBounds.left
            val mTop = outBounds.top
            val mRight = outBounds.right
            val mBottom = outBounds.bottom
            // The shadow bounds take the background padding unchanged, while the values passed
            // next add the card's content padding to each side.
            cardView.mShadowBounds.set(mLeft, mTop, mRight, mBottom)
            SCardView.c(
                cardView,
                mLeft + cardView.mContentPadding.left,
                mTop + cardView.mContentPadding.top,
                mRight + cardView.mContentPadding.right,
                mBottom + cardView.mContentPadding.bottom
            )
        }
    }
}
