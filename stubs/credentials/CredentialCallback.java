// Stands in for the host's callback of a fetched credential.
package credentials;

public interface CredentialCallback {

    void onResult(Object result);
}
