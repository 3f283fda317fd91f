// Stands in for the outside reader of a callable's event stream: a "data:" line's "result" ends the call.
package engine;

import callable.CallErrorCode;
import callable.CallException;
import callable.StreamingCall;
import java.io.BufferedReader;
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
        try (response) {
            if (!response.isSuccessful()) {
                this.call.fail(new CallException("HTTP " + response.code(), CallErrorCode.INTERNAL, null));
                return;
            }
            BufferedReader reader = new BufferedReader(response.body().charStream());
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("data:")) {
                    JSONObject event = new JSONObject(line.substring(5).trim());
                    if (event.has("result")) {
                        this.call.result.trySetResult(event.get("result"));
                        return;
                    }
                }
            }
            this.call.fail(new CallException("Stream ended without a result", CallErrorCode.INTERNAL, null));
        } catch (JSONException e) {
            this.call.fail(new CallException(e.getMessage(), CallErrorCode.INTERNAL, e));
        }
    }
}
