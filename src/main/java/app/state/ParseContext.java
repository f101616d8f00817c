/*
 * Mutable holder of parse state with only public fields: the config and source reader, several
 * option flags, loader and options objects, a visited set and a link to a parent ParseContext.
 */
package app.state;

import parser.ParseConfig;
import parser.SourceReader;

import java.util.HashSet;

import org.apache.xmlbeans.impl.schema.d_2;
import org.apache.xmlbeans.impl.schema.w_2;

public final class ParseContext {

    public ParseConfig config;
    public SourceReader reader;
    public boolean strict;
    public boolean verbose;
    public boolean ignoreComments;
    public boolean validate;
    public boolean loaded;
    public boolean closed;
    public w_2 options;
    public boolean failed;
    public d_2 loader;
    public HashSet visited;
    public ParseContext parent;
}
