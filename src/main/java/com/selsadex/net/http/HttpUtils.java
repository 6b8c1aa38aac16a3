/*
 * Static HTTP helpers around HttpURLConnection: opening connections, writing request bodies,
 * reading error bodies and wrapping text in an HTML page. HTTPS connections get a TLS socket
 * factory that is built once and cached in a static field. When building it fails, the connection
 * keeps its own default factory. issuePaths holds the two path fragments that mark an issue page.
 */
package com.selsadex.net.http;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpUtils {

  public static String[] issuePaths =  new String[] {"/issue/", "/browse/"};

  /**
   * Cached sslFactory
   */
  private static SSLSocketFactory sslFactory = null;

  /**
   * readLine strips line terminators and nothing is put back, so a multi-line body comes back as a
   * single line.
   */
  public static String readAll(BufferedReader reader) throws IOException {
    final StringBuilder builder = new StringBuilder();
    String line;
    while ((line = reader.readLine()) != null) {
      builder.append(line);
    }
    return builder.toString();
  }

  public static String wrapHtml(String text, String css) {
    return css != null ? "<html><head><link rel='stylesheet' type='text/css' href='file:///android_asset/"
        + css + ".css'></head><body>" + text + "</body></html>" : text;
  }

  public static String readErrorStream(HttpURLConnection connection) throws IOException {
    BufferedReader reader = null;
    try {
      InputStream stream = connection.getErrorStream();
      // Only an error status has an error stream; any other one gives an empty body.
      if (stream == null) return "";
      reader = new BufferedReader(new InputStreamReader(stream));
      return readAll(reader);
    } finally {
      if (reader != null) reader.close();
    }
  }

  /**
   * Opens a connection to the given url.
   */
  public static HttpURLConnection openConnection(URL url) throws IOException {
    HttpURLConnection connection;
    if ("https".equals(url.getProtocol())) {
      HttpsURLConnection secure = (HttpsURLConnection) url.openConnection();
      connection = secure;
      SSLSocketFactory sslFactory = getSslSocketFactory();
      if (sslFactory != null) {
        secure.setSSLSocketFactory(sslFactory);
      }
    } else {
      connection = (HttpURLConnection) url.openConnection();
    }
    return connection;
  }

  /**
   * Creates an SSL socket factory that uses the platform's default trust managers.
   */
  public static SSLSocketFactory getSslSocketFactory() {
    // Null key and trust managers make init fall back to the platform defaults. On failure the
    // field stays null, so the next call tries again and openConnection skips setting a factory.
    if (sslFactory == null) {
      try {
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, null, new SecureRandom());
        sslFactory = sc.getSocketFactory();
      } catch (NoSuchAlgorithmException e) {
      } catch (KeyManagementException e) {
      }
    }
    return sslFactory;
  }

  /**
   * The order is prefix, then content, then suffix. The stream is flushed and closed even when
   * a write throws.
   */
  public static void writeRequestBody(HttpURLConnection connection, String prefix, String suffix, byte[] content) throws IOException {
    // getOutputStream requires output to be enabled on the connection first. writeBytes keeps only
    // the low byte of each char, so prefix and suffix must be single-byte text.
    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
    try {
      dos.writeBytes(prefix);
      dos.write(content);
      dos.writeBytes(suffix);
    } finally {
      dos.flush();
      dos.close();
    }
  }
}
