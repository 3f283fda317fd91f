// Plain stand-in for the sign-in service's credential provider: hands each value to its callback.
package androidx.credentials.playservices;

import credentials.ClearStateCallback;
import credentials.CredentialCallback;

public final class CredentialProviderPlayServicesImpl {

    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(ClearStateCallback callback, Object value) {
        callback.onResult(value);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(CredentialCallback callback, Object value) {
        callback.onResult(value);
    }
}
