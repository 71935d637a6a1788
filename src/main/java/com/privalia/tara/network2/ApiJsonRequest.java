/*
 * Volley request that sends form-encoded parameters and delivers the reply body as a JSONObject.
 * Volley calls getHeaders and getParams when sending, then parseNetworkResponse on a worker thread
 * to decode the bytes with the charset from the response headers. deliverResponse then hands the
 * parsed object to the listener. An unsupported charset or malformed JSON becomes a ParseError for
 * the error listener instead.
 */
package com.privalia.tara.network2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiJsonRequest
  extends Request
{
  /**
   * Null means no Authorization header is sent.
   */
  private String authToken;
  private Response.Listener<? super JSONObject> listener;
  private Map<String, String> bodyParams;
  
  public ApiJsonRequest(String authToken, int method, String url, Map<String, String> bodyParams, Response.Listener<? super JSONObject> listener, Response.ErrorListener errorListener)
  {
    super(method, url, errorListener);
    
    this.authToken = authToken;
    this.listener = listener;
    this.bodyParams = bodyParams;
    
    // the request serves as its own tag unless one is set
    if(getTag() == null) 
    	setTag(this); 
  }
  
  @Override
  protected Response<JSONObject> parseNetworkResponse(NetworkResponse response)
  {
    try
    {
      // HttpHeaderParser.parseCharset falls back to Volley's default charset when the Content-Type
      // header names none.
      String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
      
      return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
    }
    catch (UnsupportedEncodingException e)
    {
      return Response.error(new ParseError(e));
    }
    catch (JSONException je)
    {
    	return Response.error(new ParseError(je));
    }
  }
  
  @Override
  protected void deliverResponse(Object jsonObject) {
	  // The cast holds because parseNetworkResponse only produces JSONObject results.
	  JSONObject jso1 = (JSONObject) jsonObject;
	  listener.onResponse(jso1);
  }
  
  @Override
  public Map<String, String> getHeaders() {
      Map<String, String> headers = new HashMap<String, String>();
      headers.put("Content-Type", "application/x-www-form-urlencoded");
      // A token "abc" gives the header value "Bearer abc".
      if(authToken != null) {
	      headers.put("Authorization", "Bearer " + authToken);
      }
      return headers;
  }
  
  @Override
   protected Map<String, String> getParams() {
       // Volley builds the form body from this map; RequestFactory leaves it null for every method
       // except POST.
       return bodyParams;
   }
}
