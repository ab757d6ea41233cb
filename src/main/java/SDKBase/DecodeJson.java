/*
 * Lets a message from Unity pull its own fields out of the JSON it was built from.
 */
package SDKBase;

import org.json.JSONObject;

public interface DecodeJson
{
	/**
	 * 解析json
	 * @param jsonMsg	json格式的unity消息
	 */
	void decodeJson(JSONObject jsonMsg);
}
