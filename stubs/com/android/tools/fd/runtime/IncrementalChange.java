// Stand-in for the Instant Run runtime.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String method, Object... args);
}
