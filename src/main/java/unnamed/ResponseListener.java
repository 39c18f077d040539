/*
 * Callback that receives the server's version JSON when it reports a higher build.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测更新回调接口
 *
 */
public interface ResponseListener {
    void onResponse(JSONObject response) throws JSONException;
}
