// Stands in for the service client: keeps the reason it was disconnected with.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.c;

public class a_2 implements c {

    public String reason;

    public void e(String reason) {
        this.reason = reason;
    }
}
