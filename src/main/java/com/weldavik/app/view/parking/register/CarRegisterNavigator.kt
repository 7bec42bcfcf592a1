package com.weldavik.app.view.parking.register

/**
 * The ways on from the card steps of the vehicle registration, which the screen hosting the
 * registration (MyCarActivity) takes.
 */
interface CarRegisterNavigator {
    /** Leaves the registration. */
    fun backToHome()

    /** Opens the gateway's page to add a card. */
    fun navigateToAddPaymentMethod()

    /** Goes on with the registration, the car to pay with the card [paymentId]. */
    fun navigateToVehicleRegister(paymentId: Int?)
}
