package com.weldavik.app.service.callback;

/**
 * 
 * Icoupon Service Callback.
 */
public interface ICouponServiceCallback
{
    /** Senstation Signal Received. */
    void senstationSignalReceived();

    /** Call back to confirm refresh i-coupon success. */
    void senstationRefreshConfirmed();

}
