// Stands in for the reader of a callable's event stream: a "data:" line's "result" ends the call.
package engine;

import callable.CallErrorCode;
import callable.CallException;
import callable.StreamingCall;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreamResponseCallback implements Callback {

    public final StreamingCall call;
    public final int kind;

    public StreamResponseCallback(StreamingCall call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call request, IOException e) {
        this.call.fail(new CallException(e.getMessage(), CallErrorCode.INTERNAL, e));
    }

    @Override
    public void onResponse(Call request, Response response) throws IOException {
        for (String line : response.body().string().split("\n")) {
            if (response.isSuccessful() && line.startsWith("data:")) {
                try {
                    this.call.result.trySetResult(new JSONObject(line.substring(5)).get("result"));
                    return;
                } catch (JSONException e) {
                    // An event without a result: read on.
                }
            }
        }
        this.call.fail(new CallException("No result, HTTP " + response.code(), CallErrorCode.INTERNAL, null));
    }
}
