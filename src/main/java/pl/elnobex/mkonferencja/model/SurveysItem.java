/*
 * Carries one survey with results between the JSON decoder and the results screens. The
 * $serializer reads and writes four optional elements: id, title, description and questions. A
 * missing key leaves its default, and an element still at its default is dropped on output unless
 * the format asks for defaults. The Parcelable side writes id, title, description, then a question
 * count (or -1) and each QuestionsItem's own parcel form. CREATOR reads these back in the same
 * order and rebuilds every question inline, so writeToParcel, CREATOR and QuestionsItem's parcel
 * layout must change together.
 */
package pl.elnobex.mkonferencja.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;

/**
 * A survey with results and its questions, as surveys-results.json lists it. Passed to the
 * results screens as a Parcelable extra.
 */
public final class SurveysItem implements Parcelable {
    public static final Companion Companion = new Companion();
    public final int id;
    public final String title;
    public final String description;
    /**
     * Raw List of QuestionsItem; null when the JSON had no questions key or the parcel carried a
     * negative count.
     */
    public final List questions;

    public SurveysItem(int id, String title, String description, List questions) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.questions = questions;
    }

    /** Used by the serializer: a clear bit in seen leaves that element at its default. */
    public SurveysItem(int seen, int id, String title, String description, List questions) {
        // Bits 1, 2, 4 and 8 match elements 0 to 3 in descriptor order. For example, seen = 5
        // (1|4) keeps id and description and leaves title and questions null.
        this.id = (seen & 1) == 0 ? 0 : id;
        this.title = (seen & 2) == 0 ? null : title;
        this.description = (seen & 4) == 0 ? null : description;
        this.questions = (seen & 8) == 0 ? null : questions;
    }

    public static final Parcelable.Creator<SurveysItem> CREATOR = new Parcelable.Creator<SurveysItem>() {
        @Override
        public SurveysItem createFromParcel(Parcel parcel) {
            int id = parcel.readInt();
            String title = parcel.readString();
            String description = parcel.readString();
            int count = parcel.readInt();
            // Any negative count, including the -1 marker from writeToParcel, leaves the list null
            // rather than empty.
            ArrayList questions = null;
            if (count >= 0) {
                questions = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    // QuestionsItem writes question, guid, id in that order.
                    String question = parcel.readString();
                    String guid = parcel.readString();
                    // The id is read last but passed first to the constructor, so the argument
                    // order differs from the read order; swapping the reads would scramble the
                    // fields.
                    questions.add(new QuestionsItem(parcel.readInt(), question, guid));
                }
            }
            return new SurveysItem(id, title, description, questions);
        }

        @Override
        public SurveysItem[] newArray(int size) {
            return new SurveysItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        // -1 stands for a null list.
        parcel.writeInt(this.questions != null ? this.questions.size() : -1);
        if (this.questions != null) {
            for (Object question : this.questions) {
                ((QuestionsItem) question).writeToParcel(parcel, flags);
            }
        }
    }

    public static final class Companion {
        public final KSerializer<SurveysItem> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SurveysItem> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 4 must match the addElement calls below. Each name's position is
            // the index decodeElementIndex returns and the switch in deserialize dispatches on.
            descriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.SurveysItem", INSTANCE, 4);
            // The true flag marks the element optional, which is why an absent key does not fail
            // decoding.
            descriptor.addElement("id", true);
            descriptor.addElement("title", true);
            descriptor.addElement("description", true);
            descriptor.addElement("questions", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows the element indices: a plain int, then three nullable elements, the
            // list using QuestionsItem's serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(new ArrayListSerializer((KSerializer) (Object) QuestionsItem.$serializer.INSTANCE))};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SurveysItem deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int id = 0;
            String title = null;
            String description = null;
            List questions = null;
            int seen = 0;
            // Runs until DECODE_DONE, so keys may arrive in any order. A repeated key overwrites
            // the earlier value, which is passed in as the old value.
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        id = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        title = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, title);
                        seen |= 2;
                        break;
                    case 2:
                        description = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, description);
                        seen |= 4;
                        break;
                    case 3:
                        questions = (List) input.decodeNullableSerializableElement(desc, 3, new ArrayListSerializer((KSerializer) (Object) QuestionsItem.$serializer.INSTANCE), questions);
                        seen |= 8;
                        break;
                    default:
                        // An index outside 0 to 3 aborts the whole decode.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The seen mask tells the constructor which elements appeared; unseen ones stay at 0
            // or null.
            return new SurveysItem(seen, id, title, description, questions);
        }

        @Override
        public void serialize(Encoder encoder, SurveysItem value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Unless the format asks for defaults, only an id other than 0 is written, so an id of
            // 0 disappears from the output. The same rule applies to null in the three checks
            // below.
            if (output.shouldEncodeElementDefault(desc, 0) || value.id != 0) {
                output.encodeIntElement(desc, 0, value.id);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.title != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.title);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.description != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.description);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.questions != null) {
                output.encodeNullableSerializableElement(desc, 3, new ArrayListSerializer((KSerializer) (Object) QuestionsItem.$serializer.INSTANCE), value.questions);
            }
            output.endStructure(desc);
        }
    }
}
