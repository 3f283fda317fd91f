// Plain stand-in for the sign-in service's credential provider: hands each value to its callback.
package androidx.credentials.playservices;

import credentials.ClearStateCallback;
import credentials.CredentialCallback;

public final class CredentialProviderPlayServicesImpl {

    public static void onClearStateResult(ClearStateCallback callback, Object value) {
        callback.onResult(value);
    }

    public static void onCredentialResult(CredentialCallback callback, Object value) {
        callback.onResult(value);
    }
}
