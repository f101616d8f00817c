// Stand-in for commons-compress's ZipShort, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package org.apache.commons.compress.archivers.zip;

public class o0_2 {
}
