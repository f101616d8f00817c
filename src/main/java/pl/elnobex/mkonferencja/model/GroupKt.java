/*
 * Holds a user group's id and name and converts it through the nested $serializer, which callers
 * reach via Companion.serializer(), while toString supplies the label text. Unlike the other
 * models here it keeps no seen mask: deserialize starts id at 0 and name at null and overwrites
 * them as elements arrive. serialize always writes both elements.
 */
package pl.elnobex.mkonferencja.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** A user group as stored under "userGroups" in the event's settings (the sync response's userGroups); the groups list offers them in a spinner. */
public final class GroupKt {
    public static final Companion Companion = new Companion();
    public final int id;
    public final String name;

    public GroupKt(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Shown by the spinner's adapter. */
    @Override
    public String toString() {
        // Returns an empty string rather than null when the group has no name.
        return name != null ? name : "";
    }

    public static final class Companion {
        public final KSerializer<GroupKt> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<GroupKt> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both elements are marked optional, so input without "id" or "name" decodes to 0 or
            // null.
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.GroupKt", INSTANCE, 2);
            descriptor.addElement("id", true);
            descriptor.addElement("name", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The id uses the plain int serializer and cannot be null, while the name may be null.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GroupKt deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int id = 0;
            String name = null;
            while (true) {
                // Elements may come in any order, and a missing one keeps its starting value; an
                // index outside 0-1 is rejected by the default case.
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        id = input.decodeIntElement(desc, 0);
                        break;
                    case 1:
                        name = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new GroupKt(id, name);
        }

        @Override
        public void serialize(Encoder encoder, GroupKt value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Both elements are written every time, with no shouldEncodeElementDefault check, so
            // id 0 is written and a nameless group is encoded with an explicit null name.
            output.encodeIntElement(desc, 0, value.id);
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.name);
            output.endStructure(desc);
        }
    }
}
