/*
 * Keeps the whole user configuration as an org.json object and bridges it to kotlinx.serialization
 * by copying through JSON text. deserialize needs a JsonDecoder: it reads the entire element,
 * prints it to text and parses that with org.json. serialize does the reverse through
 * Json.Default. The descriptor declares no elements, so the serializer never maps individual
 * fields; every key is carried over as part of the text.
 */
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
 * store and reload it whole, so it keeps the JSON object as it came; user gives its "user" part.
 */
public final class UserResponse {
    /**
     * Starts as an empty object so getUser works before any decode; deserialize replaces it
     * wholesale.
     */
    public org.json.JSONObject data = new org.json.JSONObject();

    /** The "user" object of the configuration, or null when it has none. */
    public UserKt getUser() {
        org.json.JSONObject user = data.optJSONObject("user");
        // Each call wraps the same nested object, so edits made through UserKt change data in
        // place.
        return user == null ? null : new UserKt(user);
    }

    public static final Companion Companion = new Companion();

    /** The serializer, as Kotlin callers reach it. */
    public static KSerializer<UserResponse> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer<UserResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<UserResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Zero elements, so the structure stays opaque to the serializer.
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
            UserResponse response = new UserResponse();
            try {
                // The cast throws ClassCastException for a non-JSON format. The element is turned
                // into text and parsed again, so data is built fresh from the decoded tree.
                response.data = new org.json.JSONObject(((kotlinx.serialization.json.JsonDecoder) decoder).decodeJsonElement().toString());
            } catch (org.json.JSONException e) {
                // Parse failures are rethrown as SerializationException, so callers see the
                // library's own exception type.
                throw new kotlinx.serialization.SerializationException(e.getMessage());
            }
            return response;
        }

        @Override
        public void serialize(Encoder encoder, UserResponse value) {
            ((kotlinx.serialization.json.JsonEncoder) encoder).encodeJsonElement(
                    kotlinx.serialization.json.Json.Default.parseToJsonElement(value.data.toString()));
        }
    }
}
