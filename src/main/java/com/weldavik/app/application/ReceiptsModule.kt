package com.weldavik.app.application

import com.weldavik.app.helper.BitmapHelper
import com.weldavik.app.view.receipt.viewModel.BraleVoViewModel
import com.weldavik.app.view.receipt.viewModel.ReceiptShopListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Receipts for points: the view models of the shop list and the scanner (the form's are in othersModule). */
val receiptsModule = module {
    viewModel { ReceiptShopListViewModel() }
    viewModel { BraleVoViewModel(BitmapHelper(), get()) }
}
