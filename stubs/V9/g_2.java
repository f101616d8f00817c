// kotlinx.serialization.descriptors.StructureKind
package V9;

import kotlinx.serialization.descriptors.StructureKind;

public final class g_2 {
    public static final StructureKind b = StructureKind.CLASS.INSTANCE;
    public static final StructureKind c = StructureKind.LIST.INSTANCE;
    public static final StructureKind e = StructureKind.OBJECT.INSTANCE;

    private g_2() {
    }
}
