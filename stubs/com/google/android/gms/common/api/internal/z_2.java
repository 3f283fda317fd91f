// Stands in for the connection: h gets its connection result.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class z_2 {

    public final Listener h = new Listener();

    public static final class Listener {

        public ConnectionResult result;

        public void f(ConnectionResult result) {
            this.result = result;
        }
    }
}
