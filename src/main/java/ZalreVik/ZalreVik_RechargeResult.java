/*
 * Recharge result sent to Unity: the base result plus five string fields, which encodeJson writes
 * under keys equal to their field names.
 */
package ZalreVik;

import SDKBase.SDKResultBase;
import SDKBase.enSDKOperateResult;
import SDKBase.enSDKOperateType;
import SDKBase.enSDKType;

import org.json.JSONException;
import org.json.JSONObject;

class ZalreVik_RechargeResult extends SDKResultBase
{

	public ZalreVik_RechargeResult(enSDKType sdkType,
			enSDKOperateType sdkOperateType, enSDKOperateResult operateResult,String msg,String sum,String chargetype,String customorgerid,String customstring)
	{
		super(sdkType, sdkOperateType, operateResult);
		this.msg = msg;
		this.sum = sum;
		this.chargetype = chargetype;
		this.customorgerid = customorgerid;
		this.customstring = customstring;
		
		
	}
	
	public String msg;//返回数据
	
	public String sum;//充值金额
	
	public String chargetype;//充值类型
	
	public String customorgerid;//订单号
	
	public String customstring;//服务器透传过来的字符串
	

	/**
	 * The recharge handler fills only msg, so the other four keys carry empty strings.
	 */
	@Override
	public void encodeJson(JSONObject jsonObject)
	{
		try
		{
			jsonObject.put("msg", msg);
			jsonObject.put("sum", sum);
			jsonObject.put("chargetype", chargetype);
			jsonObject.put("customorgerid", customorgerid);
			jsonObject.put("customstring", customstring);
			
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

}
