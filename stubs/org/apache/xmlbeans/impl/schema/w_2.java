// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package org.apache.xmlbeans.impl.schema;

public class w_2 {

    public w_2() {
    }

    public w_2(Object a0) {
    }

    public w_2(int a0, boolean a1) {
    }
}
