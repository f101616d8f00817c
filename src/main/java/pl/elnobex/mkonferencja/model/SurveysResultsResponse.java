/*
 * Wraps the list of SurveysItem returned for survey results and gives kotlinx.serialization a
 * serializer for it. The single optional element, surveys, is decoded through an
 * ArrayListSerializer of SurveysItem.$serializer, so each survey in turn goes through that class's
 * own element loop. A response with no surveys key yields a null list rather than an empty one. A
 * null list is written only when the format asks for defaults.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The surveys with results, as surveys-results.json returns them.
 */
public final class SurveysResultsResponse {
    public static final Companion Companion = new Companion();
    /**
     * Raw list of SurveysItem; null when the key was absent or explicitly null.
     */
    public final List surveys;

    public SurveysResultsResponse(List surveys) {
        this.surveys = surveys;
    }

    /** Used by the serializer: a clear bit in seen leaves that element at its default. */
    public SurveysResultsResponse(int seen, List surveys) {
        // Only bit 1 counts: seen = 0 leaves surveys null even if a list was passed in.
        this.surveys = (seen & 1) == 0 ? null : surveys;
    }

    public static final class Companion {
        public final KSerializer<SurveysResultsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SurveysResultsResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 1 matches the single addElement below, and the name is the JSON
            // key.
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.SurveysResultsResponse", INSTANCE, 1);
            descriptor.addElement("surveys", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer(SurveysItem.$serializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SurveysResultsResponse deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            List surveys = null;
            int seen = 0;
            // Reads until DECODE_DONE; any index other than 0 throws UnknownFieldException.
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        surveys = (List) input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer(SurveysItem.$serializer.INSTANCE), surveys);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new SurveysResultsResponse(seen, surveys);
        }

        @Override
        public void serialize(Encoder encoder, SurveysResultsResponse value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // For a null list the key is left out entirely unless the encoder writes defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || value.surveys != null) {
                output.encodeNullableSerializableElement(desc, 0, new ArrayListSerializer(SurveysItem.$serializer.INSTANCE), value.surveys);
            }
            output.endStructure(desc);
        }
    }
}
