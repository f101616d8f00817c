/*
 * Holds one city game point and converts it to and from a kotlinx.serialization format through the
 * nested $serializer, which callers reach via Companion.serializer(). Its five elements are all
 * optional and nullable, and their index order in the descriptor drives childSerializers, the
 * decode switch and the seen bitmask alike. Decoding collects each reported element into a local,
 * sets its bit, and builds the point with the mask-taking constructor, so an absent element stays
 * null. Encoding skips any null element unless the format asks for defaults.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A point of the city game, read from the scanned code: title, description, image and the
 * optional position.
 */
public final class CityGamePoint {
    /**
     * The single Companion returns the shared $serializer instance, used wherever a serializer for
     * CityGamePoint is needed.
     */
    public static final Companion Companion = new Companion();
    public final String title;
    public final String description;
    public final String imageUrl;
    /**
     * The coordinates are boxed, so a point without a position keeps null rather than 0.0.
     */
    public final Double latitude;
    public final Double longitude;

    public CityGamePoint(String title, String description, String imageUrl, Double latitude, Double longitude) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Used by the serializer: a clear bit in seen leaves that element at its default. */
    public CityGamePoint(int seen, String title, String description, String imageUrl, Double latitude, Double longitude) {
        // The bits are title 1, description 2, imageUrl 4, latitude 8, longitude 16. For decoded
        // input {"title":"A","latitude":52.2,"longitude":21.0}, seen is 1|8|16 = 25, so
        // description and imageUrl stay null.
        this.title = (seen & 1) == 0 ? null : title;
        this.description = (seen & 2) == 0 ? null : description;
        this.imageUrl = (seen & 4) == 0 ? null : imageUrl;
        this.latitude = (seen & 8) == 0 ? null : latitude;
        this.longitude = (seen & 16) == 0 ? null : longitude;
    }

    public static final class Companion {
        public final KSerializer<CityGamePoint> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CityGamePoint> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 5 must match the addElement calls below, and their order fixes
            // indexes 0-4 for the switch and the bit values. Every element is marked optional, so
            // input may leave out any of them, including the whole position.
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.CityGamePoint", INSTANCE, 5);
            descriptor.addElement("title", true);
            descriptor.addElement("description", true);
            descriptor.addElement("imageUrl", true);
            descriptor.addElement("latitude", true);
            descriptor.addElement("longitude", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // All five children are nullable, with the coordinates going through DoubleSerializer,
            // so an explicit null in the input is accepted for any element.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CityGamePoint deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String title = null;
            String description = null;
            String imageUrl = null;
            Double latitude = null;
            Double longitude = null;
            int seen = 0;
            while (true) {
                // Indexes arrive in input order, not descriptor order, until DECODE_DONE ends the
                // loop; a repeated index overwrites the earlier local.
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
                        description = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, description);
                        seen |= 2;
                        break;
                    case 2:
                        imageUrl = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, imageUrl);
                        seen |= 4;
                        break;
                    case 3:
                        latitude = (Double) input.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, latitude);
                        seen |= 8;
                        break;
                    case 4:
                        longitude = (Double) input.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, longitude);
                        seen |= 16;
                        break;
                    // Any index outside 0-4 is rejected here.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure closes the structure that beginStructure opened, and only after that is
            // the point built from the locals and the mask.
            input.endStructure(desc);
            return new CityGamePoint(seen, title, description, imageUrl, latitude, longitude);
        }

        @Override
        public void serialize(Encoder encoder, CityGamePoint value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Each element is written only when the format asks for defaults or the value is not
            // null, so with defaults off a point without a description has no "description" key.
            if (output.shouldEncodeElementDefault(desc, 0) || value.title != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.title);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.description != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.description);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.imageUrl != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.imageUrl);
            }
            // The coordinates follow the same rule: a null latitude or longitude is left out
            // unless the format encodes defaults, in which case an explicit null is written.
            if (output.shouldEncodeElementDefault(desc, 3) || value.latitude != null) {
                output.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, value.latitude);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.longitude != null) {
                output.encodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, value.longitude);
            }
            output.endStructure(desc);
        }
    }
}
