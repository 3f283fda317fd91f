// Stands in for the encoder of call data to JSON values.
package heartbeat;

import org.json.JSONObject;

public final class DataEncoder {

    public static Object encode(Object data) {
        return JSONObject.wrap(data);
    }
}
