/*
 * Hosts the e-voucher screens in Compose: a back stack seeded with the list key and a Koin view
 * model are created here and handed, together with this activity, to both the top bar and the
 * content inside a Scaffold.
 */
package com.weldavik.app.compose.evoucher

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.rememberNavBackStack

import com.weldavik.app.compose.ComposeActivity

import evoucher.EVoucherListKey

import org.koin.androidx.compose.koinViewModel

import theme.LocalAppColors

import viewmodel.EVoucherListVM

class EVoucherActivity : ComposeActivity() {
    @Composable
    override fun Content() {
        // The list screen is the first entry of the back stack
        val backStack = rememberNavBackStack(EVoucherListKey)
        val viewModel: EVoucherListVM = koinViewModel()
        val context = LocalContext.current

        // The Scaffold's insets go only to the content, so it can pad itself around the top bar.
        Scaffold(
            topBar = { EVoucherTopBar(backStack, this@EVoucherActivity, viewModel, context) },
            containerColor = LocalAppColors.current.background
        ) { insets ->
            EVoucherContent(backStack, viewModel, this@EVoucherActivity, insets)
        }
    }
}
