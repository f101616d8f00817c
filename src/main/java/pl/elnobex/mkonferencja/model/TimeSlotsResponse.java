/*
 * Holds the list of booked slot start times and gives kotlinx.serialization a serializer for it.
 * The single optional element, timeSlots, is an ArrayList of Integer, decoded element by element
 * through IntSerializer. An absent key leaves the list null, so callers must handle null as well
 * as empty. On output the key is written for a null list only when the format encodes defaults.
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
 * The time slots (start times in seconds) already booked for a participant, as
 * meeting/slots/get-booked.json returns them.
 */
public final class TimeSlotsResponse {
    public static final Companion Companion = new Companion();
    /**
     * Raw list of boxed Integer start times in seconds; null when the key was absent or null.
     */
    public final List timeSlots;

    public TimeSlotsResponse(List timeSlots) {
        this.timeSlots = timeSlots;
    }

    /** Used by the serializer: a clear bit in seen leaves that element at its default. */
    public TimeSlotsResponse(int seen, List timeSlots) {
        // Bit 1 marks timeSlots as seen; seen = 0 gives null whatever list is passed.
        this.timeSlots = (seen & 1) == 0 ? null : timeSlots;
    }

    public static final class Companion {
        public final KSerializer<TimeSlotsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TimeSlotsResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 1 matches the one addElement, and timeSlots is the exact JSON key.
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.TimeSlotsResponse", INSTANCE, 1);
            descriptor.addElement("timeSlots", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Nullable wrapper so an explicit null in JSON decodes instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer(IntSerializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public TimeSlotsResponse deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            List timeSlots = null;
            int seen = 0;
            // A repeated timeSlots key replaces the list, with the earlier value passed as the old
            // value.
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        timeSlots = (List) input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer(IntSerializer.INSTANCE), timeSlots);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new TimeSlotsResponse(seen, timeSlots);
        }

        @Override
        public void serialize(Encoder encoder, TimeSlotsResponse value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // A non-null list, even an empty one, is always written.
            if (output.shouldEncodeElementDefault(desc, 0) || value.timeSlots != null) {
                output.encodeNullableSerializableElement(desc, 0, new ArrayListSerializer(IntSerializer.INSTANCE), value.timeSlots);
            }
            output.endStructure(desc);
        }
    }
}
