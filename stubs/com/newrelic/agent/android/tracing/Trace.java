/*
 * Stand-in for the New Relic agent (not served by the registries here): a trace of one traced
 * call; nothing is recorded.
 */
package com.newrelic.agent.android.tracing;

public class Trace {}
