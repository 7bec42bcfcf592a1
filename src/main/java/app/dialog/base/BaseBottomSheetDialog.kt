/*
 * Gives bottom sheet dialog fragments a view binding inflated by reflection from the generic type
 * argument, plus the sheet's frame and its behavior. onCreateView builds the binding, and
 * onViewCreated finds the frame and its behavior and then calls onViewBound, so all three are
 * ready inside that hook. onDestroyView drops the binding.
 */
package app.dialog.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.weldavik.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * view binding helper
 */
abstract class BaseBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment() {
    protected open fun onViewBound() {}

    private var _binding: T? = null
    protected val binding: T get() = _binding!!

    protected lateinit var container: FrameLayout
    protected lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }

        // Climbs past plain classes to the first parameterized superclass, so a subclass of a
        // concrete subclass still finds the binding type.
        var clazz: Type = javaClass.genericSuperclass
        while (clazz is Class<*>) {
            clazz = clazz.genericSuperclass
        }

        // Invokes the binding class's static inflate with attachToParent set to false, because the
        // fragment attaches the returned root itself.
        _binding = ((clazz as ParameterizedType).actualTypeArguments[0] as Class<*>)
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, inflater, container, false) as T

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws, since its getter asserts non-null.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = (dialog as BottomSheetDialog).findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout

        behavior = BottomSheetBehavior.from(container)

        onViewBound()
    }
}
