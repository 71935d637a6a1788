/*
 * Delegates every host check to the default hostname verifier that HttpsURLConnection returns at
 * the moment of each call.
 */
package com.privalia.tara.config;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier
{ @Override public final boolean verify(String string, SSLSession ssls) { return HttpsURLConnection.getDefaultHostnameVerifier().verify(string, ssls); } }
