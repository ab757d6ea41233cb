/*
 * Stand-in for the second SDK's payment answer.
 */
package com.game.sdk.domain;

public class PaymentCallbackInfo
{
    public double money;
    public String msg;
}
