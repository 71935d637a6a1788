/*
 * Small URL helpers: one builds an encoded query string from a Bundle, one appends it to a URL,
 * one unescapes HTML text, and one uploads a single file as multipart form data.
 */
package com.privalia.tara.config;

import android.os.Bundle;

import com.privalia.tara.util.MultipartUploader;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HostnameVerifier;

import org.apache.commons.lang3.StringEscapeUtils;

public final class UrlUtils {

    static final HostnameVerifier HOSTNAME_VERIFIER = new SystemHostnameVerifier();
    private static int connectTimeout = 30;
    private static int readTimeout = 120;

    public static String toQueryString(Bundle b) {
        if (b == null) return "";

        StringBuilder out = new StringBuilder();

        boolean first = true;
        // Pairs follow the Bundle's key-set order, with keys and values URL-encoded as UTF-8; for
        // example, {page=2, q="a b"} gives page=2&q=a+b. A null value throws inside the try, so
        // only its separator is written.
        for (String key : b.keySet()) {
            if (first) first = false;
            else out.append("&");
            
            try {
                out.append(URLEncoder.encode(key, "UTF-8") + "=" +
                        URLEncoder.encode(b.get(key).toString(), "UTF-8"));
            } catch (Exception e) { 
            	e.printStackTrace();
            }
        }
        return out.toString();
    }
    
    public static String unescapeHtml(String v) {
        // HTML4 entities are decoded before XML ones, so a double-escaped "&amp;lt;" becomes
        // "&lt;" and then "<". A null input gives "".
        return v == null ? "" : StringEscapeUtils.unescapeXml(StringEscapeUtils.unescapeHtml4(v));
    }
    
    public static String uploadFile(String url, String filename) {
    	try {
    	    File file1 = new File(filename);

    	    MultipartUploader multipart = new MultipartUploader(url, "UTF-8");
    	    multipart.addFile("file", file1);
    	    // Lines of the reply are joined with no separator. An IOException is printed and
    	    // yields "".
    	    List<String> response = multipart.finish();

    	    String s = "";
    	    for ( String str : response )
    	        s += str;
    	    return s;
    	}
    	catch (IOException ex) {
    	    System.err.println(ex);
    	}
    	return "";
    }
    
    public static String appendQuery(String url, String qstr) {
    	if ( url == null || qstr == null )
    		return url;
    	
        // A "?" counts only after index 0. For example, "list.json?p=1" plus "q=2" gives
        // "list.json?p=1&q=2", while "list.json" gives "list.json?q=2". A null url or qstr returns
        // url unchanged.
        if (url.indexOf("?") > 0)
            url += "&" + qstr;
        else
            url += "?" + qstr;
        
        return url;
    	
    }
}
