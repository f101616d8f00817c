/*
 * Writes XML markup as characters to a java.io.Writer, filling in the base serializer's hooks for
 * comments, doctypes, start and end tags, processing instructions and text. Content from a
 * NodeInput is copied in chunks of at most 512 characters into one 1024-character buffer, cleaned
 * or escaped there, and written out. writeChar and writeCharPair reuse the first slots of the same
 * buffer, so its contents do not survive from one write to the next. Every IOException from the
 * writer is rethrown as UncheckedXmlException.
 */
package xml.writer;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import javax.xml.namespace.QName;

import input.NodeInput;
import serialization.SerializerOptions;

public final class WriterSerializer extends XmlSerializerBase {

    public final Writer writer;
    /**
     * This is scratch space shared by chunked content and short writes; chunks use at most 512 of
     * its slots.
     */
    public final char[] buffer = new char[1024];

    public WriterSerializer(XmlWriterContext context, Writer writer) {
        super(context, SerializerOptions.DEFAULT);
        this.writer = writer;
    }

    public final void writeChars(char[] data, int offset, int count) {
        try {
            writer.write(data, offset, count);
        } catch (IOException exception) {
            throw new UncheckedXmlException(exception);
        }
    }

    /**
     * Used for attribute values and namespace URIs inside double quotes: only '<', '&' and '"'
     * become entities, so a"b is written as a&quot;b.
     */
    public final void writeEscapedText(String value) {
        for (int i = 0, n = value.length(); i < n; i += 1) {
            char c = value.charAt(i);
            switch (c) {
            case '<':
                writeString("&lt;");
                break;
            case '&':
                writeString("&amp;");
                break;
            case '"':
                writeString("&quot;");
                break;
            default:
                writeChar(c);
                break;
            }
        }
    }

    /**
     * Double quotes wrap the string unless it contains one, and then single quotes do; the content
     * itself is not escaped, so say "hi" is written as 'say "hi"'.
     */
    public final void writeQuoted(String str) {
        boolean doublequote = !str.contains("\"");

        if (doublequote) {
            writeChar('"');
            writeString(str);
            writeChar('"');
        } else {
            writeChar('\'');
            writeString(str);
            writeChar('\'');
        }
    }

    public final void writeQName(QName name, boolean attribute) {
        String namespace = name.getNamespaceURI();
        // An empty namespace URI writes the bare local name with no prefix.
        if (!namespace.isEmpty()) {
            String prefix = name.getPrefix();
            String uri = (String) prefixToUri.get(prefix);
            // The name's own prefix is kept only while it is bound to exactly this namespace;
            // otherwise the prefix mapped to the namespace is used.
            if (uri == null || !uri.equals(namespace)) {
                prefix = (String) uriToPrefix.get(namespace);
            }

            // In XML an attribute without a prefix is in no namespace, so an attribute whose
            // prefix would be empty gets a generated one.
            if (attribute && prefix.isEmpty()) {
                prefix = generatePrefix(namespace);
            }

            if (!prefix.isEmpty()) {
                writeString(prefix);
                writeChar(':');
            }
        }

        String localName = name.getLocalPart();
        writeString(localName);
    }

    @Override
    public final void writeComment(NodeInput node) {
        writeString("<!--");

        // The node is opened and prepared before its buffer, offset and length are read, and it is
        // closed after the last chunk.
        node.open();
        node.prepare();

        Object data = node.buffer();
        int limit = node.length;

        // For a limit of 1300, the chunks are 0 to 512, 512 to 1024 and 1024 to 1300.
        for (int start = 0, end, count, j, last; start < limit; start = end) {
            if (start + 512 > limit) {
                end = limit;
            } else {
                end = start + 512;
            }

            int offset = node.offset;
            char[] char_array = this.buffer;
            CharArrays.copy(char_array, 0, data, offset + start, end - start);

            // Invalid characters become '?' and the second of two hyphens becomes a space
            boolean hyphen;
            // hyphen is cleared at each chunk start and after any other character, so "a---b"
            // becomes "a- -b".
            for (j = 0, count = end - start, hyphen = false; j < count; j += 1) {
                char c = char_array[j];

                if (invalid(c)) {
                    c = char_array[j] = '?';
                } else if (c == '-') {
                    if (!hyphen) {
                        hyphen = true;
                    } else {
                        c = char_array[j] = ' ';
                        hyphen = false;
                    }
                } else {
                    hyphen = false;
                }

                if (j == char_array.length) {
                    j = 0;
                }
            }

            // A hyphen ending the chunk also becomes a space, so the comment body never ends in
            // '-' just before "-->".
            if (char_array[last = count - 1] == '-') {
                char_array[last] = ' ';
            }

            writeChars(char_array, 0, count);
        }

        node.close();

        writeString("-->");
    }

    @Override
    public final void writeDoctype(String name, String pub, String sys) {
        writeString("<!DOCTYPE ");
        writeString(name);

        // A system id alone gives the SYSTEM form; a public id gives PUBLIC plus the system id;
        // with neither, only the name is written, as in <!DOCTYPE html SYSTEM "a.dtd">.
        if (pub == null && sys != null) {
            writeString(" SYSTEM ");
            writeQuoted(sys);
        } else if (pub != null) {
            writeString(" PUBLIC ");
            writeQuoted(pub);
            writeChar(' ');
            writeQuoted(sys);
        }

        writeChar('>');
        writeString(XmlSerializerBase.NEWLINE);
    }

