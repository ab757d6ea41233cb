/*
 * Stand-in for the second SDK's login error.
 */
package com.game.sdk.domain;

public class LoginErrorMsg
{
    public int code;
    public String msg;
}
