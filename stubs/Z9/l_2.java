// kotlinx.serialization.json.internal.JsonPath.Tombstone (private there): marks a path slot with no key
package Z9;

public final class l_2 {
    public static final Object a = new Object();

    private l_2() {
    }
}
