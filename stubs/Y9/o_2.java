// kotlinx.serialization.json.JsonLiteralSerializer (not public: its descriptor is element 2 of JsonElement's)
package Y9;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializer;

public final class o_2 {
    public static final SerialDescriptor b = JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);

    private o_2() {
    }
}
