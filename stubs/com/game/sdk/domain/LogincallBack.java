/*
 * Stand-in for the second SDK's login answer.
 */
package com.game.sdk.domain;

public class LogincallBack
{
    public String mem_id;
    public String user_token;
}
