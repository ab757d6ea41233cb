/*
 * Implemented by Unity's scripts and handed to Hybrid.Login for logout; nothing calls it yet.
 */
package com.dalreno.sdk.http;

public interface LogOutListener
{
}
