/*
 * Stand-in for the New Relic agent (not served by the registries here): the agent's wrapper of
 * Gson calls, which serialises as Gson does and measures nothing.
 */
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public final class GsonInstrumentation {
    private GsonInstrumentation() {}

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
