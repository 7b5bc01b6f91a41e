/*
 * Hostname verifier that first checks the peer's certificate chain with a trust manager and then
 * checks the hostname. A chain of one certificate or fewer is rejected before the trust manager
 * sees it. Any failure is logged, the chain is dumped certificate by certificate into the debug
 * report, a warning with the stack trace goes to the reporter, and verify returns false instead of
 * throwing.
 */
package unnamed;

import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;
import javax.security.cert.CertificateEncodingException;
import javax.security.cert.X509Certificate;

/**
 * Hostname verifier that checks the peer chain with a trust manager and the hostname,
 * and logs the chain when verification fails.
 */
public class PinningHostnameVerifier implements HostnameVerifier {
    /**
     * Decides whether the converted chain is trusted; it signals rejection by throwing
     * CertificateException.
     */
    public final X509TrustManager trustManager;
    /**
     * Collects the per-certificate details written by logChain when verification fails.
     */
    public final DebugInfoReport logger;
    public final GtmWarningReporter reporter;

    public PinningHostnameVerifier(X509TrustManager x509TrustManager, DebugInfoReport logger, GtmWarningReporter reporter) {
        super();
        this.trustManager = x509TrustManager;
        this.logger = logger;
        this.reporter = reporter;
    }

    // debugging function
    public final void logChain(javax.security.cert.X509Certificate[] chain) {
        // A certificate that cannot be re-parsed is logged as a parse error at its own index, so
        // entries still line up with chain positions.
        for (int i = 0; i < chain.length; i++) {
            java.security.cert.X509Certificate x509 = convertCertificate(chain[i]);
            if (x509 != null) {
                logger.addAdditionalInfo("Certifcate #" + i + ":");
                logger.addAdditionalInfo("Subject: " + x509.getSubjectDN().toString());
                logger.addAdditionalInfo("Issuer: " + x509.getIssuerDN().toString());
                // Full dates in a fixed US locale, so the logged validity text does not depend on
                // the device locale.
                DateFormat df = SimpleDateFormat.getDateInstance(DateFormat.FULL, Locale.US);
                logger.addAdditionalInfo("Validity: From " + df.format(x509.getNotBefore()) +
                        " to " + df.format(x509.getNotAfter()));
                logger.addAdditionalInfo("Pin: " + CertificatePinUtil.pin((Certificate) x509));
                logger.addAdditionalInfo("SubjectAlternativeName: " + describeAltNames(x509));
            } else {
                logger.addAdditionalInfo("#" + i + ": parse error");
            }
        }
    }

    @Override
    public boolean verify(final String hostname, final SSLSession sslSession) {
        try {
            // The legacy javax.security.cert chain; this throws SSLPeerUnverifiedException when
            // the peer is unverified, which the catch below handles.
            final javax.security.cert.X509Certificate[] chain = sslSession.getPeerCertificateChain();
            if (chain.length <= 1) {
                throw new SSLPeerUnverifiedException("Detected self sign certificate. Rejecting connection.");
            }

            // X509TrustManager takes java.security.cert certificates, so each legacy certificate
            // is re-parsed into that form.
            final java.security.cert.X509Certificate[] x509chain = new java.security.cert.X509Certificate[chain.length];
            for (int i = 0; i < chain.length; i++) {
                x509chain[i] = convertCertificate(chain[i]);
            }

            final String cipherSuite = "ECDHE_RSA";
            // An untrusted chain throws CertificateException here, so the hostname check below
            // runs only for a trusted chain.
            trustManager.checkServerTrusted(x509chain, cipherSuite);

            if (!StandardHostnameVerifier.INSTANCE.verify(hostname, sslSession)) {
                // A hostname mismatch is thrown as CertificateException so that it takes the same
                // logging and reporting path as a trust failure.
                throw new CertificateException("Hostname '" + hostname + "' could not been verified.");
            }
            return true;
        } catch (final SSLPeerUnverifiedException | CertificateException exception) {
            DebugLog.logErrorWithThrowable("NETWORK", "Failed to verify server certificate.", exception);

            try {
                // The chain is fetched again for the dump; if that also throws, the stack trace is
                // logged in its place.
                logChain(sslSession.getPeerCertificateChain());
            } catch (SSLPeerUnverifiedException e1) {
                final StringWriter sw = new StringWriter();
                e1.printStackTrace(new PrintWriter(sw));
                logger.addAdditionalInfo("Failed to dump certificate chain:\n" + sw.toString());
            }

            final StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            // Both caught exception types are reported under the same fixed name; the attached
            // stack trace tells them apart.
            reporter.sendWarningWithoutDetail("SSLPeerUnverifiedException", sw.toString(), Subsystem.SOAP);
            return false;
        }
    }

    /**
     * Builds a comma-separated list of subject alternative names, such as "DNSName=a,
     * IPAddress=b", covering only GeneralName tags 0, 1, 2, 6 and 7. Entries of other types are
     * skipped, and an empty string means the certificate has no such extension.
     */
    public final String describeAltNames(java.security.cert.X509Certificate cert) {
        try {
            String altNames = "";
            Collection<List<?>> altNamesCol = cert.getSubjectAlternativeNames();
            if (altNamesCol != null) {
                String sep = "";
                for (List<?> item : cert.getSubjectAlternativeNames()) {
                    Integer type = (Integer) item.get(0);
                    Object value;
                    switch (type) {
                        case 0: // otherName
                            value = item.get(1);
                            if (value == null) {
                                // A null otherName value is skipped without appending a separator.
                                continue;
                            }
                            altNames = altNames + sep + "OtherName=" + value.toString();
                            break;
                        case 1: // rfc822Name
                            altNames = altNames + sep + "RFC822Name=" + item.get(1);
                            break;
                        case 2: // dNSName
                            altNames = altNames + sep + "DNSName=" + item.get(1);
                            break;
                        case 6: // uniformResourceIdentifier
                            altNames = altNames + sep + "URI=" + item.get(1);
                            break;
                        case 7: // iPAddress
                            altNames = altNames + sep + "IPAddress=" + item.get(1);
                            break;
                        default:
                            continue;
                    }
                    // The separator is set only after an entry is appended, so the result never
                    // starts with a comma.
                    sep = ", ";
                }
            }
            return altNames;
        } catch (CertificateParsingException ex) {
            {
                // On a parse failure, the exception message is returned in place of the names so
                // the log line still has content.
                return ex.getMessage();
            }
        }
    }

    /**
     * Re-encodes the legacy certificate and parses the bytes with an X.509 CertificateFactory; an
     * encoding or parsing failure returns null, which logChain reports as a parse error.
     */
    public static java.security.cert.X509Certificate convertCertificate(javax.security.cert.X509Certificate cert) {
        try {
            final byte[] encoded = cert.getEncoded();
            final ByteArrayInputStream bis = new ByteArrayInputStream(encoded);
            final CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            return (java.security.cert.X509Certificate) certFactory.generateCertificate(bis);
        } catch (CertificateEncodingException | CertificateException e) {
            return null;
        }
    }
}
