package webclients

import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The page client of the in-app web view (WebViewDialog, [variant] 3): links and buttons of the page
 * load in the dialog itself, with its back and next buttons through the page history.
 */
class WebViewClientImpl(val variant: Int, val host: Fragment) : WebViewClient()
