/*
 * Wraps the list of answer rows for one question result and converts it through the nested
 * $serializer, which callers reach via Companion.serializer(). The single optional element
 * "results" is decoded as an ArrayList whose items go through AnswerItem.$serializer, so each row
 * follows AnswerItem's own rules for missing keys and defaults. A one-bit seen mask tells the
 * constructor whether the key was present; when it is absent, results stays null rather than
 * becoming an empty list.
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
 * The results of one survey question, as survey/<id>/results.json returns them.
 */
public final class QuestionResultResponse {
    public static final Companion Companion = new Companion();
    /**
     * A raw List: when decoded its elements are AnswerItem instances, and it is null when the
     * input lacks "results".
     */
    public final List results;

    public QuestionResultResponse(List results) {
        this.results = results;
    }

    /** Used by the serializer: a clear bit in seen leaves that element at its default. */
    public QuestionResultResponse(int seen, List results) {
        this.results = (seen & 1) == 0 ? null : results;
    }

    public static final class Companion {
        public final KSerializer<QuestionResultResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<QuestionResultResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.QuestionResultResponse", INSTANCE, 1);
            descriptor.addElement("results", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Only the list as a whole is wrapped as nullable; its items use AnswerItem's
            // serializer directly.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer(AnswerItem.$serializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public QuestionResultResponse deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            List results = null;
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        // Bit 1 is set whenever the key is present, so the constructor keeps
                        // whatever was decoded, whether an empty list or an explicit null.
                        results = (List) input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer(AnswerItem.$serializer.INSTANCE), results);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new QuestionResultResponse(seen, results);
        }

        @Override
        public void serialize(Encoder encoder, QuestionResultResponse value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // With defaults off, a null results is left out and decodes back to null; an empty
            // list is still written, because only null counts as the default.
            if (output.shouldEncodeElementDefault(desc, 0) || value.results != null) {
                output.encodeNullableSerializableElement(desc, 0, new ArrayListSerializer(AnswerItem.$serializer.INSTANCE), value.results);
            }
            output.endStructure(desc);
        }
    }
}
