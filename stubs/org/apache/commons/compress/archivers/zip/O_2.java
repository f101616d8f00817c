// Stand-in for commons-compress's ZipArchiveEntry with its private extra field factory, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package org.apache.commons.compress.archivers.zip;

import java.util.function.Function;

public class O_2 {
    public Function<o0_2, Object> extraFieldFactory;
}
