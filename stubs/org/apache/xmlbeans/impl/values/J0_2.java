// Stand-in for XMLBeans' XmlObjectBase, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package org.apache.xmlbeans.impl.values;

public class J0_2 {
    public Object newCursor() {
        throw new UnsupportedOperationException();
    }
}
