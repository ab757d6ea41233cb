/*
 * Handles the exit request by running the SDK's exit flow and reporting the outcome to Unity; the
 * incoming message's content is not read.
 */
package ZalreVik;

import SDKBase.SDKManagerBase;
import SDKBase.SDKResultBase;
import SDKBase.SDKStateBase;
import SDKBase.UnityMsgBase;
import SDKBase.enSDKOperateResult;
import SDKBase.enSDKOperateType;
import SDKBase.enSDKType;

import com.LanleRio.yiJie.UnityPlayerActivity;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.unity3d.player.UnityPlayer;

/**
 * 退出游戏
 */
public class ZalreVik_ExitGame extends SDKStateBase
{

	public ZalreVik_ExitGame(SDKManagerBase sdkManagerBase)
	{
		this.mSdkManager = sdkManagerBase;
	}

	@Override
	public void RecvMsgFromUnity(UnityMsgBase sdkUnityMsg)
	{
		SFOnlineHelper.exit(UnityPlayer.currentActivity, new SFOnlineExitListener() {
			
			public void onSDKExit(boolean isExit) {
				// A declined exit (false) sends nothing back to Unity.
				if (isExit) {
					
					SDKResultBase sdkResultBase = new SDKResultBase(
							enSDKType.enSDKType_YiJie,
							enSDKOperateType.enOperateType_AG_ExitGame,
							enSDKOperateResult.enOperateResult_OK);
					UnityPlayerActivity.SendMsg2Unity(sdkResultBase
							.GetJson());
				}
			}
			
			// When the SDK reports that it provides no exiter, Unity receives OtherStatus instead
			// of OK.
			public void onNoExiterProvide() {
				SDKResultBase sdkResultBase = new SDKResultBase(
						enSDKType.enSDKType_YiJie,
						enSDKOperateType.enOperateType_AG_ExitGame,
						enSDKOperateResult.enOperateResult_OtherStatus);
				UnityPlayerActivity.SendMsg2Unity(sdkResultBase.GetJson());
				
			}
		});

	}

	@Override
	public String GetMsg2Unity()
	{
		// Exit sends its result asynchronously from the listener, so there is no reply to fetch.
		return null;
	}

}
