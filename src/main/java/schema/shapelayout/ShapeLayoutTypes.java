/*
 * Exposes the XMLBeans document factory for the shape-layout document type, tied to the POI OOXML
 * type system by the schema type name given.
 */
package schema.shapelayout;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.impl.schema.DocumentFactory;

import xmlschema.SchemaObject;

public interface ShapeLayoutTypes extends SchemaObject {
    DocumentFactory shapeLayoutType = new DocumentFactory(TypeSystemHolder.typeSystem,
            "shapelayoutebb0doctype");
}
