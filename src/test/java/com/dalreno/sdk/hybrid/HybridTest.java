/*
 * Checks Hybrid's calls against YTSDKManager and the login server. Before each test, Hybrid's
 * private static sdkManager is cleared by reflection so init has to run again, refuseLogin is
 * cleared, and a fresh activity is built. Listener callbacks are queued in heard, and the tests
 * poll it with timeouts because HybridHttp answers on its own thread. The tests show that nothing
 * reaches YTSDKManager before init and that a login goes through showLogin and then the server.
 * They also show that server failures come back as codes, pay passes the order on, and the float
 * view follows resume and stop.
 */
package com.dalreno.sdk.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.LanleRio.yiJie.Logs;
import com.LanleRio.yiJie.UnityPlayerActivity;
import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;
import com.game.sdk.YTSDKManager;

import gameserver.LoginServer;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HybridTest
{
    private UnityPlayerActivity activity;
    /**
     * A thread-safe queue, because listener calls arrive from HybridHttp's thread.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    private final LoginListener loginListener = new LoginListener() {
        public void onSuccess(String response) { heard.add("login " + response); }
        public void onFailure(int code, String msg) { heard.add("login failed " + code + " " + msg); }
    };
    private final PayListener payListener = new PayListener() {
        public void onSuccess(double money, String msg) { heard.add("paid " + money + " " + msg); }
        public void onFailure(int code, double money, String msg) { heard.add("unpaid " + code + " " + money + " " + msg); }
    };

    @Before
    public void freshHybrid() throws Exception
    {
        // sdkManager is private and static. Setting it to null undoes an earlier test's init.
        Field sdkManager = Hybrid.class.getDeclaredField("sdkManager");
        sdkManager.setAccessible(true);
        sdkManager.set(null, null);
        // refuseLogin is static, and one test sets it.
        YTSDKManager.refuseLogin = false;
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private LoginServer startLoginServer() throws Exception
    {
        String url = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("hybrid_login_url");
        // The port comes from the manifest URL, so HybridHttp posts to this server.
        return new LoginServer(new URL(url).getPort());
    }

    @Test
    public void nothingShowsBeforeInitAndInitTakesTheManager() throws Exception
    {
        Hybrid.Login(activity, loginListener, payListener, new LogOutListener() {});
        Hybrid.onResume(activity);
        Hybrid.onStop(activity);
        assertTrue(Logs.of(YTSDKManager.TAG).isEmpty());
        // No answer within 200 ms shows that Login made no request before init.
        assertNull(heard.poll(200, TimeUnit.MILLISECONDS));

        Hybrid.init(activity);
        Hybrid.onResume(activity);
        assertEquals(Arrays.asList("float view shown: true"), Logs.of(YTSDKManager.TAG));
    }

    @Test
    public void loginIsCheckedWithTheLoginServerAndShowsTheFloatView() throws Exception
    {
        LoginServer server = startLoginServer();
        try
        {
            Hybrid.init(activity);
            Hybrid.Login(activity, loginListener, payListener, new LogOutListener() {});
            // The server answers with JSON holding status, mem_id and game_id, and the game_id
            // sent here is YOUR_GAME_ID.
            String answer = heard.poll(5, TimeUnit.SECONDS);
            assertTrue(answer, answer.startsWith("login {"));
            JSONObject response = new JSONObject(answer.substring("login ".length()));
            assertEquals("ok", response.getString("status"));
            assertTrue(response.getString("mem_id").startsWith("guest"));
            assertEquals("YOUR_GAME_ID", response.getString("game_id"));
            // After a successful SDK login, the float view is shown without any call to onResume.
            assertEquals(Arrays.asList("showLogin", "float view shown: true"), Logs.of(YTSDKManager.TAG));
            YTSDKManager.refuseLogin = true;
            Hybrid.Login(activity, loginListener, payListener, new LogOutListener() {});
            // A refused SDK login reaches loginListener as -1 with the SDK's message. showLogin is
            // logged again, but the float view is not shown again.
            assertEquals("login failed -1 refused", heard.poll(5, TimeUnit.SECONDS));
            assertEquals(Arrays.asList("showLogin", "float view shown: true", "showLogin"), Logs.of(YTSDKManager.TAG));
        } finally
        {
            server.stop();
        }
    }

    @Test
    public void loginServerFailuresReachTheLoginListener() throws Exception
    {
        // No server is running yet, so the connection fails and HybridHttp reports -1 with the
        // exception's text.
        HybridHttp.Login(activity, "guest1", "", "token", loginListener, "g");
        assertTrue(heard.poll(5, TimeUnit.SECONDS).startsWith("login failed -1 java.net.ConnectException"));
        LoginServer server = startLoginServer();
        try
        {
            // An empty user_token gets status 400 from the server, and its JSON body becomes the
            // failure message.
            HybridHttp.Login(activity, "guest1", "", "", loginListener, "g");
            assertEquals("login failed 400 {\"status\":\"refused\",\"mem_id\":\"guest1\",\"game_id\":\"g\"}",
                    heard.poll(5, TimeUnit.SECONDS));
        } finally
        {
            server.stop();
        }
    }

    @Test
    public void payHandsMoneyAndOrderOnAndTheUnpaidOutcomeToPayListener() throws Exception
    {
        Hybrid.init(activity);
        Hybrid.Login(activity, loginListener, payListener, new LogOutListener() {});
        // Takes the login's answer off the queue so the next poll sees only Pay's outcome.
        heard.poll(5, TimeUnit.SECONDS);
        Hybrid.Pay(activity, "gems", "user1", "order-9", "6.00");
        // Hybrid passes gems as the product name and the literal words roleid and serverid.
        assertTrue(Logs.of(YTSDKManager.TAG).contains("showPay: money 6.00, orderid order-9, gems, roleid, serverid"));
        // The SDK parses "6.00" to 6.0 and reports code -1 with msg "unpaid", which Hybrid hands
        // to onFailure.
        assertEquals("unpaid -1 6.0 unpaid", heard.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void floatViewShowsOnResumeAndGoesOnStop()
    {
        Hybrid.init(activity);
        Hybrid.onResume(activity);
        Hybrid.onStop(activity);
        // One entry is logged per call: shown on resume, removed on stop.
        assertEquals(Arrays.asList("float view shown: true", "float view shown: false"), Logs.of(YTSDKManager.TAG));
    }
}
