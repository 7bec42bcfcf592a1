/*
 * Builds the drawer's header item from an inflated binding: it places the club image below the
 * status bar, sets up a blur view over the header layout and shows the register button only for
 * users who are not logged in. Login state is fixed at construction, so a change needs a new
 * HeaderItem. Close and register clicks are exposed as Observables through companion extension
 * functions.
 */
package com.weldavik.app.widget.base.menu

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.tormera.app_utils.extension.statusBarHeight
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.google.android.material.button.MaterialButton
import com.weldavik.app.databinding.ItemMenuHeaderBinding
import com.weldavik.app.widget.base.observable.clicks
import com.mikepenz.materialdrawer.model.ContainerDrawerItem
import eightbitlab.com.blurview.RenderScriptBlur
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent

class HeaderItem(val context: Context, val isUserLoggedIn: Boolean) : ContainerDrawerItem(), KoinComponent {
    override var isSelected = false
    private val binding = ItemMenuHeaderBinding.inflate(LayoutInflater.from(context))
    private val closeButton = binding.closeMenuButton
    private val registerButton: MaterialButton = binding.registerButton

    init {
        // The binding root becomes the item's view before the blur view is set up with
        // headerLayout as its source, a radius of 2.5 and automatic updates.
        view = binding.root

        // lp club view
        binding.lpClubImageView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END, 1)
            // The top margin equals the status bar height so the image starts below it; the other
            // margins stay 0.
            setMargins(
                0,
                context.statusBarHeight(),
                0,
                0
            )
        }

        // blur configuration
        binding.backgroundBlurView
            .setupWith(binding.headerLayout)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(2.5f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
            .setBlurEnabled(true)

        // register button
        if (!isUserLoggedIn) {
            registerButton.visible()
        } else {
            registerButton.gone()
        }
    }

    companion object {
        fun HeaderItem.closeMenu(): Observable<Unit> {
            return closeButton.clicks()
        }

        fun HeaderItem.register(): Observable<Unit> {
            return registerButton.clicks()
        }
    }
}
