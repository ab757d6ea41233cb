/*
 * Recharge request from Unity, decoded by decodeJson into url, sum, description and callBackData.
 */
package ZalreVik;

import SDKBase.UnityMsgBase;

import org.json.JSONException;
import org.json.JSONObject;

class ZalreVik_Recharge_UnityMsg extends UnityMsgBase
{

	public ZalreVik_Recharge_UnityMsg(JSONObject jsonMsg) throws JSONException
	{
		super(jsonMsg);
	}
	
	//充值页面的URL
	public String url;
	
	public int sum;
	
	//描述
	public String desc;
	
	//服务器过来的透传字符串
	public String callBackData;

	@Override
	public void decodeJson(JSONObject jsonMsg)
	{
		try
		{
			String urlStr = jsonMsg.getString("url");
			// Only the %2F escape is decoded, so "a%2Fb" becomes "a/b" while other escapes stay as
			// they are.
			this.url = urlStr.replace("%2F", "/");
			
			// sum arrives as a JSON string; for example "60" becomes 60.
			this.sum = Integer.valueOf(jsonMsg.getString("sum"));
			this.desc = jsonMsg.getString("desc");
			this.callBackData = jsonMsg.getString("callBackData");
			
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

}
