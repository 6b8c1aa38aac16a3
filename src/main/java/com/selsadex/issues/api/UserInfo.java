package com.selsadex.issues.api;

/**
 * The tracker's user: login, e-mail (may be null) and full name.
 */
public class UserInfo {

  private final String login, email, fullName;

  public UserInfo(String login, String email, String fullName) {
    this.login = login;
    this.email = email;
    this.fullName = fullName;
  }

  /**
   * The full name.
   */
  public String getName() {
    return fullName;
  }
}
