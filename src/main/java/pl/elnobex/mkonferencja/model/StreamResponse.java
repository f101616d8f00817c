/*
 * Wraps the list of stream items that arrives under the key "stream_items" so
 * kotlinx.serialization can read and write it. The nested $serializer decodes that single element
 * with a lazily created list serializer and records whether it appeared in a one-bit mask. The
 * mask constructor then stores the list, or null when the key was missing. On output a null list
 * is left out unless the format asks for defaults.
 */
package pl.elnobex.mkonferencja.model;

import app.dispatch2.ServiceFactory;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import com.bumptech.glide.d_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class StreamResponse {
    public static final Companion Companion = new Companion();

    /**
     * Single slot whose value, created on first use, is the serializer for streamItems.
     * deserialize, serialize and childSerializers all read it from here.
     */
    public static final Lazy[] serializers;

    public final List streamItems;

    static {
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(29))};
    }

    // Used by the serializer; a clear bit in seen leaves the list null.
    public StreamResponse(int seen, List list) {
        // Bit 0x1 marks that "stream_items" was decoded. Without it the field is null, so callers
        // must handle a missing list.
        if ((seen & 0x1) == 0) {
            this.streamItems = null;
        } else {
            this.streamItems = list;
        }
    }

    /**
     * Equal only to another StreamResponse whose streamItems matches by List equality, or when
     * both lists are null.
     */
    public boolean equals(Object stringBuilder) {
        if (this == stringBuilder)
            return true;
        if (!(stringBuilder instanceof StreamResponse))
            return false;

        if (!Intrinsics.areEqual(this.streamItems, ((StreamResponse) stringBuilder).streamItems))
            return false;

        return true;
    }

    public int hashCode() {
        // A null list hashes to 0, in line with equals treating two null lists as equal.
        return this.streamItems == null ? 0 : this.streamItems.hashCode();
    }

    public String toString() {
        StringBuilder stringUtil = new StringBuilder("StreamResponse(streamItems=");
        stringUtil.append(this.streamItems);
        stringUtil.append(")");

        return stringUtil.toString();
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.StreamResponse", INSTANCE, 1);
            // The serial name is "stream_items", not the Java field name. Input must use that key,
            // and output writes it.
            builder.addElement("stream_items", true);
            descriptor = builder;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Wraps the lazily created list serializer with d_2.r, in line with the element being
            // decoded via decodeNullableSerializableElement.
            return new KSerializer[]{d_2.r((KSerializer) StreamResponse.serializers[0].getValue())};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (StreamResponse) o);
        }

        @Override
        public StreamResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor SerialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(SerialDescriptor);
            int k = 1;
            List streamItems = null;
            int i = 0;
            Lazy[] lazySerializers = StreamResponse.serializers;
            // Reads elements until the decoder returns -1. Index 0 is the only known element; any
            // other index throws UnknownFieldException.
            while (k != 0) {
                int index = input.decodeElementIndex(SerialDescriptor);
                switch (index) {
                    case -1:
                        k = 0;
                        break;
                    case 0:
                        // The current list is passed as the previous value, and the local takes
                        // whatever the decoder returns; the mask bit is then set.
                        streamItems = (List) input.decodeNullableSerializableElement(SerialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), streamItems);

                        i |= 0x1;
                        break;

                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(SerialDescriptor);

            return new StreamResponse(i, streamItems);
        }

        public void serialize(Encoder encoder, StreamResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            List streamItems = value.streamItems;
            SerialDescriptor SerialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(SerialDescriptor);
            Lazy[] lazySerializers = StreamResponse.serializers;

            // A null list matches the default the mask constructor restores, so it is skipped
            // unless defaults are requested. A non-null list, even an empty one, is always
            // written.
            if (output.shouldEncodeElementDefault(SerialDescriptor, 0) || streamItems != null) {
                output.encodeNullableSerializableElement(SerialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), streamItems);
            }

            output.endStructure(SerialDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
