/*
 * Contract with a single no-argument release method for implementers to provide.
 */
package com.privalia.tara.profile;

public interface ReleasableCallback {

    void release();
}
