// Stands in for the client manager: its client b; counts calls of a().
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.c;

public final class q_2 {

    public final c b;
    public int calls;

    public q_2(c b) {
        this.b = b;
    }

    public void a() {
        this.calls++;
    }
}
