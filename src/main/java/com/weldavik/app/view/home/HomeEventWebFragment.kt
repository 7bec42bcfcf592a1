package com.weldavik.app.view.home

import android.webkit.JavascriptInterface
import app.home.announcement.HomeEventCallback
import app.view.content.ContentWebViewClient
import app.view.content.WebFragmentCallback
import com.weldavik.app.view.general.WebFragment
import com.weldavik.app.view.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home event page, HomeEventActivity's screen, written from what its callers use
 * (HomeEventCallback, UrlLoadCallback, HomeViewModel.pageData): it asks POST me/home-event/{id}/go
 * through HomeViewModel, which keeps the returned token as the access token, and opens the returned
 * link in the web view; the page reads the token through its script interface. HomeEventFragment.kt,
 * another version's checkout web page of the same name, stays out of the build (left-out.txt).
 */
class HomeEventFragment : WebFragment() {
    override val fragmentTag: String = "HomeEventFragment"

    private val homeViewModel: HomeViewModel by viewModel()

    /**
     * The page's client calls WebFragmentCallback, WebFragment's own callbacks: a page shown hides the
     * loading that the event's call left showing, a tapped link opens outside, an HTTP error is shown.
     */
    override fun onViewsReady() {
        super.onViewsReady()
        binding.webView.webViewClient = ContentWebViewClient(binding.webView,
            WebFragmentCallback(this, binding.webView, 0), WebFragmentCallback(this, binding.webView, 1))
    }

    override fun loadData() {
        homeViewModel.getHomeEvent((requireActivity() as HomeEventActivity).args.id)
    }

    override fun onAfterViewsReady() {
        homeViewModel.isLoading.observe(viewLifecycleOwner) { HomeEventCallback(this, 2).invoke(it) }
        homeViewModel.getHomeEventSuccess.observe(viewLifecycleOwner) { HomeEventCallback(this, 3).invoke(it) }
        homeViewModel.getHomeEventFail.observe(viewLifecycleOwner) { HomeEventCallback(this, 4).invoke(it) }
    }

    /** HomeEventCallback's refresh: asks for the event again. */
    fun refresh() = onRefresh()

    override fun createJsInterface(): Any = HomeEventJsInterface()

    /** What the page may call as webViewHandler: the access token that the event's call returned. */
    inner class HomeEventJsInterface {
        @JavascriptInterface
        fun getToken(): String = parentActivity.appManager.accessToken
    }

    /** The type of HomeViewModel.pageData (nothing sets or reads it). */
    class HomeEventData
}
