/*
 * Streams a multipart/form-data request over HttpURLConnection. The constructor opens the
 * connection and its request body, each addFile call appends one file part, and finish writes the
 * closing boundary and returns the response body as lines. Calls must come in that order, with
 * finish last and called only once, because it closes the writer and the stream beneath it. Text
 * goes through a charset-encoding PrintWriter while file bytes go straight to the shared
 * OutputStream, so the writer is flushed before raw bytes are written to keep their order.
 */
package com.privalia.tara.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class MultipartUploader {

  private final String boundary;
  private HttpURLConnection httpConn;
  private String charset;
  private OutputStream outputStream;
  private PrintWriter writer;

  public MultipartUploader(String requestURL, String charset) throws IOException {

    this.charset = charset;

    // The boundary is built from the current time in milliseconds and must not occur inside any
    // part's data.
    this.boundary = "===" + System.currentTimeMillis() + "===";
    URL url = new URL(requestURL);
    this.httpConn = (HttpURLConnection) url.openConnection();
    this.httpConn.setUseCaches(false);
    // setDoOutput(true) makes HttpURLConnection send the request as a POST with a body.
    this.httpConn.setDoOutput(true);
    this.httpConn.setDoInput(true);
    this.httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    this.httpConn.setRequestProperty("User-Agent", "CodeJava Agent");
    this.httpConn.setRequestProperty("Test", "Bonjour");
    // Headers must be set before this line, because getting the output stream connects and commits
    // the request headers.
    this.outputStream = httpConn.getOutputStream();
    // Autoflush acts only on println, printf and format, not on append, which is why the methods
    // below call flush explicitly.
    this.writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
  }

  public final List<String> finish() throws IOException {

    List<String> response = new ArrayList<String>();

    writer.append("\r\n").flush();
    // The boundary followed by -- marks the end of the multipart body. Closing the writer then
    // closes the request stream before the response is read.
    writer.append("--" + boundary + "--").append("\r\n");
    writer.close();

    // getResponseCode completes the request and waits for the status. Only 200 counts as success,
    // so 201 or any other code raises an IOException.
    int status = httpConn.getResponseCode();

    if (status == HttpURLConnection.HTTP_OK) {
      BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
      String line = null;
      while ((line = reader.readLine()) != null) {
        response.add(line);
      }
      reader.close();
      httpConn.disconnect();

    } else {
      throw new IOException("Server returned non-OK status: " + status);
    }

    return response;
  }

  /**
   * Adds a file upload section to the request
   *
   * @param fieldName name attribute in <input type="file" name="..." />
   * @param uploadFile the file to be uploaded
   * @throws IOException
   */
  public final void addFile(String fieldName, File uploadFile) throws IOException {
    // Writes the part headers, a blank line, the file's raw bytes in 4096-byte chunks, and then
    // CRLF to end the part. The writer is flushed before the bytes so that the headers reach the
    // stream first.
    String fileName = uploadFile.getName();
    writer.append("--" + boundary).append("\r\n");
    writer
        .append(
            "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName
                + "\"")
        .append("\r\n");
    // The content type is guessed from the extension in the file name.
    writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileName)).append(
        "\r\n");
    writer.append("Content-Transfer-Encoding: binary").append("\r\n");
    writer.append("\r\n");
    writer.flush();

    FileInputStream inputStream = new FileInputStream(uploadFile);
    byte[] buffer = new byte[4096];
    int bytesRead = -1;
    while ((bytesRead = inputStream.read(buffer)) != -1) {
      outputStream.write(buffer, 0, bytesRead);
    }
    outputStream.flush();
    inputStream.close();

    writer.append("\r\n");
    writer.flush();
  }
}