    @Override
    public final boolean writeStartElement(NodeInput node, ArrayList attributeNames, ArrayList attributeValues) {
        writeChar('<');

        QName name = node.name();
        writeQName(name, false);

        // attributeNames and attributeValues are parallel lists read at the same index.
        for (int i = 0; i < attributeNames.size(); i += 1) {
            QName attributeName = (QName) attributeNames.get(i);
            String attributeValue = (String) attributeValues.get(i);

            writeChar(' ');
            writeQName(attributeName, true);
            writeCharPair('=', '"');
            writeEscapedText(attributeValue);
            writeChar('"');
        }

        // Namespace declarations follow the regular attributes, as xmlns="uri" for an empty prefix
        // or xmlns:prefix="uri" otherwise.
        if (!skipNamespaces) {
            for (startNamespaces(); hasMoreNamespaces(); advanceNamespace()) {
                writeChar(' ');

                String prefix = nextNamespacePrefix();
                String uri = nextNamespaceUri();

                writeString("xmlns");

                if (!prefix.isEmpty()) {
                    writeChar(':');
                    writeString(prefix);
                }

                writeCharPair('=', '"');
                writeEscapedText(uri);
                writeChar('"');
            }
        }

        // true means the element was written self-closing as "/>" because it is empty and has no
        // children; false leaves the tag open with ">".
        if (!node.isEmpty() || node.hasChildren()) {
            writeChar('>');
            return false;
        } else {
            writeCharPair('/', '>');
            return true;
        }
    }

    @Override
    public final void writeEndElement(NodeInput node) {
        writeCharPair('<', '/');
        QName name = node.name();
        writeQName(name, false);
        writeChar('>');
    }

    @Override
    public final void writeProcessingInstruction(NodeInput node) {
        writeString("<?");

        QName name = node.name();
        String localName = name.getLocalPart();
        writeString(localName);

        node.open();
        node.prepare();

        // Data, when present, is separated from the target name by one space.
        if (node.hasContent()) {
            writeChar(' ');

            Object data = node.buffer();
            int limit = node.length;

            for (int i = 0, j, m, count; i < limit; i = j) {
                if (i + 512 > limit) {
                    j = limit;
                } else {
                    j = i + 512;
                }

                char[] char_array = this.buffer;
                CharArrays.copy(char_array, 0, data, node.offset + i, j - i);

                // Invalid characters become '?' and a '>' directly after '?' becomes a space
                boolean n;
                char p;
                // n records whether the previous character was '?', so "a?>b" becomes "a? b"; the
                // continue skips the reset below so that n stays set.
                for (count = j - i, m = 0, n = false; m < count; ++m) {
                    p = char_array[m];

                    if (invalid(p)) {
                        char_array[m] = p = '?';
                    }

                    switch (p) {
                    case '>':
                        if (n) {
                            char_array[m] = p = ' ';
                        }
                        break;
                    case '?':
                        n = true;
                        continue;
                    default:
                        break;
                    }

                    n = false;
                }

                writeChars(char_array, 0, count);
            }
        }

        node.close();

        writeString("?>");
    }

    /**
     * The underlying writer is not flushed here.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final void writeText(NodeInput node) {
        // Unlike comments and processing instructions, text reads its buffer, offset and length
        // without calling open or prepare.
        Object data = node.buffer();
        int limit = node.length;

        for (int start = 0, end, count, i, j; start < limit; start = end) {
            end = Math.min(start + 512, limit);

            int offset = node.offset;
            char[] char_array = this.buffer;
            count = end - start;
            CharArrays.copy(char_array, 0, data, offset + start, count);

            // i marks the start of the run not yet written. Each '&' or '<' writes that run and
            // then its entity. For example, "a<b" writes "a", then "&lt;", then "b" after the
            // loop.
            for (i = 0, j = 0; j < count; j += 1) {
                switch (char_array[j]) {
                case '&':
                    writeChars(char_array, i, j - i);
                    i = j + 1;
                    writeString("&amp;");
                    break;
                case '<':
                    writeChars(char_array, i, j - i);
                    i = j + 1;
                    writeString("&lt;");
                    break;
                default:
                    break;
                }
            }

            // This writes the run after the last entity, or the whole chunk if it had none.
            writeChars(char_array, i, count - i);
        }
    }

    /**
     * Single and paired characters go through slots 0 and 1 of the shared buffer, overwriting any
     * chunk data held there.
     */
    public final void writeChar(char value) {
        try {
            char[] char_array;
            (char_array = this.buffer)[0] = value;
            writer.write(char_array, 0, 1);
        } catch (IOException exception) {
            throw new UncheckedXmlException(exception);
        }
    }

    public final void writeCharPair(char first, char second) {
        try {
            char[] char_array;
            (char_array = this.buffer)[0] = first;
            char_array[1] = second;
            writer.write(char_array, 0, 2);
        } catch (IOException exception) {
            throw new UncheckedXmlException(exception);
        }
    }

    /**
     * Strings go to the writer unescaped; where escaping is done, writeEscapedText and writeText
     * do it.
     */
    public final void writeString(String value)  {
        try {
            writer.write(value);
        } catch (IOException exception) {
            throw new UncheckedXmlException(exception);
        }
    }

}
