/*
 * Declares a single reload() method for types that can reload on request.
 */
package com.privalia.tara.profile;

public interface Reloadable {
    public abstract void reload();
}
