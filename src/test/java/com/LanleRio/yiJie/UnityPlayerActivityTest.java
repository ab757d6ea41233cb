/*
 * Checks UnityPlayerActivity end to end. Each test builds a fresh activity and hands it Unity's
 * JSON through OnRecvMsgFromUnity. It then drains the main looper and reads what reached Unity
 * under ReceiveMsgFromSDK or ReceiveExceptionFromSDK, and what the channel helper logged. The
 * tests cover startup, lifecycle and input forwarding, then each YiJie operation: login with its
 * later logout or failure, role data by scene, recharge and exit. They also cover malformed and
 * unhandled messages. SFOnlineHelper's exit flags are static, and resetChannel puts them back
 * after every test.
 */
package com.LanleRio.yiJie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void start()
    {
        // setup takes the activity through create, start and resume before the test body runs.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void resetChannel()
    {
        // Both flags are static and the exit test changes them. Putting them back to true keeps
        // later tests from seeing a declined exit or a missing exiter.
        SFOnlineHelper.hasExiter = true;
        SFOnlineHelper.exitConfirmed = true;
    }

    /** Hands Unity's message to the activity and returns the replies that reached Unity for it. */
    private List<String> send(String json)
    {
        // Counting first lets the method return only the replies this message caused, and ignore
        // those left by earlier sends in the same test.
        int before = Logs.toUnity("ReceiveMsgFromSDK").size();
        activity.OnRecvMsgFromUnity(json);
        // Runs whatever the message posted to the main thread before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> replies = Logs.toUnity("ReceiveMsgFromSDK");
        return replies.subList(before, replies.size());
    }

    private static JSONObject only(List<String> replies) throws Exception
    {
        // Fails unless exactly one reply arrived.
        assertEquals(1, replies.size());
        return new JSONObject(replies.get(0));
    }

    private static String msg(String op, String fields)
    {
        // The fields argument must be empty or start with a comma. For example,
        // msg("enOperateType_AG_Login", "") gives
        // {"enSDKType":"enSDKType_YiJie","enSDKOperateType":"enOperateType_AG_Login"}.
        return "{\"enSDKType\":\"enSDKType_YiJie\",\"enSDKOperateType\":\"" + op + "\"" + fields + "}";
    }

    @Test
    public void startsThePlayerAndChannelAndForwardsLifecycleAndInput()
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, UnityPlayer.currentActivity);
        // Right after setup only onCreate has reached the channel. onResume appears once the
        // looper's clock moves on by one second.
        assertEquals(Collections.singletonList("onCreate"), Logs.of(SFOnlineHelper.TAG));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("onCreate", "onResume"), Logs.of(SFOnlineHelper.TAG));

        controller.windowFocusChanged(true);
        Configuration portrait = new Configuration(activity.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
        stick.setSource(InputDevice.SOURCE_JOYSTICK);
        activity.dispatchGenericMotionEvent(stick);

        // After pause and resume, 999 ms is one short of that delay. onPause is logged but the new
        // onResume is not yet, leaving three entries; the next millisecond lets it through.
        controller.pause().resume();
        main.idleFor(Duration.ofMillis(999));
        assertEquals("onPause", Logs.of(SFOnlineHelper.TAG).get(2));
        assertEquals(3, Logs.of(SFOnlineHelper.TAG).size());
        main.idleFor(Duration.ofMillis(1));
        controller.pause().stop().restart().destroy();
        assertEquals(Arrays.asList("onCreate", "onResume", "onPause", "onResume", "onPause", "onStop", "onRestart",
                "onDestroy"), Logs.of(SFOnlineHelper.TAG));
        // The player gets one injectEvent for each of the three key events, the touch and the
        // joystick move. destroy ends with quit, and orientation 1 is ORIENTATION_PORTRAIT.
        assertEquals(Arrays.asList("resume", "windowFocusChanged: true", "configurationChanged: orientation 1",
                "injectEvent: KeyEvent", "injectEvent: KeyEvent", "injectEvent: KeyEvent",
                "injectEvent: MotionEvent", "injectEvent: MotionEvent", "pause", "resume", "pause", "quit"),
                Logs.of("Unity"));
    }

    @Test
    public void loginSendsTheResultWithTheCallBackDataBack() throws Exception
    {
        // callBackData comes back as customstring, and both packageName and gameid carry the app's
        // package.
        JSONObject result = only(send(msg("enOperateType_AG_Login", ",\"callBackData\":\"x\"")));
        assertEquals("enSDKType_YiJie", result.getString("enSDKType"));
        assertEquals("enOperateType_AG_Login", result.getString("enSDKOperateType"));
        assertEquals("enOperateResult_OK", result.getString("enSDKOperateResult"));
        assertEquals("x", result.getString("customstring"));
        assertEquals("com.wy.svsgz", result.getString("packageName"));
        assertEquals("guest", result.getString("gamekey"));
        assertEquals("com.wy.svsgz", result.getString("gameid"));
        assertTrue(result.getString("accountid").startsWith("guest-"));
        // 36 characters is the length of a UUID's string form.
        assertEquals(36, result.getString("sessionid").length());
        assertEquals(36, result.getString("deviceId").length());
        // A login without callBackData gives an empty customstring, and the deviceId stays the
        // same across logins.
        JSONObject again = only(send(msg("enOperateType_AG_Login", "")));
        assertEquals("", again.getString("customstring"));
        assertEquals(result.getString("deviceId"), again.getString("deviceId"));
    }

    @Test
    public void logoutAndFailedLoginReachUnityWithoutCredentials() throws Exception
    {
        send(msg("enOperateType_AG_Login", ",\"callBackData\":\"x\""));
        // After the login the helper holds its loginListener. Calling it directly plays the
        // channel's later logout and failure, which become replies 1 and 2 after the login's reply
        // 0.
        SFOnlineHelper.loginListener.onLogout("bye");
        SFOnlineHelper.loginListener.onLoginFailed("denied", null);
        List<String> replies = Logs.toUnity("ReceiveMsgFromSDK");
        JSONObject logout = new JSONObject(replies.get(1));
        assertEquals("enOperateResult_OtherStatus", logout.getString("enSDKOperateResult"));
        assertEquals("bye", logout.getString("customstring"));
        // Logout and failure carry empty credentials, with the channel's message as customstring.
        assertEquals("", logout.getString("sessionid"));
        JSONObject failed = new JSONObject(replies.get(2));
        assertEquals("enOperateResult_Fail", failed.getString("enSDKOperateResult"));
        assertEquals("denied", failed.getString("customstring"));
        assertEquals("", failed.getString("accountid"));
    }

    @Test
    public void roleDataGoesToTheChannelByScene()
    {
        String role = ",\"roleId\":\"r1\",\"roleName\":\"Li\",\"roleLevel\":\"3\",\"zoneId\":\"z9\",\"zoneName\":\"East\"";
        String enter = msg("enOperateType_AG_UserInfo", ",\"sceneValue\":\"0\"" + role);
        String create = msg("enOperateType_AG_UserInfo", ",\"sceneValue\":\"1\"" + role);
        String levelUp = msg("enOperateType_AG_UserInfo", ",\"sceneValue\":\"2\"" + role);
        // Entering a server sends no reply to Unity.
        assertTrue(send(enter).isEmpty());
        send(create);
        send(levelUp);
        // With no sceneValue, the message leads to an exception to Unity instead of a setData
        // call.
        send(msg("enOperateType_AG_UserInfo", role));
        // The sublist skips onCreate. Scene 0 sends setRoleData first. Scenes 0, 1 and 2 map to
        // enterServer, createrole and levelup, and each passes the whole message.
        assertEquals(Arrays.asList("setRoleData: r1, Li, 3, z9, East", "setData: enterServer, " + enter,
                "setData: createrole, " + create, "setData: levelup, " + levelUp),
                Logs.of(SFOnlineHelper.TAG).subList(1, Logs.of(SFOnlineHelper.TAG).size()));
        assertEquals(Arrays.asList("ZalreVik_SendUserInfo.RecvMsgFromUnity,unity消息为NULL"),
                Logs.toUnity("ReceiveExceptionFromSDK"));
    }

    @Test
    public void rechargePaysTheDecodedOrderAndReportsUnpaid() throws Exception
    {
        // In the logged url, %2F has become / while %20 stays as written.
        JSONObject result = only(send(msg("enOperateType_AG_Recharge",
                ",\"url\":\"http:%2F%2Fpay.game%2Fnotify?a=%20\",\"sum\":\"60\",\"desc\":\"gems\",\"callBackData\":\"cb\"")));
        // pay receives sum, desc, 1, callBackData and the url, in that order.
        assertTrue(Logs.of(SFOnlineHelper.TAG).contains("pay: 60, gems, 1, cb, http://pay.game/notify?a=%20"));
        assertEquals("enOperateType_AG_Recharge", result.getString("enSDKOperateType"));
        // The channel's unpaid answer comes back as Fail, with msg "unpaid" and every order field
        // empty.
        assertEquals("enOperateResult_Fail", result.getString("enSDKOperateResult"));
        assertEquals("unpaid", result.getString("msg"));
        assertEquals("", result.getString("sum"));
        assertEquals("", result.getString("chargetype"));
        assertEquals("", result.getString("customorgerid"));
        assertEquals("", result.getString("customstring"));
    }

    @Test
    public void exitReportsConfirmedOrNoExiterAndNothingWhenDeclined() throws Exception
    {
        String exit = msg("enOperateType_AG_ExitGame", "");
        // An exiter that confirms gives OK, and no exiter gives OtherStatus. A declined exit gives
        // no reply at all.
        JSONObject confirmed = only(send(exit));
        assertEquals("enOperateType_AG_ExitGame", confirmed.getString("enSDKOperateType"));
        assertEquals("enOperateResult_OK", confirmed.getString("enSDKOperateResult"));
        SFOnlineHelper.hasExiter = false;
        assertEquals("enOperateResult_OtherStatus", only(send(exit)).getString("enSDKOperateResult"));
        SFOnlineHelper.hasExiter = true;
        SFOnlineHelper.exitConfirmed = false;
        assertTrue(send(exit).isEmpty());
    }

    @Test
    public void errorsReachUnityAsExceptions()
    {
        // The parser's own message for the same text is exactly what should reach Unity for a
        // malformed message.
        String parserMessage = null;
        try
        {
            new JSONObject("not json");
        } catch (JSONException e)
        {
            parserMessage = e.getMessage();
        }
        send("not json");
        send("{\"enSDKType\":\"enSDKType_AGame\",\"enSDKOperateType\":\"enOperateType_AG_Login\"}");
        send(msg("enOperateType_AG_Init", ""));
        send(msg("enOperateType_AG_SwitchAccount", ""));
        send(msg("enOperateType_AG_ShowLogin", ""));
        // A message with no enSDKOperateType surfaces JSONObject's missing-key text.
        send("{\"enSDKType\":\"enSDKType_YiJie\",\"callBackData\":\"x\"}");
        List<String> errors = Logs.toUnity("ReceiveExceptionFromSDK");
        assertEquals(Arrays.asList(parserMessage, "SDKManager。RecvMsgFromUnity,不存在sdk:enSDKType_AGame",
                "AGSDKManager.RecvMsgFromUnity,不存在sdkOperateType:enOperateType_AG_Init",
                "AGSDKManager.RecvMsgFromUnity,不存在sdkOperateType:enOperateType_AG_SwitchAccount",
                "AGSDKManager.RecvMsgFromUnity,不存在sdkOperateType:enOperateType_AG_ShowLogin",
                "No value for enSDKOperateType"),
                errors);
        // None of these errors produces a reply.
        assertTrue(Logs.toUnity("ReceiveMsgFromSDK").isEmpty());
    }
}
