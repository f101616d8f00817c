/*
 * A marker type for a shape-layout schema object; it adds nothing to SchemaObject.
 */
package schema.shapelayout;

import xmlschema.SchemaObject;

public interface ShapeLayoutContract extends SchemaObject {
}
