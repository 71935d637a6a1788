package com.privalia.tara.api;

/**
 * Single-method contract that receives a loading flag as true or false.
 */
public interface BooleanCallback3 {
    void setLoading(boolean loading);
}
