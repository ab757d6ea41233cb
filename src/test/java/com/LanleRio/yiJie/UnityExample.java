/*
 * Drives a whole session by hand. It builds the activity through a full start, then starts the
 * game login server on the port of the manifest's hybrid_login_url. It then runs each line of the
 * messages file that is neither blank nor starts with #. A line whose first word names a Hybrid
 * call runs that call, with the following words as its arguments. Any other line goes to
 * OnRecvMsgFromUnity as Unity's JSON. After each line the main looper is drained and the new log
 * entries are printed, so each input is followed by what it caused.
 */
package com.LanleRio.yiJie;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.dalreno.sdk.http.LogOutListener;
import com.dalreno.sdk.http.LoginListener;
import com.dalreno.sdk.http.PayListener;
import com.dalreno.sdk.hybrid.Hybrid;

import gameserver.LoginServer;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command, not part of the test run: starts the activity as Android would and
 * plays Unity's part from the file named by -Dmessages, a JSON message for OnRecvMsgFromUnity or a
 * Hybrid call a line, printing what reaches Unity and what the stand-ins log.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
    /**
     * Index of the first log entry not yet looked at. print moves it past every entry, shown or
     * not, so each entry is considered once.
     */
    private int printed;

    private void print()
    {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++)
        {
            ShadowLog.LogItem item = logs.get(printed);
            // Only these three tags are printed. Entries under other tags are skipped but still
            // counted.
            if (item.tag.equals("Unity") || item.tag.equals("SFOnlineHelper") || item.tag.equals("YTSDKManager"))
            {
                System.out.println("  [" + item.tag + "] " + item.msg);
            }
        }
    }

    @Test
    public void play() throws Exception
    {
        // Released by either loginListener callback, which HybridHttp runs on its own thread. The
        // Hybrid.Login case waits on it.
        final Semaphore answered = new Semaphore(0);
        LoginListener loginListener = new LoginListener() {
            public void onSuccess(String response) { System.out.println("  loginListener.onSuccess: " + response); answered.release(); }
            public void onFailure(int code, String msg) { System.out.println("  loginListener.onFailure: " + code + " " + msg); answered.release(); }
        };
        PayListener payListener = new PayListener() {
            public void onSuccess(double money, String msg) { System.out.println("  payListener.onSuccess: " + money + " " + msg); }
            public void onFailure(int code, double money, String msg) { System.out.println("  payListener.onFailure: " + code + " " + money + " " + msg); }
        };

        System.out.println("> start");
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        // Moves the main looper's clock on by one second, so tasks posted with a delay during
        // start run before the first print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print();
        String loginUrl = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("hybrid_login_url");
        // The server listens on the port from the manifest URL, so HybridHttp's POST reaches it.
        LoginServer server = new LoginServer(new URL(loginUrl).getPort());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages"))))
        {
            // The line is trimmed before splitting, so leading spaces do not produce an empty
            // first word.
            String[] words = line.trim().split("\\s+");
            // The # test is made on the untrimmed line, so a comment line with leading spaces is
            // not skipped.
            if (line.isBlank() || line.startsWith("#"))
            {
                continue;
            }
            System.out.println("> " + line);
            switch (words[0])
            {
            case "Hybrid.init":
                Hybrid.init(activity);
                break;
            case "Hybrid.Login":
                Hybrid.Login(activity, loginListener, payListener, new LogOutListener() {});
                // Waits up to three seconds for the login server's answer, so it prints before the
                // next line. If the wait times out, the run simply carries on.
                answered.tryAcquire(3, TimeUnit.SECONDS);
                break;
            case "Hybrid.Pay":
                // Takes the second to fifth words in order. A line with fewer words throws an
                // ArrayIndexOutOfBoundsException and ends the run.
                Hybrid.Pay(activity, words[1], words[2], words[3], words[4]);
                break;
            case "Hybrid.onResume":
                Hybrid.onResume(activity);
                break;
            case "Hybrid.onStop":
                Hybrid.onStop(activity);
                break;
            default:
                activity.OnRecvMsgFromUnity(line);
            }
            // Runs the tasks that are due on the main thread now, without moving the clock, so
            // delayed tasks keep waiting.
            shadowOf(Looper.getMainLooper()).idle();
            print();
        }
        System.out.println("> stop");
        // Takes the activity through pause, stop and destroy, so their logs appear before the
        // server stops.
        controller.pause().stop().destroy();
        print();
        server.stop();
    }
}
