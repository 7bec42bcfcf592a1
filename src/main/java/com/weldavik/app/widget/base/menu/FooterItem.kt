/*
 * Builds a drawer footer item from an inflated layout holding four social-media image buttons,
 * each driven by appData from an injected IAppManager. The init block reads each network's image
 * once; when hasValue() holds it calls visible() and loads the image with Glide, otherwise it
 * calls gone() on the button. Click streams for the four buttons are exposed through companion
 * extension functions, which callers subscribe to after construction.
 */
package com.weldavik.app.widget.base.menu

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tormera.app_utils.extension.hasValue
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.databinding.ItemMenuFooterBinding
import com.weldavik.app.widget.base.observable.clicks
import com.mikepenz.materialdrawer.model.ContainerDrawerItem
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FooterItem(val context: Context) : ContainerDrawerItem(), KoinComponent {
    override var isSelected = false
    /**
     * Inflated without a parent, so its root can become the item's view in init.
     */
    private val binding = ItemMenuFooterBinding.inflate(LayoutInflater.from(context))
    /**
     * Resolved lazily through Koin on first use, which is the init block's first appData read.
     */
    private val appManager by inject<IAppManager>()

    /**
     * Looked up by id on the binding root; these lookups run before init, since property
     * initializers and init blocks run in declaration order.
     */
    private val facebookButton = binding.root.findViewById<ImageView>(R.id.facebook_button)
    private val instagramButton = binding.root.findViewById<ImageView>(R.id.instagram_button)
    private val wechatButton = binding.root.findViewById<ImageView>(R.id.wechat_button)
    private val weiboButton = binding.root.findViewById<ImageView>(R.id.weibo_button)

    override val layoutRes: Int
        get() = R.layout.item_menu_footer

    init {
        view = binding.root

        // set social media
        val facebook = appManager.appData?.facebook?.image
        // Images are read only here, so later changes to appData are not reflected in this item.
        if (facebook.hasValue()) {
            facebookButton.visible()
            Glide.with(facebookButton)
                .load(facebook)
                .into(facebookButton)
        } else {
            facebookButton.gone()
        }

        val instagram = appManager.appData?.instagram?.image
        if (instagram.hasValue()) {
            instagramButton.visible()
            Glide.with(instagramButton)
                .load(instagram)
                .into(instagramButton)
        } else {
            instagramButton.gone()
        }

        val wechat = appManager.appData?.wechat?.image
        if (wechat.hasValue()) {
            wechatButton.visible()
            Glide.with(wechatButton)
                .load(wechat)
                .into(wechatButton)
        } else {
            wechatButton.gone()
        }

        val weibo = appManager.appData?.weibo?.image
        if (weibo.hasValue()) {
            weiboButton.visible()
            Glide.with(weiboButton)
                .load(weibo)
                .into(weiboButton)
        } else {
            weiboButton.gone()
        }
    }

    companion object {
        /**
         * Each call returns the clicks() Observable of one button, whether or not that button was
         * made visible.
         */
        fun FooterItem.facebookClicks(): Observable<Unit> {
            return facebookButton.clicks()
        }

        fun FooterItem.instagramClicks(): Observable<Unit> {
            return instagramButton.clicks()
        }

        fun FooterItem.wechatClicks(): Observable<Unit> {
            return wechatButton.clicks()
        }

        fun FooterItem.weiboClicks(): Observable<Unit> {
            return weiboButton.clicks()
        }
    }
}
