/*
 * Stand-in for the second SDK (a sign-in and billing service, not rebuilt here). Login answers
 * with a guest mem_id and a fresh user_token, or refuses while refuseLogin is set, pay answers
 * unpaid with the money it was given, and the float view is a flag. Every call is logged under
 * the tag "YTSDKManager".
 */
package com.game.sdk;

import android.content.Context;
import android.util.Log;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentErrorMsg;

import java.util.UUID;

public class YTSDKManager
{
    public static final String TAG = "YTSDKManager";

    private static YTSDKManager instance;

    public static boolean refuseLogin;

    private boolean floatViewShown;

    private int guests;

    public static YTSDKManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new YTSDKManager();
        }
        return instance;
    }

    public void showLogin(Context context, boolean isShowQuikLogin, OnLoginListener listener)
    {
        Log.i(TAG, "showLogin");
        if (refuseLogin)
        {
            LoginErrorMsg error = new LoginErrorMsg();
            error.code = -1;
            error.msg = "refused";
            listener.loginError(error);
            return;
        }
        LogincallBack loginBack = new LogincallBack();
        loginBack.mem_id = "guest" + (++guests);
        loginBack.user_token = UUID.randomUUID().toString();
        listener.loginSuccess(loginBack);
    }

    public void showPay(Context context, String roleid, String money, String serverid, String productname,
            String productdesc, String attach, String orderid, OnPaymentListener listener)
    {
        Log.i(TAG, "showPay: money " + money + ", orderid " + orderid + ", " + productname + ", " + roleid + ", " + serverid);
        PaymentErrorMsg error = new PaymentErrorMsg();
        error.code = -1;
        error.money = Double.parseDouble(money);
        error.msg = "unpaid";
        listener.paymentError(error);
    }

    public void showFloatView()
    {
        floatViewShown = true;
        Log.i(TAG, "float view shown: " + floatViewShown);
    }

    public void removeFloatView()
    {
        floatViewShown = false;
        Log.i(TAG, "float view shown: " + floatViewShown);
    }
}
