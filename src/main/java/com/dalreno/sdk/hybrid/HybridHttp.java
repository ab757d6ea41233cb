/*
 * Checks an SDK login with the game's login server: posts mem_id, user_token and game_id as a form
 * to the address in the manifest's "hybrid_login_url" meta-data, on a thread of its own, and hands
 * the server's answer to the listener on that thread. A refused connection is reported as code -1,
 * an error status as that status.
 */
package com.dalreno.sdk.hybrid;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalreno.sdk.http.LoginListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HybridHttp
{
	public static void Login(final Context context, final String memId, String userName, final String userToken,
			final LoginListener listener, final String gameId)
	{
		new Thread(new Runnable() {
			@Override
			public void run() {
				try
				{
					String loginUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData.getString("hybrid_login_url");
					String form = "mem_id=" + URLEncoder.encode(memId, "UTF-8")
							+ "&user_token=" + URLEncoder.encode(userToken, "UTF-8")
							+ "&game_id=" + URLEncoder.encode(gameId, "UTF-8");
					HttpURLConnection connection = (HttpURLConnection) new URL(loginUrl).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(form.getBytes("UTF-8"));
					out.close();
					int status = connection.getResponseCode();
					InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
					String body = read(in);
					connection.disconnect();
					if (status == HttpURLConnection.HTTP_OK)
					{
						listener.onSuccess(body);
					} else
					{
						listener.onFailure(status, body);
					}
				} catch (Exception e)
				{
					listener.onFailure(-1, e.toString());
				}
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null)
		{
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;)
			{
				bytes.write(buffer, 0, n);
			}
			in.close();
		}
		return bytes.toString("UTF-8");
	}
}
