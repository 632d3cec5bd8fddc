/*
 * Stand-in for the New Relic agent (not served by the registries here): a trace of an
 * instrumented class; nothing is traced.
 */
package com.newrelic.agent.android.tracing;

public class Trace {
}
