// Stands in for the connection: h gets its connection result.
package com.google.android.gms.common.api.internal;

public final class z_2 {

    public final Listener h = new Listener();

    public static final class Listener {

        public F0.a_2 result;

        public void f(F0.a_2 result) {
            this.result = result;
        }
    }
}
