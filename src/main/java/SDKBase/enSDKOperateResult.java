/*
 * Outcome of an SDK operation, sent to Unity by its name.
 */
package SDKBase;

//操作结果
public enum enSDKOperateResult 
{
	enOperateResult_OK("enOperateResult_OK", 1),
	enOperateResult_Fail("enOperateResult_Fail", 2),
	enOperateResult_OtherStatus("enOperateResult_OtherStatus", 3);
	
	private enSDKOperateResult(String operateResult, int index)
	{
		this.operateResult = operateResult;
		this.index = index;
	}
	
	private String operateResult ;
	private int index;	//从1开始
	public int getIndex() {
		return index;
	}
	public String getOperateResult() {
		return operateResult;
	}
}
