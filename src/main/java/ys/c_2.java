/*
 * Declares a step that takes a hostname and an untrusted chain and returns a list, and may throw
 * SSLPeerUnverifiedException.
 */
package ys;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class c_2 {
    public abstract List a(String hostname, List untrustedChain) throws SSLPeerUnverifiedException;
}
