package pl.elnobex.mkonferencja.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The stored user configuration ("userConfData" of the conference's config store). Its callers
 * only store and reload it whole, so it declares no elements.
 */
public final class UserResponse {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<UserResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<UserResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.UserResponse", INSTANCE, 0);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public UserResponse deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int index = input.decodeElementIndex(descriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                throw new UnknownFieldException(index);
            }
            input.endStructure(descriptor);
            return new UserResponse();
        }

        @Override
        public void serialize(Encoder encoder, UserResponse value) {
            encoder.beginStructure(descriptor).endStructure(descriptor);
        }
    }
}
