/*
 * One handler per operation, held in its manager's table: it takes the decoded Unity message and
 * may be asked for a reply to Unity.
 */
package SDKBase;

public abstract class SDKStateBase
{
	//所属的sdk管理器
	protected SDKManagerBase mSdkManager;

	/**
	 * Unity发来的消息处理
	 * @param sdkUnityMsg	解析后的unity消息
	 */
	public abstract void RecvMsgFromUnity(UnityMsgBase sdkUnityMsg);

	/**
	 * 获取要发给unity的消息
	 * @return	发给unity的消息
	 */
	public abstract String GetMsg2Unity();
}
