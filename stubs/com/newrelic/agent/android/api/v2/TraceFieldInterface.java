/*
 * Stand-in for the New Relic agent (not served by the registries here): the field through which
 * the agent hands an instrumented class its trace.
 */
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
