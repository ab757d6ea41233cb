/*
 * Login result sent to Unity. It adds session, account, game and channel data to the base result,
 * plus a device ID computed from build properties and the app's package name, and encodeJson
 * writes all of them into the outgoing JSON.
 */
package ZalreVik;

import SDKBase.SDKResultBase;
import SDKBase.enSDKOperateResult;
import SDKBase.enSDKOperateType;
import SDKBase.enSDKType;

import android.os.Build;

import com.unity3d.player.UnityPlayer;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class ZalreVik_LoginResult extends SDKResultBase
{

	public ZalreVik_LoginResult(enSDKType sdkType,
			enSDKOperateType sdkOperateType, enSDKOperateResult operateResult,String sessionid,String accountid,String gameId,String gameKey,String customstring)
	{
		super(sdkType, sdkOperateType, operateResult);
		
		this.sessionid = sessionid;
		this.accountid = accountid;
		this.customstring = customstring;
		
		//计算deviceId
		deviceId = getUniquePsuedoID();
		
		//游戏id
		this.gameId = gameId;
		//游戏key
		this.gameKey = gameKey;
		//包名
		packageName = UnityPlayer.currentActivity.getPackageName();
		
	}

	//用户auth字符穿
	public String sessionid;
	//用户id
	public String accountid;
	//服务器返回的数据
	public String customstring;
	//设备id,自己生成
	public String deviceId;
	//游戏id
	public String gameId;
	
	//包名
	public String packageName;
	
	//游戏key
	public String gameKey;
	
	@Override
	public void encodeJson(JSONObject jsonObject)
	{
		try
		{
			jsonObject.put("sessionid", sessionid);
			jsonObject.put("accountid", accountid);
			jsonObject.put("customstring",customstring);
			jsonObject.put("deviceId", deviceId);
			jsonObject.put("packageName", packageName);
			jsonObject.put("gameid", gameId);
			// The keys gameid and gamekey are lower case, unlike their field names.
			jsonObject.put("gamekey", gameKey);
						
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Builds a stable ID: "35" plus 13 digits, each a build string's length mod 10 (a 12-character
	 * BOARD gives 2). That string's hash fills the UUID's high bits and the serial's hash fills
	 * the low bits, so the same device yields the same ID on every call.
	 */
	public String getUniquePsuedoID()
	{ 
		// 由设备的Build信息拼出的伪ID，与序列号一起生成UUID
		String m_szDevIDShort = "35"
		+ (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
		+ (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
		+ (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
		+ (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
		+ (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
		+ (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
		+ (Build.USER.length() % 10); // 13 digits
	
		String serial = null;
	
		try {
			serial = android.os.Build.class.getField("SERIAL").get(null)
			.toString();
	
			return new UUID(m_szDevIDShort.hashCode(), serial.hashCode())
			.toString();
	
		} catch (Exception exception) {
			// 取不到序列号时使用固定值
			serial = "serial";
		}
	
		// Reached only when reading SERIAL fails; the fixed string then makes devices differ only
		// by the 15-character prefix.
		return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
	
		
	}

}
