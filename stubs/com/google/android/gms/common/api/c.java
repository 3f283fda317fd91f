// Stands in for the service client type.
package com.google.android.gms.common.api;

public interface c {
}
