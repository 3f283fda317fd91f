// Stands in for the owner of a stream listener.
package com.google.android.gms.common.api.internal;

public final class o_2 {
}
