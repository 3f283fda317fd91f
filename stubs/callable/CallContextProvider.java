// Stands in for the provider of call contexts, holding the app-check reference.
package callable;

import java.util.concurrent.atomic.AtomicReference;

public final class CallContextProvider {

    public final AtomicReference appCheckRef = new AtomicReference();
}
