/*
 * Carries a response with two elements, a nullable code and a nullable list of ints, together with
 * a kotlinx.serialization serializer for it. deserialize reads elements in whatever order the
 * input gives, records the ones it saw in a bit mask, and hands the mask to the three-argument
 * constructor, which leaves any unseen element null. serialize writes an element only when it is
 * non-null or the format asks for defaults, so a missing element and a null one decode the same
 * way.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The result of a seat booking or cancellation: the status code (200 on success) and the
 * ids of the agenda items the user is now registered for.
 */
public final class AgendaRegisterResponse {
    /**
     * Both this and the static serializer() return the single $serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final Integer code;
    public final List agendaItems;

    public AgendaRegisterResponse(Integer code, List agendaItems) {
        this.code = code;
        this.agendaItems = agendaItems;
    }

    /** Used by the serializer: a clear bit in seen leaves that element at its default. */
    public AgendaRegisterResponse(int seen, Integer code, List agendaItems) {
        // For example, seen = 1 (only "code" read) keeps code and sets agendaItems to null even if
        // a list was passed in.
        this.code = (seen & 1) == 0 ? null : code;
        this.agendaItems = (seen & 2) == 0 ? null : agendaItems;
    }

    public static KSerializer<AgendaRegisterResponse> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer<AgendaRegisterResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AgendaRegisterResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor carries the class's serial name and two elements. Marking both
            // optional lets input that lacks either one still decode.
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.AgendaRegisterResponse", INSTANCE, 2);
            descriptor.addElement("code", true);
            descriptor.addElement("agendaItems", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match element indices 0 (code) and 1 (agendaItems), and each may be
            // null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer(IntSerializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AgendaRegisterResponse deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Integer code = null;
            List agendaItems = null;
            // Bit 1 marks code and bit 2 marks agendaItems, matching the constructor's checks.
            int seen = 0;
            while (true) {
                // Indices come in input order until DECODE_DONE. If an element repeats, its
                // earlier value is passed as the old value.
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        code = (Integer) input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, code);
                        seen |= 1;
                        break;
                    case 1:
                        agendaItems = (List) input.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer(IntSerializer.INSTANCE), agendaItems);
                        seen |= 2;
                        break;
                    default:
                        // Only indices 0 and 1 exist; any other index the decoder reports ends
                        // decoding with this exception.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed after the last element is read and before the object is
            // built.
            input.endStructure(desc);
            return new AgendaRegisterResponse(seen, code, agendaItems);
        }

        @Override
        public void serialize(Encoder encoder, AgendaRegisterResponse value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // When the format does not encode defaults, a null code is omitted entirely. A code of
            // 200 is always written.
            if (output.shouldEncodeElementDefault(desc, 0) || value.code != null) {
                output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value.code);
            }
            // The list follows the same rule: it is written when non-null, or when defaults are
            // requested.
            if (output.shouldEncodeElementDefault(desc, 1) || value.agendaItems != null) {
                output.encodeNullableSerializableElement(desc, 1, new ArrayListSerializer(IntSerializer.INSTANCE), value.agendaItems);
            }
            output.endStructure(desc);
        }
    }
}
