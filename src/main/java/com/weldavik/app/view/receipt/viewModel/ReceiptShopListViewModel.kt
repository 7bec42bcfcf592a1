/*
 * Shares a nullable list of transaction shops and the shop chosen from it, with no logic of its
 * own.
 */
package com.weldavik.app.view.receipt.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weldavik.app.model.receipt.TransactionShop

class ReceiptShopListViewModel : ViewModel() {
    val shops: MutableLiveData<List<TransactionShop>?> = MutableLiveData()
    val selectedShop: MutableLiveData<TransactionShop> = MutableLiveData()
}
