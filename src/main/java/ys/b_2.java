/*
 * Finds the issuer of a certificate among a fixed set of CA certificates. The constructor groups
 * the CAs by subject principal, keeping insertion order and dropping duplicates. a then looks up
 * the CAs whose subject equals the certificate's issuer principal and returns the first one whose
 * public key verifies the certificate's signature. Equality and hashing depend only on this map.
 */
package ys;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import xl.Intrinsics;

/**
 * Candidate CA certificates indexed by their subject principal, used to find the certificate
 * that issued and signed a given certificate.
 */
public final class b_2 implements e_2 {
    /** CA certificates keyed by their subject principal. */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> a;

    public b_2(X509Certificate... caCerts) {
        Intrinsics.f(caCerts, "caCerts");

        LinkedHashMap<X500Principal, Set<X509Certificate>> issuerMap = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectName = caCert.getSubjectX500Principal();
            Intrinsics.e(subjectName, "caCert.subjectX500Principal");
            Set<X509Certificate> mapped;
            // Several CAs can share one subject, for example the same name with different keys;
            // they all go into the same set.
            if ((mapped = issuerMap.get(subjectName)) == null) {
                mapped = new LinkedHashSet<>();
                issuerMap.put(subjectName, mapped);
            }
            mapped.add(caCert);
        }
        this.a = issuerMap;
    }

    @Override
    public final X509Certificate a(X509Certificate cert) {
        X509Certificate found = null;
        boolean loopFlag;

        Set<X509Certificate> subjectCerts = a.get(cert.getIssuerX500Principal());
        if (subjectCerts == null) {
            // When no CA has a matching subject, no issuer is found and the signature is never
            // checked.
            return null;
        }

        Iterator mapIterator = subjectCerts.iterator();
        while (mapIterator.hasNext()) {
            Object it;
            X509Certificate subject = (X509Certificate) (it = mapIterator.next());
            loopFlag = false;
            // Any exception from verify, such as a wrong key or an unsupported algorithm, rejects
            // only this candidate, and the search moves on.
            try {
                cert.verify(subject.getPublicKey());
                loopFlag = true;
            } catch (Exception ignore) {
            }

            if (loopFlag) {
                // first candidate whose key verifies the signature
                found = (X509Certificate) it;
                break;
            }
        }

        // Null when every candidate with a matching subject failed to verify.
        return found;
    }

    @Override
    public final boolean equals(Object other) {
        return (other == this) || other instanceof b_2
                && Intrinsics.a(((b_2) other).a, a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }
}
