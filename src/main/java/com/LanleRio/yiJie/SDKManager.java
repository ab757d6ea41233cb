/*
 * Routes traffic between the Unity side and per-SDK managers held in an array indexed by each
 * enSDKType's getIndex(), where the constructor fills only the YiJie slot. Outgoing queries go
 * through GetMsg2Unity and incoming JSON through RecvMsgFromUnity, and each delegates to the
 * matching slot. A missing slot or a JSON parse failure is reported to Unity through
 * UnityPlayerActivity.SendException2Unit. isValidHits is a static debounce that is independent of
 * the array.
 */
package com.LanleRio.yiJie;

import SDKBase.SDKManagerBase;
import SDKBase.enSDKOperateType;
import SDKBase.enSDKType;

import ZalreVik.ZalreVikManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager
{
    /**
     * Sized by the Max constant's index, so every real type's index must be below it; slots stay
     * null unless the constructor fills them.
     */
    private SDKManagerBase[] arrSDKManager = new SDKManagerBase[enSDKType.enSDKType_Max.getIndex()];
	
	public SDKManager()
	{
		
		arrSDKManager[enSDKType.enSDKType_YiJie.getIndex()] = new ZalreVikManager();
	}
	
	private static long lastClickTime;
	/**
	 * Returns true at most once per 3000 ms across all callers; e.g. with lastClickTime at t, a
	 * call at t+2000 returns false and leaves it unchanged, so a call at t+3001 still returns
	 * true.
	 */
	public static boolean isValidHits()
	{

	    long time = System.currentTimeMillis();
	    if ( time - lastClickTime > 3000)
	    {
	        lastClickTime = time;
	        
	        return true;
	    }
	    
	   return false;
	}
	
	public String GetMsg2Unity(enSDKType enSDKType, enSDKOperateType enSDKOperateType)
	{
		// Stays empty when the slot is null, after the exception message is sent to Unity.
		String strRet = "";
		
		if(null != arrSDKManager[enSDKType.getIndex()])
		{
			strRet =  arrSDKManager[enSDKType.getIndex()].GetMsg2Unity(enSDKOperateType);
		}
		else
		{
			UnityPlayerActivity.SendException2Unit("SDKManager.GetMsg2Unity,不存在sdk:" + enSDKType.getSdkType());
		}
		
		return strRet;
	}
	
	public void RecvMsgFromUnity(String strRecv)
	{
		 try
		 {
	            JSONObject jsonObject = new JSONObject(strRecv);
	            
	            String sdkType = jsonObject.getString("enSDKType");
	            // The "enSDKType" value must exactly match a constant name; Enum.valueOf throws
	            // IllegalArgumentException otherwise.
	            enSDKType recvdSdkType = Enum.valueOf(enSDKType.class, sdkType);
	            
	            if(null != arrSDKManager[recvdSdkType.getIndex()])
	            {
	            	arrSDKManager[recvdSdkType.getIndex()].RecvMsgFromUnity(jsonObject);
	            }
	            else
	            {
	            	UnityPlayerActivity.SendException2Unit("SDKManager。RecvMsgFromUnity,不存在sdk:" + recvdSdkType.getSdkType());
	            }
	        } 
	        catch (JSONException e)
            {
		    	UnityPlayerActivity.SendException2Unit(e.getMessage());
	            e.printStackTrace();
	        }
	}
}
