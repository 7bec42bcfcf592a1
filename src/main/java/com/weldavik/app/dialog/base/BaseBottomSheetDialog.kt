/*
 * Base for bottom-sheet dialog fragments that build their view binding by reflection from the
 * subclass's type argument. onCreateView makes the status bar transparent, finds the ViewBinding
 * class in the generic superclass chain and calls its static inflate. onViewCreated then looks up
 * the sheet container and its behavior before calling init(), so subclasses may use binding,
 * bottomSheetLayout and bottomSheetBehavior there. onDestroyView clears the binding, so reading
 * binding afterwards throws.
 */
package com.weldavik.app.dialog.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weldavik.app.R
import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: T? = null
    val binding: T get() = _binding!!
    lateinit var bottomSheetLayout: FrameLayout
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window: Window? = dialog?.window
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }

        //利用反射初始化binding
        var superClass = javaClass.genericSuperclass
        // Skips plain Class entries until a parameterized supertype appears; for B : A where A :
        // BaseBottomSheetDialog<FooBinding>, the loop climbs from B to A's parameterized
        // supertype.
        while (superClass is Class<*>) {
            superClass = superClass.genericSuperclass
        }
        val method = (superClass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // attachToParent is false because the fragment attaches the returned root itself.
        val invoke: Any? = method.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, container, false)
        _binding = invoke as T

        return binding.root
    }

    open fun init() {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in; the !!
        // throws if it is absent.
        bottomSheetLayout =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        init()
    }
}
