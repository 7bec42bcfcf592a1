/*
 * Gives full-screen dialog fragments a view binding inflated by reflection from the generic type
 * argument. onCreate sets a light theme with no action bar. onCreateView inflates the binding,
 * applies isDialogCancelable and runs onViewReady, and onActivityCreated then styles the window.
 * onDestroyView clears the binding.
 */
package app.dialog.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.weldavik.app.R
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * view binding helper
 */
abstract class BaseDialog<T : ViewBinding> : DialogFragment() {
    protected open fun onViewReady() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the window over the whole screen with a translucent black background and sets
        // the dialog's enter and exit animations.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.dialog_animation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar)
    }

    private var _binding: T? = null

    /**
     * Set between onCreateView and onDestroyView.
     */
    protected val binding: T get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }

        // Walks up past plain classes to the first parameterized superclass, so deeper subclasses
        // still find the binding type.
        var clazz: Type = javaClass.genericSuperclass
        while (clazz is Class<*>) {
            clazz = clazz.genericSuperclass
        }

        // Inflates with the fragment's own layoutInflater, not the inflater parameter, and does
        // not attach the view to container, because the caller attaches it.
        _binding = ((clazz as ParameterizedType).actualTypeArguments[0] as Class<*>)
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, layoutInflater, container, false) as T

        // Each subclass supplies this value; false stops the back button and outside touches from
        // closing the dialog.
        isCancelable = isDialogCancelable

        // The hook runs before the root is returned, so binding is usable inside it, but the view
        // is not attached yet.
        onViewReady()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract val isDialogCancelable: Boolean
}
