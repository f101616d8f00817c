/*
 * Builds a DOM document each time get is called. It asks the serializer for a writer context,
 * pushes a state built from the builder's owner, sets a root element made from the stored name and
 * namespace, and runs the serializer over the builder. It then returns the document. A
 * SerializationException from that run is rethrown as an XmlSerializationException that carries a
 * read-only copy of the error list.
 */
package xml.writer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

import serialization.SerializationException;
import serialization.XmlSerializationException;

public final class DocumentSupplier implements Supplier {

    public final XmlSerializer context;
    public final String name;
    public final String namespace;
    public final DocumentType doctype;

    public DocumentSupplier(
            XmlSerializer context,
            String name,
            String namespace,
            DocumentType doctype) {
        this.context = context;
        this.name = name;
        this.namespace = namespace;
        this.doctype = doctype;
    }

    @Override
    public Object get() {
        String namespace = this.namespace;
        String name = this.name;
        // The name and namespace are checked before any builder state is created.
        DomUtil.validateNames(namespace, name, false);

        XmlSerializer context = this.context;
        XmlWriterContext builder = context.createWriterContext();

        // The state is pushed first so that current() on the next line yields the Document that
        // get returns; the root element is set on it afterwards.
        builder.push(XmlWriterContext.createState(builder.owner, false), 0);

        Document document = (Document) builder.current();
        builder.beginNode();

        builder.setRoot(context.createElement(name, namespace));

        DocumentType doctype = this.doctype;
        if (doctype != null) {
            throw new RuntimeException("Not impl");
        }

        builder.setValidating(false);
        try {
            XmlSerializer.serialize(builder, null, null);
        } catch (SerializationException exception) {
            XmlSerializationException thrown = new XmlSerializationException(
                    exception.getMessage(),
                    exception.getCause()
            );
            // The copy wrapped read-only keeps later changes to the original list from showing
            // through the thrown exception; a null list leaves errors unset.
            List errors = exception.errors;
            if (errors != null) {
                thrown.errors = Collections.unmodifiableList(
                        new ArrayList<>(errors));
            }
            throw thrown;
        }

        // end runs only on the success path, because the catch branch always throws before
        // reaching it.
        builder.end();

        return document;
    }
}
