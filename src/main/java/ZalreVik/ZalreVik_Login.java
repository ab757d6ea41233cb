/*
 * Starts an SDK login for Unity and reports the result. On the UI thread it registers a login
 * listener and then calls login with the message's callBackData, so the listener is in place
 * before any callback arrives. Each callback builds a ZalreVik_LoginResult and sends its JSON to
 * Unity.
 */
package ZalreVik;

import SDKBase.SDKManagerBase;
import SDKBase.SDKStateBase;
import SDKBase.UnityMsgBase;
import SDKBase.enSDKOperateResult;
import SDKBase.enSDKOperateType;
import SDKBase.enSDKType;

import com.LanleRio.yiJie.UnityPlayerActivity;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.unity3d.player.UnityPlayer;

public class ZalreVik_Login extends SDKStateBase
{

    public ZalreVik_Login(SDKManagerBase sdkManagerBase)
    {
        this.mSdkManager = sdkManagerBase;

    }

    @Override
    public void RecvMsgFromUnity(UnityMsgBase sdkUnityMsg)
    {
        // 传过来的消息转换
        final ZalreVik_Login_UnityMsg loginMsg = (ZalreVik_Login_UnityMsg) sdkUnityMsg;
        // The cast relies on DecodeMsg building a ZalreVik_Login_UnityMsg for login; a null
        // message stays null through the cast.
        if (loginMsg != null) {
        	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        		public void run() {
        			SFOnlineHelper.setLoginListener(UnityPlayer.currentActivity, new SFOnlineLoginListener() {
        				public void onLogout(Object paramObject) {
        					// Logout is reported as OtherStatus with empty credentials and the
        					// callback object's text as customstring.
        					ZalreVik_LoginResult yiLoginResult = new ZalreVik_LoginResult(enSDKType.enSDKType_YiJie,
        							enSDKOperateType.enOperateType_AG_Login, enSDKOperateResult.enOperateResult_OtherStatus,"","","","",
        							paramObject.toString());
        					UnityPlayerActivity.SendMsg2Unity(yiLoginResult.GetJson());
        				
        				}
        				public void onLoginSuccess(SFOnlineUser paramSFOnlineUser, Object paramObject) {
        					// Success maps the token to sessionid, the channel user id to
        					// accountid, the product code to gameId and the channel id to gameKey.
        					ZalreVik_LoginResult yiLoginResult = new ZalreVik_LoginResult(enSDKType.enSDKType_YiJie,
        							enSDKOperateType.enOperateType_AG_Login, enSDKOperateResult.enOperateResult_OK,paramSFOnlineUser.getToken(),
        							paramSFOnlineUser.getChannelUserId(),paramSFOnlineUser.getProductCode(),paramSFOnlineUser.getChannelId(),
        							 paramObject.toString());
        					UnityPlayerActivity.SendMsg2Unity(yiLoginResult.GetJson());
        				}
        				public void onLoginFailed(String paramString, Object paramObject) {
        					// Failure carries the SDK's error text as customstring.
        					ZalreVik_LoginResult yiLoginResult = new ZalreVik_LoginResult(enSDKType.enSDKType_YiJie,
        							enSDKOperateType.enOperateType_AG_Login, enSDKOperateResult.enOperateResult_Fail,"","","","",
        							paramString);
        					UnityPlayerActivity.SendMsg2Unity(yiLoginResult.GetJson());
        				}
        			});
        			// callBackData is empty, not null, when Unity omitted it.
        			SFOnlineHelper.login(UnityPlayer.currentActivity, loginMsg.mcallBackData);
        		}
			});
        } else
        {
            UnityPlayerActivity.SendException2Unit("AGSDK_Login.RecvMsgFromUnity,unity消息为NULL");
        }

    }

    @Override
    public String GetMsg2Unity()
    {
        return null;
    }
}
