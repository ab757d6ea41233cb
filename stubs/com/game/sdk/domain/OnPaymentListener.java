/*
 * Stand-in for the second SDK's payment callback type.
 */
package com.game.sdk.domain;

public interface OnPaymentListener
{
    void paymentSuccess(PaymentCallbackInfo callbackInfo);

    void paymentError(PaymentErrorMsg paymentErrorMsg);
}
