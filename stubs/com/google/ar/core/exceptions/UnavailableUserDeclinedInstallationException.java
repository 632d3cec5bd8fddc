/*
 * Stand-in for ARCore (not served by the registries here): one of its exceptions.
 */
package com.google.ar.core.exceptions;

public class UnavailableUserDeclinedInstallationException extends UnavailableException {}
