/*
 * Hosts the Unity player as the whole screen and bridges it to the SDK layer. onCreate builds the
 * UnityPlayer, starts SFOnlineHelper and creates the static SDKManager, so OnRecvMsgFromUnity
 * works only after onCreate has run. Lifecycle callbacks are forwarded to both SFOnlineHelper and
 * the player, and key, touch and generic motion input is injected into the player. The static
 * SendMsg2Unity and SendException2Unit let SDK code reply to Unity without an activity reference,
 * by calling the "GameManager" object's receive methods.
 */
package com.LanleRio.yiJie;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.unity3d.player.UnityPlayer;

@SuppressLint("HandlerLeak")
public class UnityPlayerActivity extends Activity
{
    protected UnityPlayer mUnityPlayer; 
    /**
     * Static so that static helpers share one instance, and replaced each time onCreate runs.
     */
    private static SDKManager mSdkManager;

	// Setup activity layout
    @Override protected void onCreate(Bundle savedInstanceState)
    {
    	// Requesting a window feature has to happen before content is set, so this precedes
    	// setContentView.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    	super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);
    	
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        
    	SFOnlineHelper.onCreate(this);
    	
    	mSdkManager = new SDKManager();
    	
    }
    
    /**
     * Unity's UnitySendMessage delivers strMsg to the "ReceiveMsgFromSDK" method of the GameObject
     * named "GameManager".
     */
    public static void SendMsg2Unity(String strMsg)
    {
    	UnityPlayer.UnitySendMessage("GameManager", "ReceiveMsgFromSDK", strMsg);
    } 
    
    public static void SendException2Unit(String strException)
    {
    	UnityPlayer.UnitySendMessage("GameManager", "ReceiveExceptionFromSDK", strException);
    }
    
    /**
     * Throws NullPointerException if onCreate has not yet assigned mSdkManager.
     */
    public void OnRecvMsgFromUnity(String strRecv)
    {
    	mSdkManager.RecvMsgFromUnity(strRecv);
    }
    
    @Override protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }
    
    @Override protected void onStart()
    {
        super.onStart();
    }

    @Override protected void onStop()
    {
        super.onStop();
        SFOnlineHelper.onStop(this);
    }

    @Override protected void onDestroy ()
    {
        super.onDestroy();
        SFOnlineHelper.onDestroy(this);
        // The player is shut down only after SFOnlineHelper has handled the destroy.
        mUnityPlayer.quit();
        
    }
    
    @Override protected void onResume()
    {
    	super.onResume();
    	// SFOnlineHelper's resume runs 1000 ms later through the static handler, unless onPause
    	// comes first, while the player resumes immediately below.
    	handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SFOnlineHelper.onResume(UnityPlayerActivity.this);
            }
        }, 1000);
    	mUnityPlayer.resume();
    }
    
    @Override protected void onRestart()
    {
        super.onRestart();
        SFOnlineHelper.onRestart(this);
    }
    
    /**
     * The no-argument Handler binds to the Looper of the thread that initialises the class, and
     * the delayed runnable in onResume runs there.
     */
    private static Handler handler = new Handler();

   
    @Override protected void onPause()
    {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
        SFOnlineHelper.onPause(UnityPlayerActivity.this);
    	mUnityPlayer.pause();
    }
    
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
    	super.onWindowFocusChanged(hasFocus);
    	mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to the player; other keys take the normal dispatch
        // path, which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
    	return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
    	return mUnityPlayer.injectEvent(event);
    }
    
    /*API12*/ @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
    	return mUnityPlayer.injectEvent(event);
    }

}
