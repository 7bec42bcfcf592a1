package com.weldavik.app.model.enums.general

/**
 * Each constant forces a fixed app state, and NORMAL means regular operation.
 */
enum class LPAppMode {

    /**
     * Force the app to enter CLiX Service Down state
     */
    CLIX_SERVICE_DOWN,

    /**
     * Force the app to enter Server Down state
     */
    SERVER_DOWN,

    /**
     * Force the app to enter Force Update state
     */
    FORCE_UPDATE,

    /**
     * Force the app to enter Queuing state
     */
    QUEUING,

    /**
     * Force the app to enter Normal Operation state
     */
    NORMAL,
}
