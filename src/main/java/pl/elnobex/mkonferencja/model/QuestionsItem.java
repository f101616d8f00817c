/*
 * Holds one question with its guid and numeric id as an immutable value that can travel through an
 * Android Parcel and be read or written with kotlinx.serialization. The nested $serializer walks
 * three elements by index (0 question, 1 guid, 2 id) and records each one it decodes in a bit
 * mask. The mask constructor turns that mask back into fields, setting absent ones to "" or 0.
 * When writing, it drops any field equal to that same default unless the format asks for defaults,
 * so the decode defaults and the encode checks must change together. Companion.serializer hands
 * out the single serializer instance.
 */
package pl.elnobex.mkonferencja.model;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.e_2;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import text.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionsItem implements Parcelable {
    public static final Companion Companion = new Companion();

    public final String question;

    public final String guid;

    public final int id;

    public static final Parcelable.Creator<QuestionsItem> CREATOR = new e_2(16);

    // Used by the serializer; a clear bit in seen leaves that field at its default.
    public QuestionsItem(int seen, int id, String question, String guid) {
        // Bit 1 is question, 2 is guid and 4 is id. For example, seen = 5 keeps question and id
        // and sets guid to "". This constructor does no null checks of its own, so the strings are
        // stored exactly as passed when their bit is set.
        if ((seen & 1) == 0) {
            this.question = "";
        } else {
            this.question = question;
        }
        if ((seen & 2) == 0) {
            this.guid = "";
        } else {
            this.guid = guid;
        }
        if ((seen & 4) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
    }

    /**
     * Direct constructor. Intrinsics throws on a null question or guid before any field is
     * assigned, so objects built here never hold null strings.
     */
    public QuestionsItem(int id, String question, String guid) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(guid, "guid");
        this.question = question;
        this.guid = guid;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two items are equal only when question, guid and id all match; hashCode reads the same three
     * fields, and the two methods must keep doing so together.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuestionsItem)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.question, ((QuestionsItem) o).question)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.guid, ((QuestionsItem) o).guid)) {
            return false;
        }

        return this.id == ((QuestionsItem) o).id;
    }

    public int hashCode() {
        // Folds id together with question's hash times 31 and guid through
        // StringFormatter.hashString. It uses exactly the fields equals compares, so equal items
        // get the same hash.
        return Integer.hashCode(this.id) + StringFormatter.hashString(this.question.hashCode() * 31, 31, this.guid);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("QuestionsItem(question=");
        stringBuilder.append(this.question);
        stringBuilder.append(", guid=");
        stringBuilder.append(this.guid);
        stringBuilder.append(", id=");

        return StringFormatter.appendIntAndSuffix(stringBuilder, ")", this.id);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // A Parcel is read sequentially, so whatever rebuilds the item must read two strings and
        // then an int in this same order: question, guid, id.
        parcel.writeString(this.question);
        parcel.writeString(this.guid);
        parcel.writeInt(this.id);
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Declares three elements, each flagged optional, so any of them may be missing from
            // the input. The order of the addElement calls fixes the indices used by deserialize,
            // serialize and childSerializers.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.QuestionsItem", INSTANCE, 3);
            builder.addElement("question", true);
            builder.addElement("guid", true);
            builder.addElement("id", true);
            descriptor = builder;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (QuestionsItem) o);
        }

        @Override
        public QuestionsItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor SerialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(SerialDescriptor);
            int k = 1;
            String guid = null;
            int id = 0;
            int seen = 0;
            String question = null;
            // Keeps asking the decoder for the next element index until it returns -1, which
            // signals the end of the structure. Element order in the input therefore does not
            // matter.
            while (k != 0) {
                int i = input.decodeElementIndex(SerialDescriptor);
                switch (i) {
                    case -1:
                        k = 0;
                        break;
                    case 0:
                        // Each case stores the value and ORs in its bit, so the constructor can
                        // tell "never seen" apart from a decoded value. A repeated key just
                        // overwrites the local.
                        question = input.decodeStringElement(SerialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        guid = input.decodeStringElement(SerialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        id = input.decodeIntElement(SerialDescriptor, 2);
                        seen |= 4;
                        break;
                    default:
                        // Any index outside 0..2 other than -1 aborts decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(i);
                }
            }

            input.endStructure(SerialDescriptor);

            // Hands the mask to the mask constructor, which replaces unseen fields with their
            // defaults. For example, input with only id = 7 gives seen = 4, question "" and guid
            // "".
            return new QuestionsItem(seen, id, question, guid);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order must match the descriptor indices: two plain string serializers and one int
            // serializer. None of them is nullable, which matches decodeStringElement and
            // decodeIntElement above.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, QuestionsItem questionsItem) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(questionsItem, "value");
            int id = questionsItem.id;
            String guid = questionsItem.guid;
            String question = questionsItem.question;
            SerialDescriptor SerialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(SerialDescriptor);
            // Writes a field only when the format wants defaults or the value differs from the
            // default the mask constructor would restore. For example, an empty question is
            // skipped and still comes back as "" on decode.
            if (output.shouldEncodeElementDefault(SerialDescriptor, 0) || !Intrinsics.areEqual(question, "")) {
                output.encodeStringElement(SerialDescriptor, 0, question);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 1) || !Intrinsics.areEqual(guid, "")) {
                output.encodeStringElement(SerialDescriptor, 1, guid);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 2) || id != 0) {
                output.encodeIntElement(SerialDescriptor, 2, id);
            }
            output.endStructure(SerialDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
