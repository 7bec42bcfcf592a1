package com.weldavik.app.viewModel

// Sealed interface representing different payment attempt states
sealed interface PaymentAttempt {
    // Represents an attempt for settings-related operation
    object AttemptSetting : PaymentAttempt

    // Represents an attempt for checkout operation
    object AttemptCheckout : PaymentAttempt

    // Represents an attempt for registration operation
    object AttemptRegister : PaymentAttempt
}
