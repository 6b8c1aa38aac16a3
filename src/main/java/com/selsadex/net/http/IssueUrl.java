package com.selsadex.net.http;

import java.net.URL;

/**
 * A helper class to identify an issue being viewed on a web page
 */
public final class IssueUrl {
  private final String path;
  private final String base;
  private final String ref;

  private IssueUrl(String path, String base, String ref) {
    this.path = path;
    this.base = base;
    this.ref = ref;
  }

  /**
   * Parses a url string to determine if it is a issue.
   */
  public static IssueUrl parse(String url, String issuePath) {
    try {
      URL u = new URL(url);
      String path = u.getPath();

      final int index = path.indexOf(issuePath);
      if (index != -1) {
        // The issue name is everything after issuePath with all slashes removed, so
        // "/issue/ABC-12/" gives "ABC-12".
        String issueName = path.substring(index + issuePath.length()).replace("/", "");
        final String[] split = issueName.split("-");
        // Accept only names with exactly one hyphen and a numeric part after it: "ABC-12" passes,
        // while "A-B-12" and "ABC-x" give null.
        if (split.length != 2) {
          return null;
        }
        try {
          Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
          return null;
        }
        final String ref = u.getRef();
        // The base is taken from the full string, not the path, and runs up to the first
        // occurrence of issuePath.
        final String base = url.substring(0, url.indexOf(issuePath));
        return new IssueUrl(issueName, base, ref);
      }
    } catch (Exception e) {
      // malformed URL or not a URL
    }
    return null;
  }

  public String getPath() {
    return path;
  }
}
