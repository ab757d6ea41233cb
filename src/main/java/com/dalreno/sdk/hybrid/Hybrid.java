/*
 * A static wrapper over YTSDKManager: init must run first to obtain the manager instance. Login
 * stores the three listeners in static fields and opens the SDK login. On success it passes mem_id
 * and user_token to HybridHttp.Login with the stored login listener, then shows the floating view.
 * Pay opens the SDK payment with fixed role and server arguments, and onResume and onStop show and
 * remove the floating view around the activity lifecycle.
 */
package com.dalreno.sdk.hybrid;

import android.app.Activity;
import android.content.Context;

import com.game.sdk.YTSDKManager;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;

public class Hybrid
{
	/**
	 * Static and shared by all callers; each Login call overwrites the three listeners.
	 */
	private static YTSDKManager sdkManager;
	private static PayListener payListener;
	private static LogOutListener logoutListener;
	private static LoginListener loginListener;
	
	public static void init(Activity context)
	{
		sdkManager = YTSDKManager.getInstance(context);
	}	
	
	public static void Login(final Context context,LoginListener vqs_loginlistener, PayListener vqs_paylistener, LogOutListener vqs_logoutlistener)
	{
		payListener = vqs_paylistener;
		logoutListener = vqs_logoutlistener;
		loginListener = vqs_loginlistener;
		// Before init the listeners are still stored, but no login is shown.
		if(sdkManager != null)
		{
			sdkManager.showLogin(context,true,new OnLoginListener() {
			    @Override
			    public void loginSuccess(LogincallBack loginBack) {
				String memId = loginBack.mem_id;
				String userToken = loginBack.user_token;
				// loginListener is read when the callback fires, so a later Login call's listener
				// receives this result.
				HybridHttp.Login(context, memId, "", userToken, loginListener, "YOUR_GAME_ID");
				//显示悬浮球
				sdkManager.showFloatView();
			    }

			    @Override
			    public void loginError(LoginErrorMsg errorMsg) {
				int errorCode = errorMsg.code;
				String error = errorMsg.msg;
				//不允许登录
				loginListener.onFailure(errorCode, error);
			    }
			});
                }
		
	}
	
	public static void Register()
	{
		
	}

	
	public static void Pay(final Context context,String productname,String userid,String orderid,String money)
	{
		
	   // sdkManager is used here without a null check, so init must already have run; money and
	   // orderid pass through unchanged as strings.
	   sdkManager.showPay(context,"roleid",money,"serverid",productname,"金币"," ",orderid,new OnPaymentListener() {
	       @Override
	       public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
               double payMoney = callbackInfo.money;
               //支付成功
               String msg = callbackInfo.msg;
               payListener.onSuccess(payMoney, msg);
	       }

	       @Override
	       public void paymentError(PaymentErrorMsg paymentErrorMsg) {
		int code = paymentErrorMsg.code;
		double payMoney = paymentErrorMsg.money;
		String msg = paymentErrorMsg.msg;
		//支付失败
		payListener.onFailure(code, payMoney, msg);
	       }
	   });
	}
	
	public static void Exit()
	{
		
	}
	
	/**
	 * Paired with onStop, so the floating view reappears each time the activity resumes.
	 */
	public static void onResume(Activity context)
	{
		//显示悬浮球
		if(sdkManager != null)
		{
			sdkManager.showFloatView();
	        }
	}
	
	public static void onStop(Activity context) 
	{
		//移除悬浮球
		if(sdkManager != null)
		{
			sdkManager.removeFloatView();
	        }
	}
	
	public static void onPause(Activity context)
	{
		
	}
	
	
	public static void onDestory(Activity context)
	{
		
	}
}
