// Stands in for the outside service client type.
package com.google.android.gms.common.api;

public interface c {
}
