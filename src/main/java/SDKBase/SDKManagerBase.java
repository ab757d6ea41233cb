/*
 * Abstract contract for SDK managers: decode a Unity JSON message, route it by operation type to a
 * state handler, and fetch replies for Unity.
 */
package SDKBase;

import org.json.JSONObject;

public abstract class SDKManagerBase 
{
	/**
	 * One slot per operation, filled by subclass constructors; a null slot means no handler.
	 */
	protected SDKStateBase[] arrSdkStateBases;
	
	
	public boolean IsInit;
	
	/**
	 * 解析Unity发来的消息
	 * @param jsonMsg	json格式的unity消息
	 * @return	对应的Unity消息
	 */
	public abstract UnityMsgBase DecodeMsg(JSONObject jsonMsg);
	
	/**
	 * Unity发来的消息处理
	 * @param jsonMsg	json格式的unity消息
	 */
	public abstract void RecvMsgFromUnity(JSONObject jsonMsg);
	
	/**
	 * 获取对应操作要发给unity的消息
	 * @param sdkOperateType	操作类型
	 * @return	发给unity的消息
	 */
	public abstract String GetMsg2Unity(enSDKOperateType sdkOperateType);
	
	/**
	 * 从操作获取操作顺序
	 * @param sdkOperateType	操作类型
	 * @return	操作在状态表中的下标
	 */
	public abstract int GetOperateIndex(enSDKOperateType sdkOperateType);
	
	
}
