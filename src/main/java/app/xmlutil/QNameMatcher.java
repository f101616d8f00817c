/*
 * Matches XML qualified names against a target QName and derives a flags value from two namespace
 * settings at construction. matches compares the local part and namespace by exact string
 * equality, except that an empty target local part acts as a wildcard. matches reads only qname;
 * the two boolean settings feed flags alone. The link fields next, previous and other start as
 * null, and lenient starts as false.
 */
package app.xmlutil;

import javax.xml.namespace.QName;

public final class QNameMatcher {
    public QNameMatcher next;
    public QNameMatcher previous;
    public boolean lenient;
    public QNameMatcher other;
    public final QName qname;
    public final boolean matchAnyNamespace;
    public final boolean matchEmptyNamespace;
    public final int flags;

    public QNameMatcher(boolean matchAnyNamespace, boolean matchEmptyNamespace, QName qname) {
        this.qname = qname;
        this.matchAnyNamespace = matchAnyNamespace;
        this.matchEmptyNamespace = matchEmptyNamespace;
        int f;
        // Worked values: any=false with empty=true gives 0, then 0|4 = 4; any=true with empty=true
        // gives 2|4 = 6; empty=false gives 2 whatever any is.
        if (!matchAnyNamespace && matchEmptyNamespace) {
            f = 0;
        } else {
            f = 2;
        }
        flags = matchEmptyNamespace ? f | 4 : f;
    }

    public final boolean matches(QName qname) {
        final QName goal = this.qname;
        String goalLocal = goal.getLocalPart();
        String qnLocal = qname.getLocalPart();
        int len = goalLocal.length();
        if (len == 0) {
            // an empty local part matches any name, limited to the goal's namespace when that is set
            final String namespaceURI = goal.getNamespaceURI();
            return namespaceURI.isEmpty() || namespaceURI.equals(qname.getNamespaceURI());
        }
        // Length checks are cheap early exits; {urn:a}item against {urn:a}items fails here on 4
        // versus 5.
        if (len != qnLocal.length()) {
            return false;
        }
        String goalNS = goal.getNamespaceURI();
        String qnNS = qname.getNamespaceURI();
        if (goalNS.length() != qnNS.length()) {
            return false;
        }
        // Only names equal in both local part and namespace URI match; the prefix takes no part in
        // the comparison.
        return goalLocal.equals(qnLocal) && goalNS.equals(qnNS);
    }
}
