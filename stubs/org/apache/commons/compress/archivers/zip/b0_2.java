// Stand-in for commons-compress's ZipExtraField, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package org.apache.commons.compress.archivers.zip;

public class b0_2 {
}
