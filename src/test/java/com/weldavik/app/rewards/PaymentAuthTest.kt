/*
 * Checks the payment view model's list for the logged-in demo member: the first entry is the card
 * it selects, and fixed entries follow it. The view model comes from Koin with a freshly set-up
 * activity. Its list arrives as an event, read with peekContent.
 */
package com.weldavik.app.rewards

import com.weldavik.app.view.payment.viewModel.PaymentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.FragmentActivity
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The payment selection's list: the card it picks and the ways it always offers (the confirmation runs in PaymentAuthJobsTest). */
@RunWith(RobolectricTestRunner::class)
class PaymentAuthTest {

    @Before
    fun setUp() {
        startBackend()
        logInDemoMember()
    }

    @After
    fun tearDown() = stopApp()

    private fun paymentViewModel(): PaymentViewModel {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return GlobalContext.get().get { parametersOf(activity, null) }
    }

    @Test
    fun thePickedCardIsTheDefaultOneAndWeChatPayAndAlipayAreAlwaysOffered() {
        val viewModel = paymentViewModel()
        viewModel.loadPaymentMethods()
        val methods = viewModel.paymentMethods.await().peekContent()!!
        // After the first entry come three fixed entries with these negative ids, in this order.
        assertEquals(listOf(-2, -3, -4), methods.drop(1).map { it.id })
        assertEquals(methods.first().id, viewModel.selectedPaymentId.value)
    }
}
