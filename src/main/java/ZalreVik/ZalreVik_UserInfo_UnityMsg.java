/*
 * Role-event message from Unity; decodeJson reads the event type and the role and zone details,
 * all as strings.
 */
package ZalreVik;

import SDKBase.UnityMsgBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送用户信息消息解析
 */
class ZalreVik_UserInfo_UnityMsg extends UnityMsgBase
{

	public ZalreVik_UserInfo_UnityMsg(JSONObject jsonMsg) throws JSONException
	{
		super(jsonMsg);
	}

	// 0 是进入游戏，1是创建角色，2是升级
	public String type;

	// 角色id
	public String roleId;

	// 角色姓名
	public String roleName;

	// 角色等级
	public String roleLevel;

	// 游戏服id
	public String zoneId;

	// 游戏服名称
	public String zoneName;

	@Override
	public void decodeJson(JSONObject jsonMsg)
	{
		try
		{
			// The type comes from the sceneValue key; a missing key stops decoding, leaving this
			// and later fields null.
			type = jsonMsg.getString("sceneValue");
			roleId = jsonMsg.getString("roleId");
			roleName = jsonMsg.getString("roleName");
			roleLevel = jsonMsg.getString("roleLevel");
			zoneId = jsonMsg.getString("zoneId");
			zoneName = jsonMsg.getString("zoneName");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
