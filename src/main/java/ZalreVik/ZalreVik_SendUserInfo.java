/*
 * Forwards role events from Unity to the SDK, choosing the event by the message's type and always
 * passing the original JSON along.
 */
package ZalreVik;

import SDKBase.SDKManagerBase;
import SDKBase.SDKStateBase;
import SDKBase.UnityMsgBase;

import com.LanleRio.yiJie.UnityPlayerActivity;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.unity3d.player.UnityPlayer;

/**
 * 发送用户信息
 */
public class ZalreVik_SendUserInfo extends SDKStateBase
{

	public ZalreVik_SendUserInfo(SDKManagerBase mSdkManager)
	{
		this.mSdkManager = mSdkManager;
	}

	@Override
	public void RecvMsgFromUnity(UnityMsgBase sdkUnityMsg)
	{
		final ZalreVik_UserInfo_UnityMsg userInfoMsg = (ZalreVik_UserInfo_UnityMsg) sdkUnityMsg;
		if (userInfoMsg == null || userInfoMsg.type == null)
		{
			UnityPlayerActivity.SendException2Unit("ZalreVik_SendUserInfo.RecvMsgFromUnity,unity消息为NULL");
			return;
		}

				// Type "0" (enter game) also sets role data first; "1" is role creation; any other
				// value, including "2", is sent as levelup.
				if (userInfoMsg.type.equals("0")) {
					SFOnlineHelper.setRoleData(UnityPlayer.currentActivity,
							userInfoMsg.roleId, userInfoMsg.roleName,
							userInfoMsg.roleLevel, userInfoMsg.zoneId,
							userInfoMsg.zoneName);
					// The whole original JSON goes to the SDK, not only the decoded fields.
					SFOnlineHelper.setData(UnityPlayer.currentActivity,
							"enterServer", userInfoMsg.GetOriginalJsonStr());
				} else if (userInfoMsg.type.equals("1")) {
					SFOnlineHelper.setData(UnityPlayer.currentActivity,
							"createrole", userInfoMsg.GetOriginalJsonStr());
				} else {
					SFOnlineHelper.setData(UnityPlayer.currentActivity,
							"levelup", userInfoMsg.GetOriginalJsonStr());
				}

	}

	@Override
	public String GetMsg2Unity()
	{
		return null;
	}

}
