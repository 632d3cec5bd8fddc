/*
 * Stand-in for the New Relic agent (not served by the registries here): the interface that the
 * agent's build step gives instrumented classes, through which it hands them their trace.
 */
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
  void _nr_setTrace(Trace trace);
}
