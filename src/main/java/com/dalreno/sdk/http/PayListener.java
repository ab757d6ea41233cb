/*
 * Implemented by Unity's scripts and handed to Hybrid.Login: receives each payment's outcome.
 */
package com.dalreno.sdk.http;

public interface PayListener
{
	void onSuccess(double money, String msg);

	void onFailure(int code, double money, String msg);
}
