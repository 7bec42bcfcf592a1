package com.weldavik.app.rewards

import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import com.weldavik.app.viewModel.SharedWalletViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Saved cards: view, add on the gateway's page, set the default, delete; payment records. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun setUp() {
        startBackend()
        logInDemoMember()
    }

    @After
    fun tearDown() = stopApp()

    private fun loaded(viewModel: SharedWalletViewModel) = viewModel.run {
        paymentMethods.value = null
        loadPaymentMethods()
        paymentMethods.await()
    }

    @Test
    fun viewAddDefaultAndDeleteSavedCards() {
        val viewModel: SharedWalletViewModel = GlobalContext.get().get()
        val seeded = loaded(viewModel).single()
        assertEquals(true, seeded.isDefault)
        assertEquals(true, viewModel.addPaymentEnabled.value)
        assertTrue(viewModel.tnc.value!!.isNotEmpty())

        viewModel.addPaymentMethod()
        val url = viewModel.addPaymentMethodUrl.await().peekContent()
        // The member types the card on the gateway's page, which saves it.
        val saved = OkHttpClient().newCall(Request.Builder().url(url)
            .post(FormBody.Builder().add("card_number", "5555555555554444").add("expiry_date", "08/29").build()).build())
            .execute().use { it.body!!.string() }
        assertTrue(saved, saved.contains("success"))

        val added = loaded(viewModel).single { it.id != seeded.id }
        assertEquals(false, added.isDefault)
        viewModel.setAsDefault(added.id!!)
        eventually { viewModel.paymentMethods.value!!.single { it.isDefault == true }.id == added.id }

        viewModel.pendingDeletePaymentMethodId.value = added.id
        viewModel.deletePayment()
        eventually { viewModel.paymentMethods.value!!.map { it.id } == listOf(seeded.id) }
        assertEquals(true, viewModel.paymentMethods.value!!.single().isDefault)
    }

    @Test
    fun viewPaymentRecords() {
        val viewModel: SharedWalletViewModel = GlobalContext.get().get()
        val card = loaded(viewModel).single()
        val redeem: RewardDetailViewModel = GlobalContext.get().get { parametersOf(Reward(id = 3)) }
        redeem.getRewardDetail()
        redeem.getRewardDetailSuccess.await()
        redeem.redeemWithPaymentId(card.id!!)
        redeem.redeemSuccess.await()

        viewModel.loadPaymentRecords()
        val record = viewModel.paymentRecords.await().single()
        assertEquals(100.0, record.amount!!, 0.0)
    }

    @Test
    fun aFailedLoadLeavesAnEmptyList() {
        koinGet<com.weldavik.app.application.base.IAppManager>().accessToken = "expired"
        val viewModel: SharedWalletViewModel = GlobalContext.get().get()
        viewModel.loadPaymentMethods()
        viewModel.getPaymentMethodInfoFailed.await()
        assertTrue(viewModel.paymentMethods.value!!.isEmpty())
    }
}
