/*
 * Implemented by Unity's scripts and handed to Hybrid.Login: receives the game login server's
 * answer, or the failure of the SDK login or of the request to that server.
 */
package com.dalreno.sdk.http;

public interface LoginListener
{
	void onSuccess(String response);

	void onFailure(int code, String msg);
}
