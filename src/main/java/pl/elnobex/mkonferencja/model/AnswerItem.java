/*
 * Holds one answer row of a question result and converts it to and from a kotlinx.serialization
 * format through the nested $serializer, which callers reach via Companion.serializer(). The
 * descriptor lists four optional elements in a fixed index order, and childSerializers,
 * deserialize and serialize all share that order. Decoding fills a local for each index the input
 * reports and records it in a seen bitmask, then hands both to the mask-taking constructor, so a
 * missing key gives null or 0. Encoding writes an element only when it differs from that default
 * or when the format asks for defaults.
 */
package pl.elnobex.mkonferencja.model;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;

/**
 * One answer of a survey question result: its text, its result as text, its share in percent
 * and its bar colour (hex, with or without '#').
 */
public final class AnswerItem {
    /**
     * The single Companion exposes serializer(), which returns the shared $serializer instance
     * used to hand AnswerItem to a format.
     */
    public static final Companion Companion = new Companion();
    public final String title;
    public final String value;
    public final int progress;
    public final String color;

    public AnswerItem(String title, String value, int progress, String color) {
        this.title = title;
        this.value = value;
        this.progress = progress;
        this.color = color;
    }

    /** Used by the serializer: a clear bit in seen leaves that element at its default. */
    public AnswerItem(int seen, String title, String value, int progress, String color) {
        // Each field keeps its decoded value only when its bit is set: title 1, value 2, progress
        // 4, color 8. For decoded input {"title":"Yes","progress":40}, seen is 1|4 = 5, so value
        // and color become null and progress keeps 40.
        this.title = (seen & 1) == 0 ? null : title;
        this.value = (seen & 2) == 0 ? null : value;
        this.progress = (seen & 4) == 0 ? 0 : progress;
        this.color = (seen & 8) == 0 ? null : color;
    }

    public static final class Companion {
        public final KSerializer<AnswerItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AnswerItem> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element indexes 0-3 follow the order of these addElement calls, and
            // childSerializers, the switch in deserialize and the bits in seen all rely on that
            // order. The true flag marks each element optional, so a missing key is not an error.
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.AnswerItem", INSTANCE, 4);
            descriptor.addElement("title", true);
            descriptor.addElement("value", true);
            descriptor.addElement("progress", true);
            descriptor.addElement("color", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Progress uses the plain int serializer because it cannot be null, while the three
            // strings are wrapped as nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AnswerItem deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String title = null;
            String value = null;
            int progress = 0;
            String color = null;
            int seen = 0;
            while (true) {
                // Reads element indexes in whatever order the input gives them until DECODE_DONE,
                // and a repeated index simply overwrites the earlier local.
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        title = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                        seen |= 1;
                        break;
                    case 1:
                        value = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value);
                        seen |= 2;
                        break;
                    case 2:
                        progress = input.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        color = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, color);
                        seen |= 8;
                        break;
                    // Any index outside 0-3 is rejected here.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new AnswerItem(seen, title, value, progress, color);
        }

        @Override
        public void serialize(Encoder encoder, AnswerItem value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // An element is written only when the format asks for defaults or the value differs
            // from its default, which is null for the strings and 0 for progress. With defaults
            // off, an item with progress 0 has no "progress" key, and decoding it gives 0 again.
            if (output.shouldEncodeElementDefault(desc, 0) || value.title != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.title);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.value != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.value);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.progress != 0) {
                output.encodeIntElement(desc, 2, value.progress);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.color != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.color);
            }
            output.endStructure(desc);
        }
    }
}
