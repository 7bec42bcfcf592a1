package com.weldavik.app.viewModel

// Sealed interface to represent different states of car information
sealed interface CarState {
    // Represents the initial state
    object Init : CarState

    // Represents the verified state
    object Verified : CarState

    // Represents the state when the app is loading checkout information
    object LoadingCheckoutInfo : CarState

    // Represents the state when the checkout information is outdated
    object CheckoutInfoOutdated : CarState

    // Represents the state when the user is ready to checkout, containing the price
    data class ReadyToCheckout(val price: Double) : CarState

    // Represents the state when the user is ready to leave, with duration and time
    data class ReadyToLeave(val duration: Long, val time: String) : CarState
}
