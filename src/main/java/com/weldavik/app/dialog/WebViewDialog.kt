package com.weldavik.app.dialog

import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import androidx.navigation.fragment.navArgs
import app.dialog.base.BaseBottomSheetDialog
import chromeclients.WebChromeClientImpl
import com.weldavik.app.databinding.DialogWebViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.core.component.KoinComponent
import com.weldavik.app.widget.base.observable.clicks
import app.dialogs.WebViewDialogArgs
import webclients.WebViewClientImpl

class WebViewDialog : BaseBottomSheetDialog<DialogWebViewBinding>(), KoinComponent {

    /**
     * Navigation arguments of this dialog; only initialLink is read, once, when the view is bound.
     */
    private val viewModel by navArgs<WebViewDialogArgs>()

    override fun onViewBound() {
        // The sheet opens at 90% of the screen's height, expanded, and a swipe does not close it.
        container.layoutParams.height = (0.9 * resources.displayMetrics.heightPixels).toInt()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isDraggable = false

        binding!!.run {
            binding!!.webView.run {
                // 웹뷰 설정
                settings.run {
                    // 여러 개의 창을 가질 지 지정합니다.
                    // true: 여러개의 창을 가질 수 있습니다.(window.open 메소드 계열)
                    // false: 하나의 창만 가질 수 있습니다.
                    setSupportMultipleWindows(false)
                    // 자바스크립트가 자동으로 창을 열 수 없도록 합니다.
                    javaScriptCanOpenWindowsAutomatically = false
                    // javascript 사용 설정
                    javaScriptEnabled = true
                    // 페이지를 WebView 의 너비에 맞게 축소하여 보여줍니다.
                    loadWithOverviewMode = true
                    // WebView 가 화면의 너비에 맞게 맞춥니다.
                    useWideViewPort = true
                    // 텍스트 사이즈를 조절합니다.
                    textZoom = 100
                    // 혼합된 컨텐츠는 최신 브라우저와 같은 호환 모드로 처리합니다.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // 웹뷰 스크롤 모드 지정: Over-scrolling 을 사용하지 않습니다.
                overScrollMode = View.OVER_SCROLL_NEVER
                // 자바스크립트의 Alert 창 등 브라우저 UI 이벤트를 처리합니다.
                webChromeClient = WebChromeClientImpl(1, this@WebViewDialog)
                // 웹 페이지 내의 링크, 버튼 등을 클릭했을 때의 동작을 담당합니다.
                // 페이지 로딩 이벤트를 커스터마이징 할 수 있습니다.
                webViewClient = WebViewClientImpl(3, this@WebViewDialog)

                // 웹뷰 로딩: 지정된 도메인의 링크에는 platform 파라미터를 붙입니다.
                val crossPartnerDomain = viewModel.initialLink
                // Only links containing this string resource get the platform parameter; all other
                // links load unchanged.
                if (crossPartnerDomain.contains(getString(com.weldavik.app.R.string.cross_partner_domain))) {
                    // buildUpon keeps any existing query, so a=1 becomes a=1&platform=android; a
                    // link already carrying platform gets a second one.
                    loadUrl(Uri.parse(crossPartnerDomain).buildUpon()?.appendQueryParameter("platform", "android")?.build().toString())
                } else {
                    loadUrl(crossPartnerDomain)
                }
            }

            // 닫기 버튼
            closeButton.clicks().subscribe { _ ->
                dismiss()
            }

            // 뒤로 버튼
            backButton.clicks().subscribe { _ ->
                // WebView 의 히스토리를 기준으로 이전 페이지로 이동합니다.
                // WebView.canGoBack() 이전 페이지가 있으면 true, 없으면 false 를 반환합니다.
                if (webView.canGoBack()) {
                    // At the start of the history this does nothing; it never closes the dialog.
                    webView.goBack()
                }
            }

            // 다음 버튼
            refreshButton.clicks().subscribe { _ ->
                if (webView.canGoForward()) {
                    // At the end of the history this does nothing.
                    webView.goForward()
                }
            }
        }
    }
}
