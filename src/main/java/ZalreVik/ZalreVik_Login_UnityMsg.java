/*
 * Login request from Unity, carrying the callBackData string handed on to the SDK login call.
 */
package ZalreVik;

import SDKBase.UnityMsgBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送登陆消息
 */
class ZalreVik_Login_UnityMsg extends UnityMsgBase
{
	/**
	 * 从服务器返回的callBackData
	 * 在父类构造中由decodeJson赋值，因此不能带初始化表达式
	 */
	public String mcallBackData;
	/**
	 * Unity发过来的字符串 json格式
	 * 
	 * @param jsonMsg	json格式的unity消息
	 * @throws JSONException
	 */
	public ZalreVik_Login_UnityMsg(JSONObject jsonMsg) throws JSONException
	{
		super(jsonMsg);
	}
	
	@Override
	public void decodeJson(JSONObject jsonMsg)
	{
		// Preset so a missing callBackData key leaves an empty string rather than null.
		mcallBackData = "";
		try
		{
			mcallBackData = jsonMsg.getString("callBackData");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
