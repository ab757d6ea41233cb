/*
 * SDK kinds placed in results sent to Unity; positions start at 1 and Max sits after the last real
 * kind.
 */
package SDKBase;

//SDK类型
public enum enSDKType 
{
	enSDKType_AGame("enSDKType_AGame", 1),
	enSDKType_YiJie("enSDKType_YiJie", 2),
	enSDKType_Max("enSDKType_Max", 3);
	
	private enSDKType(String sdkType, int index)
	{
		this.sdkType = sdkType;
		this.index = index;
	}
	
	private String sdkType ;
	private int index;	//从1开始
	public int getIndex() {
		return index;
	}
	public String getSdkType() {
		return sdkType;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setSdkType(String sdkType) {
		this.sdkType = sdkType;
	}
	
}
