/*
 * Base parsed message from Unity: keeps the raw JSON, reads the operation type from its
 * enSDKOperateType key, then lets subclasses pull their own fields through decodeJson, which runs
 * inside this constructor.
 */
package SDKBase;

import com.LanleRio.yiJie.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityMsgBase implements DecodeJson
{
    protected JSONObject mjsonMsg;

    public enSDKOperateType msdkOperateType;
    
    /**
     * Unity发过来的字符串 json格式
     * @param jsonMsg	json格式的unity消息
     */
    public UnityMsgBase(JSONObject jsonMsg)
    {
        try
        {
            mjsonMsg = jsonMsg;
            //解析jsonMsg
            //1.解析sdk操作类型
            msdkOperateType = Enum.valueOf(enSDKOperateType.class, jsonMsg.getString("enSDKOperateType"));
            //2.针对特殊的消息的解析，子类重写
            decodeJson(jsonMsg);
        } catch (JSONException e)
        {
            // Reached when the operation-type key is missing: the error goes to Unity, decodeJson
            // is skipped and msdkOperateType stays null.
            UnityPlayerActivity.SendException2Unit(e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * 解析json
     * @param jsonMsg	json格式的unity消息
     */
    @Override
    public void decodeJson(JSONObject jsonMsg)
    {

    }
    
    /**
     * 获取原始的Json串
     * @return	原始的Json串
     */
    public String GetOriginalJsonStr()
    {
    	return this.mjsonMsg.toString();
    }
}
