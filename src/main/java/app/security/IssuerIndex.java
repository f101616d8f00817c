/*
 * Indexes a fixed set of CA certificates by subject name and, given a certificate, returns the CA
 * that signed it. Candidates whose subject equals the certificate's issuer name are tried in
 * insertion order, and the first whose public key verifies its signature wins. equals and hashCode
 * depend only on that index.
 */
package app.security;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import app.security.d_2;

import u9.h;

public final class IssuerIndex implements d_2 {
    /**
     * Several CAs may share a subject, so each name maps to an ordered set rather than to a single
     * certificate.
     */
    public final LinkedHashMap issuersByPrincipal;

    public IssuerIndex(X509Certificate... caCerts) {
        h.e(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            h.d(subjectX500Principal, "caCert.subjectX500Principal");
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.issuersByPrincipal = linkedHashMap;
    }

    @Override
    public final X509Certificate a(X509Certificate current) {
        X500Principal issuerX500Principal = current.getIssuerX500Principal();
        Set set = (Set) this.issuersByPrincipal.get(issuerX500Principal);
        X509Certificate x509Certificate = null;
        if (set == null) {
            return null;
        }
        Iterator it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            try {
                current.verify(((X509Certificate) next).getPublicKey());
                x509Certificate = (X509Certificate) next;
                break;
            } catch (Exception e) {
                // Not signed by this candidate; try the next one.
            }
        }
        return x509Certificate;
    }

    public boolean equals(Object other) {
        return other == this || ((other instanceof IssuerIndex) && h.a(((IssuerIndex) other).issuersByPrincipal, this.issuersByPrincipal));
    }

    public int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
