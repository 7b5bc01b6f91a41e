/*
 * Index of trusted certificates grouped by subject name, used to find which trusted certificate
 * issued a given one. The constructor groups the given certificates into insertion-ordered sets
 * per subject. findTrustedIssuer looks up the set for the certificate's issuer name and returns
 * the first member whose public key verifies the certificate's signature. Equality and hash code
 * depend only on that map.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedCertificateChainCleaner implements TrustAnchorIndex
{
    public final Map<X500Principal, Set<X509Certificate>> trustedCertsBySubject;
    
    public TrustedCertificateChainCleaner(final X509Certificate... array) {
        this.trustedCertsBySubject = new LinkedHashMap<X500Principal, Set<X509Certificate>>();
        for (int length = array.length, i = 0; i < length; ++i) {
            final X509Certificate x509Certificate = array[i];
            final X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set<X509Certificate> set;
            if ((set = this.trustedCertsBySubject.get(subjectX500Principal)) == null) {
                set = new LinkedHashSet<X509Certificate>(1);
                this.trustedCertsBySubject.put(subjectX500Principal, set);
            }
            // Sets drop duplicates, so passing the same certificate twice keeps one entry, while
            // different certificates with the same subject share one set.
            set.add(x509Certificate);
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof TrustedCertificateChainCleaner && ((TrustedCertificateChainCleaner)o).trustedCertsBySubject.equals(this.trustedCertsBySubject));
    }
    
    @Override
    public X509Certificate findTrustedIssuer(final X509Certificate x509Certificate) {
        final Set<X509Certificate> set = this.trustedCertsBySubject.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (final X509Certificate x509Certificate2 : set) {
            final PublicKey publicKey = x509Certificate2.getPublicKey();
            try {
                x509Certificate.verify(publicKey);
                return x509Certificate2;
            }
            catch (Exception ex) {
                continue;
            }
        }
        return null;
    }
    
    @Override
    public int hashCode() {
        return this.trustedCertsBySubject.hashCode();
    }
}
