/*
 * Operation types exchanged with Unity, each carrying its own name and a position. Start and End
 * bracket the real operations; ZalreVikManager maps a position to a table slot by subtracting
 * Start's position plus one.
 */
package SDKBase;

/**
 * 操作的类型
 */
public enum enSDKOperateType 
{
	enOperateType_AG_Start("enOperateType_AG_Start", 0),
	enOperateType_AG_Init("enOperateType_AG_Init", 1),
	enOperateType_AG_Login("enOperateType_AG_Login", 2),
	enOperateType_AG_UserInfo("enOperateType_AG_UserInfo", 3),
	enOperateType_AG_SwitchAccount("enOperateType_AG_SwitchAccount", 4),
	enOperateType_AG_ShowLogin("enOperateType_AG_ShowLogin", 5),
	enOperateType_AG_Recharge("enOperateType_AG_Recharge", 6),
	enOperateType_AG_ExitGame("enOperateType_AG_ExitGame", 7),
	enOperateType_AG_End("enOperateType_AG_End", 8);
	
	private enSDKOperateType(String operateType, int index)
	{
		this.operateType = operateType;
		this.index = index;
	}
	//操作类型
	private String operateType ;
	//操作表 从0开始
	private int index;
	
	public int getIndex() {
		return index;
	}
	public String getOperateType() {
		return operateType;
	}
	/**
	 * Constants are shared single instances, so this changes the position, and the table slot
	 * derived from it, for every caller.
	 */
	public void setIndex(int index) {
		this.index = index;
	}
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	

}
