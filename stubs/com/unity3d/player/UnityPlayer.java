/*
 * Stand-in for Unity's engine player (not Unity's code): a plain view that the activity shows as
 * its content. It logs under the tag "Unity" each message sent to a Unity object and each call the
 * activity forwards, so that runs and tests can read what Unity would have received.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View
{
    public static final String TAG = "Unity";

    public static Activity currentActivity;

    public UnityPlayer(Activity activity)
    {
        super(activity);
        currentActivity = activity;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.i(TAG, gameObject + "." + method + ": " + message);
    }

    public void quit()
    {
        Log.i(TAG, "quit");
    }

    public void pause()
    {
        Log.i(TAG, "pause");
    }

    public void resume()
    {
        Log.i(TAG, "resume");
    }

    public void windowFocusChanged(boolean hasFocus)
    {
        Log.i(TAG, "windowFocusChanged: " + hasFocus);
    }

    public void configurationChanged(Configuration newConfig)
    {
        Log.i(TAG, "configurationChanged: orientation " + newConfig.orientation);
    }

    public boolean injectEvent(InputEvent event)
    {
        Log.i(TAG, "injectEvent: " + event.getClass().getSimpleName());
        return true;
    }
}
