package com.weldavik.app.view.parking.register

import com.weldavik.app.view.payment.AddPaymentMethodFragment

/**
 * Add-payment screen selected from the car registration flow. The gateway's page reports the saved
 * card through AddPaymentMethodFragment's bridge to the host (MyCarActivity), which goes on to the
 * registration's card list.
 */
class CarRegisterAddPaymentFragment : AddPaymentMethodFragment()
