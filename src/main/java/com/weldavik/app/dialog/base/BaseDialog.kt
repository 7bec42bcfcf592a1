/*
 * Base for full-window dialog fragments whose binding is inflated by the same reflective lookup of
 * the subclass's ViewBinding type argument. onCreate applies a no-action-bar theme, and
 * onCreateView inflates the binding, sets cancelability from getCancelable() and calls init()
 * before returning the root. onActivityCreated then dims and stretches the window and sets its
 * animation. onDestroyView clears the binding.
 */
package com.weldavik.app.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.weldavik.app.R
import java.lang.reflect.ParameterizedType

abstract class BaseDialog<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null
    val binding: T get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window? = dialog?.window
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }
        var superClass = javaClass.genericSuperclass
        while (superClass is Class<*>) {
            superClass = superClass.genericSuperclass
        }
        val method = (superClass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val invoke: Any? = method.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, layoutInflater, container, false)
        _binding = invoke as T
        // getCancelable() is read again on every view creation, so a subclass may return different
        // values over the fragment's life.
        isCancelable = getCancelable()

        // init() runs before the root is returned, so binding is usable but the view is not yet
        // attached to the dialog window.
        init()
        return binding.root
    }

    open fun init() {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            // ARGB black with alpha 0x99, about 60% opaque, behind the content.
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
            // MATCH_PARENT in both directions so the dim backdrop covers the whole screen.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.Animation_AppCompat_Tooltip)
        }
    }

    abstract fun getCancelable():Boolean
}
