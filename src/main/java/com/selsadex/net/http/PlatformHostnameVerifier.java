/*
 * Hostname verifier that delegates to the platform default verifier captured when the class
 * initializes; later changes to that default do not affect it.
 */
package com.selsadex.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class PlatformHostnameVerifier implements HostnameVerifier {
  private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

  @Override
  public boolean verify(String s, SSLSession sslSession) {
    return PLATFORM_VERIFIER.verify(s, sslSession);
  }
}
