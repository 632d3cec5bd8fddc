/*
 * Stand-in for ARCore (not served by the registries here): a session's settings.
 */
package com.google.ar.core;

public class Config {
  /**
   * Ignores the session; ARCore's Config starts from that session's default settings.
   */
  public Config(Session session) {}
}
