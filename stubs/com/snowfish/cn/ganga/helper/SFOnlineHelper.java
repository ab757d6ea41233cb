/*
 * Stand-in for the channel SDK (a sign-in and billing service, not rebuilt here). Login signs in a
 * guest and hands the login's custom parameter back; exit asks the player, who confirms unless
 * exitConfirmed is cleared (hasExiter cleared means the channel has no exit dialog); pay answers
 * unpaid. Every call is logged under the tag "SFOnlineHelper".
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class SFOnlineHelper
{
    public static final String TAG = "SFOnlineHelper";

    /** The listener that the next login and logout answer to. */
    public static SFOnlineLoginListener loginListener;

    public static boolean hasExiter = true;

    public static boolean exitConfirmed = true;

    private static int guests;

    public static void onCreate(Activity activity)
    {
        Log.i(TAG, "onCreate");
    }

    public static void onRestart(Activity activity)
    {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity)
    {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity)
    {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity)
    {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity)
    {
        Log.i(TAG, "onDestroy");
    }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener)
    {
        loginListener = listener;
    }

    public static void login(Activity activity, Object customParams)
    {
        Log.i(TAG, "login: " + customParams);
        if (loginListener != null)
        {
            SFOnlineUser guest = new SFOnlineUser("guest", "guest-" + (++guests),
                    activity.getPackageName(), UUID.randomUUID().toString());
            loginListener.onLoginSuccess(guest, customParams);
        }
    }

    public static void exit(Activity activity, SFOnlineExitListener listener)
    {
        Log.i(TAG, "exit");
        if (hasExiter)
        {
            listener.onSDKExit(exitConfirmed);
        } else
        {
            listener.onNoExiterProvide();
        }
    }

    public static void pay(Activity activity, int price, String itemName, int count,
            String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener)
    {
        Log.i(TAG, "pay: " + price + ", " + itemName + ", " + count + ", " + callBackInfo + ", " + callBackUrl);
        listener.onFailed("unpaid");
    }

    public static void setRoleData(Activity activity, String roleId, String roleName,
            String roleLevel, String zoneId, String zoneName)
    {
        Log.i(TAG, "setRoleData: " + roleId + ", " + roleName + ", " + roleLevel + ", " + zoneId + ", " + zoneName);
    }

    public static void setData(Activity activity, String key, String value)
    {
        Log.i(TAG, "setData: " + key + ", " + value);
    }
}
