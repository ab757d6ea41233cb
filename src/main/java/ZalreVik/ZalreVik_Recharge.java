/*
 * Handles a recharge request. It passes the decoded amount, description, callBackData and URL to
 * the SDK pay call and turns each payment callback into a ZalreVik_RechargeResult sent to Unity as
 * JSON. Unlike login, the pay call is made on the calling thread.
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
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.unity3d.player.UnityPlayer;

/**
 * 充值
 */
public class ZalreVik_Recharge extends SDKStateBase
{

	public ZalreVik_Recharge(SDKManagerBase mSdkManager)
	{
		this.mSdkManager = mSdkManager;
	}

	@Override
	public void RecvMsgFromUnity(UnityMsgBase sdkMsg)
	{
		// The cast relies on DecodeMsg building a ZalreVik_Recharge_UnityMsg for recharge; a null
		// message stays null. callBackData is decoded last, so it is null when any field is missing.
		ZalreVik_Recharge_UnityMsg rechargeMsg = (ZalreVik_Recharge_UnityMsg) sdkMsg;
		// 转换失败
		if (rechargeMsg == null || rechargeMsg.callBackData == null)
		{
			UnityPlayerActivity.SendException2Unit("AGSDK_Recharge.RecvMsgFromUnity,unity消息为NULL");
			return;
		}

		// sum was parsed to int from Unity's string, and url had each %2F turned back into a
		// slash.
		SFOnlineHelper.pay(UnityPlayer.currentActivity, rechargeMsg.sum, rechargeMsg.desc,
		        1, rechargeMsg.callBackData, rechargeMsg.url, new SFOnlinePayResultListener()
		        {
			        // Every outcome fills only msg with the SDK's string; sum, charge type, order
			        // id and customstring go out empty.
			        @Override
			        public void onSuccess(String paramString)
			        {
			        	//成功
			        	ZalreVik_RechargeResult rechargeResult = new ZalreVik_RechargeResult(
			        			enSDKType.enSDKType_YiJie,
			        			enSDKOperateType.enOperateType_AG_Recharge,
			        			enSDKOperateResult.enOperateResult_OK,
			        			paramString,"","","","");
			        	UnityPlayerActivity.SendMsg2Unity(rechargeResult.GetJson());
			        }

			        @Override
			        public void onFailed(String paramString)
			        {
			        	//失败
			        	ZalreVik_RechargeResult rechargeResult = new ZalreVik_RechargeResult(
			        			enSDKType.enSDKType_YiJie,
			        			enSDKOperateType.enOperateType_AG_Recharge,
			        			enSDKOperateResult.enOperateResult_Fail,
			        			paramString,"","","","");
			        	UnityPlayerActivity.SendMsg2Unity(rechargeResult.GetJson());
			        }

			        // This outcome is reported as OtherStatus with the order number as msg,
			        // between success and failure.
			        @Override
			        public void onOderNo(String paramString)
			        {
			        	//其他状态，返回订单号
			        	ZalreVik_RechargeResult rechargeResult = new ZalreVik_RechargeResult(
			        			enSDKType.enSDKType_YiJie,
			        			enSDKOperateType.enOperateType_AG_Recharge,
			        			enSDKOperateResult.enOperateResult_OtherStatus,
			        			paramString,"","","","");
			        	UnityPlayerActivity.SendMsg2Unity(rechargeResult.GetJson());
			        }
		        });

	}

	@Override
	public String GetMsg2Unity()
	{
		return null;
	}

}
