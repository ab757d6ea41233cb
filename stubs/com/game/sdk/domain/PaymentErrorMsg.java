/*
 * Stand-in for the second SDK's payment error.
 */
package com.game.sdk.domain;

public class PaymentErrorMsg
{
    public int code;
    public double money;
    public String msg;
}
