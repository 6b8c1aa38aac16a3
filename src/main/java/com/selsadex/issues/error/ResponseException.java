/*
 * Wraps a lower-level cause, such as a JSONException thrown while parsing responses.
 */
package com.selsadex.issues.error;

import com.selsadex.common.core.result.WrappedException;

public class ResponseException extends WrappedException {
  public ResponseException(Throwable cause) {
    super(cause);
  }
}
