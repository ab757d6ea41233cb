/*
 * Base result sent to Unity: the SDK kind, the operation and its outcome, by their names, under
 * the same keys Unity sends them with; subclasses add their own fields through encodeJson.
 */
package SDKBase;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKResultBase
{
	public enSDKType msdkType;

	public enSDKOperateType msdkOperateType;

	public enSDKOperateResult moperateResult;

	public SDKResultBase(enSDKType sdkType, enSDKOperateType sdkOperateType, enSDKOperateResult operateResult)
	{
		this.msdkType = sdkType;
		this.msdkOperateType = sdkOperateType;
		this.moperateResult = operateResult;
	}

	/**
	 * 子类写入自己的字段
	 * @param jsonObject	发给unity的json
	 */
	public void encodeJson(JSONObject jsonObject)
	{

	}

	/**
	 * 获取发给unity的json串
	 * @return	json串
	 */
	public String GetJson()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("enSDKType", msdkType.getSdkType());
			jsonObject.put("enSDKOperateType", msdkOperateType.getOperateType());
			jsonObject.put("enSDKOperateResult", moperateResult.getOperateResult());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		encodeJson(jsonObject);
		return jsonObject.toString();
	}
}
