// Stand-in for commons-compress's ExtraFieldParsingBehavior, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package org.apache.commons.compress.archivers.zip;

public interface g_2 {
    b0_2 a(b0_2 field, byte[] data, int offset, int length, boolean local) throws java.util.zip.ZipException;

    b0_2 b(int headerId, int claimedLength, byte[] data, int offset, boolean local) throws java.util.zip.ZipException;

    b0_2 c(o0_2 headerId) throws java.util.zip.ZipException;
}
