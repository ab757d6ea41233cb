/*
 * Stand-in for the second SDK's login callback type.
 */
package com.game.sdk.domain;

public interface OnLoginListener
{
    void loginSuccess(LogincallBack loginBack);

    void loginError(LoginErrorMsg errorMsg);
}
