/*
 * Routes Unity messages to the YiJie handlers. The constructor sizes the handler table from End
 * and registers the login, user info, exit and recharge handlers. RecvMsgFromUnity decodes a
 * message through DecodeMsg into its typed subclass, maps the operation to a slot via
 * GetOperateIndex and hands the message to that slot's handler. GetMsg2Unity uses the same slot to
 * fetch a reply.
 */
package ZalreVik;

import SDKBase.SDKManagerBase;
import SDKBase.SDKStateBase;
import SDKBase.UnityMsgBase;
import SDKBase.enSDKOperateType;

import android.os.Handler;

import com.LanleRio.yiJie.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ZalreVikManager extends SDKManagerBase
{
    public static Handler handler = new Handler();

    @Override
    public UnityMsgBase DecodeMsg(JSONObject jsonMsg)
    {
        UnityMsgBase msdkOperateMsg;
        // Only the operation-type key is read here; the chosen subclass constructor re-reads it
        // along with its own fields. If the key is missing, null is returned.
        try
        {
            //反序列化
            enSDKOperateType sdkOperateType = Enum.valueOf(enSDKOperateType.class, jsonMsg.getString("enSDKOperateType"));
            //解析消息
            switch (sdkOperateType)
            {
            //登陆消息
            case enOperateType_AG_Login:
                msdkOperateMsg = new ZalreVik_Login_UnityMsg(jsonMsg);
                break;
            //发送用户信息
            case enOperateType_AG_UserInfo:
                msdkOperateMsg = new ZalreVik_UserInfo_UnityMsg(jsonMsg);
                break;
            //充值
            case enOperateType_AG_Recharge:
            	msdkOperateMsg = new ZalreVik_Recharge_UnityMsg(jsonMsg);
            	break;
            // Any other operation, such as exit, needs no extra fields and gets the base message.
            default:
                msdkOperateMsg = new UnityMsgBase(jsonMsg);
                break;
            }
        } catch (JSONException e)
        {
            UnityPlayerActivity.SendException2Unit(e.getMessage());
            e.printStackTrace();
            msdkOperateMsg = null;
        }
        return msdkOperateMsg;

    }

    public ZalreVikManager()
    {
        // End has position 8, so the table holds 7 slots, 0 to 6; Init, SwitchAccount and
        // ShowLogin (slots 0, 3, 4) stay null.
        arrSdkStateBases = new SDKStateBase[GetOperateIndex(enSDKOperateType.enOperateType_AG_End)];
        //登陆
        arrSdkStateBases[GetOperateIndex(enSDKOperateType.enOperateType_AG_Login)] = new ZalreVik_Login(this);
        //设置用户信息
        arrSdkStateBases[GetOperateIndex(enSDKOperateType.enOperateType_AG_UserInfo)] = new ZalreVik_SendUserInfo(this);
        //退出游戏
        arrSdkStateBases[GetOperateIndex(enSDKOperateType.enOperateType_AG_ExitGame)] = new ZalreVik_ExitGame(this);
        //充值
        arrSdkStateBases[GetOperateIndex(enSDKOperateType.enOperateType_AG_Recharge)] = new ZalreVik_Recharge(this);
    }

    @Override
    public void RecvMsgFromUnity(JSONObject jsonMsg)
    {
        UnityMsgBase unityMsg = DecodeMsg(jsonMsg);
        // DecodeMsg has already sent the parser's error to Unity.
        if (unityMsg == null)
        {
            return;
        }
        enSDKOperateType sdkOperateType = unityMsg.msdkOperateType;
        int operateIndex = GetOperateIndex(sdkOperateType);
        if (arrSdkStateBases[operateIndex] != null)
        {
            arrSdkStateBases[operateIndex].RecvMsgFromUnity(unityMsg);
        } else
        {
            UnityPlayerActivity.SendException2Unit("AGSDKManager.RecvMsgFromUnity,不存在sdkOperateType:" + sdkOperateType.getOperateType());
        }
    }

    @Override
    public String GetMsg2Unity(enSDKOperateType sdkOperateType)
    {
        String strMsg = "";
        // The shown handlers all return null, so a registered slot yields null while an empty slot
        // yields the empty string.
        if (arrSdkStateBases[GetOperateIndex(sdkOperateType)] != null)
        {
            strMsg = arrSdkStateBases[GetOperateIndex(sdkOperateType)].GetMsg2Unity();
        } else
        {
            UnityPlayerActivity.SendException2Unit("AGSDKManager.GetMsg2Unity,不存在sdkOperateType:" + sdkOperateType.getOperateType());
        }

        return strMsg;
    }

    @Override
    public int GetOperateIndex(enSDKOperateType sdkOperateType)
    {
        // Start has position 0, so Login (2) maps to 2 - 0 - 1 = 1 and ExitGame (7) to 6; only
        // types strictly between Start and End fall inside the table.
        return sdkOperateType.getIndex() - enSDKOperateType.enOperateType_AG_Start.getIndex() - 1;
    }
}
