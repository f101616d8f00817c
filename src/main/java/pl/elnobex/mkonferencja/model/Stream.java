/*
 * Describes one stream entry with timing, naming, access, chat and group data as an immutable
 * value that kotlinx.serialization can read and write. The nested $serializer maps sixteen
 * elements by index, from 0 id to 15 inList. Decoding collects values into locals plus a bit mask,
 * then the mask constructor fills each unseen field with its default. Encoding omits a field whose
 * value equals that default unless the format requests defaults. Only groupIds needs a serializer
 * that is not a fixed singleton; it comes lazily from the shared serializers array. The second
 * constructor builds instances directly with status and groupIds fixed.
 */
package pl.elnobex.mkonferencja.model;

import app.text.StringUtils;

import app.dispatch2.ServiceFactory;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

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

public final class Stream {
    public static final Companion Companion = new Companion();

    /**
     * Index-aligned with the sixteen descriptor elements. Only slot 13 (groupIds) holds a Lazy;
     * the rest stay null because their serializers are referenced directly. PUBLICATION mode lets
     * concurrent first calls each run the initializer, but only one result is kept for every
     * reader.
     */
    public static final Lazy[] serializers;

    public final int id;

    /**
     * For decoded objects, an absent streamType becomes boxed 0, not null. Null appears only when
     * the input carries an explicit null or the direct constructor receives one. The same holds
     * for streamStart, streamEnd and streamStartPlayingAt.
     */
    public final Integer streamType;

    public final Integer streamStart;

    public final Integer streamEnd;

    public final String streamName;

    public final String streamDescription;

    public final String photo;

    public final String streamPassword;

    public final String streamCode;

    public final int version;

    public final String status;

    public final Integer chatRoomId;

    public final String groups;

    public final List groupIds;

    public final Integer streamStartPlayingAt;

    /**
     * Defaults to true when absent from the input, unlike the other flags and numbers, which
     * default to 0.
     */
    public final boolean inList;

    static {
        serializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, null, null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(28)), null, null};
    }

    // Used by the serializer; a clear bit in seen leaves that field at its default.
    public Stream(final int seen, int id, Integer streamType, Integer streamStart, Integer streamEnd, String streamName, String streamDescription, String photo, String streamPassword, String streamCode, int version, String status, Integer chatRoomId, String groups, List groupIds, Integer streamStartPlayingAt, boolean inList) {
        // Bit n of seen stands for element n: 0x1 id, 0x2 streamType, and so on up to 0x8000
        // inList. For example, seen = 0x11 keeps id and streamName and sets streamType,
        // streamStart, streamEnd, streamStartPlayingAt and version to 0. It sets photo, streamCode
        // and status to "", leaves streamDescription, streamPassword, chatRoomId, groups and
        // groupIds null, and sets inList to true.
        if ((seen & 0x1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((seen & 0x2) == 0) {
            // Assigns a boxed Integer 0, so an absent streamType still compares unequal to null in
            // equals.
            this.streamType = 0;
        } else {
            this.streamType = streamType;
        }
        if ((seen & 0x4) == 0) {
            this.streamStart = 0;
        } else {
            this.streamStart = streamStart;
        }
        if ((seen & 0x8) == 0) {
            this.streamEnd = 0;
        } else {
            this.streamEnd = streamEnd;
        }
        if ((seen & 0x10) == 0) {
            this.streamName = "";
        } else {
            this.streamName = streamName;
        }
        if ((seen & 0x20) == 0) {
            // streamDescription, streamPassword, chatRoomId, groups and groupIds default to null
            // rather than "" or 0. serialize below tests these fields against null for that
            // reason.
            this.streamDescription = null;
        } else {
            this.streamDescription = streamDescription;
        }
        if ((seen & 0x40) == 0) {
            this.photo = "";
        } else {
            this.photo = photo;
        }
        if ((seen & 0x80) == 0) {
            this.streamPassword = null;
        } else {
            this.streamPassword = streamPassword;
        }
        if ((seen & 0x100) == 0) {
            this.streamCode = "";
        } else {
            this.streamCode = streamCode;
        }
        if ((seen & 0x200) == 0) {
            this.version = 0;
        } else {
            this.version = version;
        }
        if ((seen & 0x400) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((seen & 0x800) == 0) {
            this.chatRoomId = null;
        } else {
            this.chatRoomId = chatRoomId;
        }
        if ((seen & 0x1000) == 0) {
            this.groups = null;
        } else {
            this.groups = groups;
        }
        if ((seen & 0x2000) == 0) {
            this.groupIds = null;
        } else {
            this.groupIds = groupIds;
        }
        if ((seen & 0x4000) == 0) {
            this.streamStartPlayingAt = 0;
        } else {
            this.streamStartPlayingAt = streamStartPlayingAt;
        }
        if ((seen & 0x8000) == 0) {
            // deserialize starts its inList local at false. Without this branch, an input lacking
            // inList would produce false instead of the declared default true.
            this.inList = true;
        }
        else {
            this.inList = inList;
        }
    }

    /**
     * Takes no status or groupIds and does no null checks. status is always "" and groupIds always
     * null, which are the same values the mask constructor uses when those elements are absent.
     */
    public Stream(int id, Integer streamType, Integer streamStart, Integer streamEnd, String streamName, String streamDescription, String photo, String streamPassword, String streamCode, int version, Integer chatRoomId, String groups, Integer streamStartPlayingAt, boolean inList) {
        this.id = id;
        this.streamType = streamType;
        this.streamStart = streamStart;
        this.streamEnd = streamEnd;
        this.streamName = streamName;
        this.streamDescription = streamDescription;
        this.photo = photo;
        this.streamPassword = streamPassword;
        this.streamCode = streamCode;
        this.version = version;
        this.status = "";
        this.chatRoomId = chatRoomId;
        this.groups = groups;
        this.groupIds = null;
        this.streamStartPlayingAt = streamStartPlayingAt;
        this.inList = inList;
    }

    /**
     * Compares all sixteen fields in declaration order. Nullable ones go through
     * Intrinsics.areEqual, so two nulls match, and groupIds uses List equality.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Stream)) {
            return false;
        }

        if (this.id != ((Stream) o).id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamType, ((Stream) o).streamType)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamStart, ((Stream) o).streamStart)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamEnd, ((Stream) o).streamEnd)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamName, ((Stream) o).streamName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamDescription, ((Stream) o).streamDescription)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.photo, ((Stream) o).photo)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamPassword, ((Stream) o).streamPassword)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamCode, ((Stream) o).streamCode)) {
            return false;
        }

        if (this.version != ((Stream) o).version) {
            return false;
        }

        if (!Intrinsics.areEqual(this.status, ((Stream) o).status)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.chatRoomId, ((Stream) o).chatRoomId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.groups, ((Stream) o).groups)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.groupIds, ((Stream) o).groupIds)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.streamStartPlayingAt, ((Stream) o).streamStartPlayingAt)) {
            return false;
        }

        return this.inList == ((Stream) o).inList;
    }

    public int hashCode() {
        // Classic 31-multiplier chain over the same sixteen fields equals compares, counting each
        // null as 0. Equal streams therefore hash alike.
        int hash = Integer.hashCode(this.id) * 31;

        Integer streamType = this.streamType;
        int nullHash = 0;
        hash = (hash + (streamType == null ? 0 : streamType.hashCode())) * 31;

        Integer streamStart = this.streamStart;
        hash = (hash + (streamStart == null ? 0 : streamStart.hashCode())) * 31;

        Integer streamEnd = this.streamEnd;
        hash = (hash + (streamEnd == null ? 0 : streamEnd.hashCode())) * 31;

        String streamName = this.streamName;
        hash = (hash + (streamName == null ? 0 : streamName.hashCode())) * 31;

        String streamDescription = this.streamDescription;
        hash = (hash + (streamDescription == null ? 0 : streamDescription.hashCode())) * 31;

        String photo = this.photo;
        hash = (hash + (photo == null ? 0 : photo.hashCode())) * 31;

        String streamPassword = this.streamPassword;
        hash = (hash + (streamPassword == null ? 0 : streamPassword.hashCode())) * 31;

        String streamCode = this.streamCode;

        // version is folded into the running hash (which already holds streamCode) by
        // StringUtils.hashInt. status's hash, or 0 for null, is then added before the next
        // multiply.
        hash = (StringUtils.hashInt(this.version, (hash + (streamCode == null ? 0 : streamCode.hashCode())) * 31, 31) + (this.status == null ? 0 : this.status.hashCode())) * 31;

        Integer chatRoomId = this.chatRoomId;
        hash = (hash + (chatRoomId == null ? 0 : chatRoomId.hashCode())) * 31;

        String groups = this.groups;
        hash = (hash + (groups == null ? 0 : groups.hashCode())) * 31;

        List groupIds = this.groupIds;
        hash = (hash + (groupIds == null ? 0 : groupIds.hashCode())) * 31;

        Integer streamStartPlayingAt = this.streamStartPlayingAt;
        hash = (hash + (streamStartPlayingAt != null ? streamStartPlayingAt.hashCode() : nullHash)) * 31;

        // The last field, inList, is added without a further multiply by 31, closing the chain.
        return Boolean.hashCode(this.inList) + hash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Stream(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", streamType=");
        stringBuilder.append(this.streamType);
        stringBuilder.append(", streamStart=");
        stringBuilder.append(this.streamStart);
        stringBuilder.append(", streamEnd=");
        stringBuilder.append(this.streamEnd);
        stringBuilder.append(", streamName=");
        stringBuilder.append(this.streamName);
        stringBuilder.append(", streamDescription=");
        stringBuilder.append(this.streamDescription);
        stringBuilder.append(", photo=");
        stringBuilder.append(this.photo);
        stringBuilder.append(", streamPassword=");
        stringBuilder.append(this.streamPassword);
        stringBuilder.append(", streamCode=");
        stringBuilder.append(this.streamCode);
        stringBuilder.append(", version=");
        stringBuilder.append(this.version);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", chatRoomId=");
        stringBuilder.append(this.chatRoomId);
        stringBuilder.append(", groups=");
        stringBuilder.append(this.groups);
        // The label printed for groupIds is "groupIdsArray", so search logs by that text rather
        // than the field name.
        stringBuilder.append(", groupIdsArray=");
        stringBuilder.append(this.groupIds);
        stringBuilder.append(", streamStartPlayingAt=");
        stringBuilder.append(this.streamStartPlayingAt);
        stringBuilder.append(", inList=");
        stringBuilder.append(this.inList);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }

    @Serializable
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 8;

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Sixteen elements, all flagged optional so any may be missing. Their order defines
            // the indices used by the switch in deserialize, by serialize and by childSerializers.
            PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.Stream", INSTANCE, 16);
            builder.addElement("id", true);
            builder.addElement("streamType", true);
            builder.addElement("streamStart", true);
            builder.addElement("streamEnd", true);
            builder.addElement("streamName", true);
            builder.addElement("streamDescription", true);
            builder.addElement("photo", true);
            builder.addElement("streamPassword", true);
            builder.addElement("streamCode", true);
            builder.addElement("version", true);
            builder.addElement("status", true);
            builder.addElement("chatRoomId", true);
            builder.addElement("groups", true);
            builder.addElement("groupIds", true);
            builder.addElement("streamStartPlayingAt", true);
            builder.addElement("inList", true);

            descriptor = builder;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] lazySerializers = Stream.serializers;
            IntSerializer integerSerializer = IntSerializer.INSTANCE;
            // Reading slot 13 forces the lazy groupIds serializer into existence if no earlier
            // call has done so.
            KSerializer kSerializer = (KSerializer) lazySerializers[13].getValue();

            // Entries line up with indices 0..15. The entries for id, version and inList are bare,
            // matching the three elements read with decodeIntElement or decodeBooleanElement.
            // Every other entry goes through d_2.r, matching the elements read with
            // decodeNullableSerializableElement.
            return new KSerializer[]{integerSerializer, d_2.r(integerSerializer), d_2.r(integerSerializer), d_2.r(integerSerializer), d_2.r(StringSerializer.INSTANCE), d_2.r(StringSerializer.INSTANCE), d_2.r(StringSerializer.INSTANCE), d_2.r(StringSerializer.INSTANCE), d_2.r(StringSerializer.INSTANCE), integerSerializer, d_2.r(StringSerializer.INSTANCE), d_2.r(integerSerializer), d_2.r(StringSerializer.INSTANCE), d_2.r(kSerializer), d_2.r(integerSerializer), BooleanSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Stream) o);
        }

        @Override
        public Stream deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor SerialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(SerialDescriptor);
            Lazy[] lazySerializers = Stream.serializers;
            int k = 1;
            int seen = 0;
            int id = 0;
            Integer streamType = null;
            Integer streamStart = null;
            Integer streamEnd = null;
            String streamName = null;
            String streamDescription = null;
            String photo = null;
            String streamPassword = null;
            String streamCode = null;
            int version = 0;
            String status = null;
            Integer chatRoomId = null;
            String groups = null;
            List groupIds = null;
            Integer streamStartPlayingAt = null;
            // The initial local values only matter for elements whose bit ends up set. The mask
            // constructor ignores the rest, including this false.
            boolean inList = false;

            // Loops until decodeElementIndex returns -1. Each case stores the value and sets bit 1
            // << index, so elements may arrive in any order.
            while (k != 0) {
                int v = input.decodeElementIndex(SerialDescriptor);
                switch (v) {
                    case -1:
                        k = 0;
                        break;
                    case 0:
                        id = input.decodeIntElement(SerialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous value, and the local is
                        // reassigned with whatever the decoder returns. A repeated key sets the
                        // same bit again.
                        streamType = (Integer) input.decodeNullableSerializableElement(SerialDescriptor, 1, IntSerializer.INSTANCE, streamType);
                        seen |= 2;
                        break;
                    case 2:
                        streamStart = (Integer) input.decodeNullableSerializableElement(SerialDescriptor, 2, IntSerializer.INSTANCE, streamStart);
                        seen |= 4;
                        break;
                    case 3:
                        streamEnd = (Integer) input.decodeNullableSerializableElement(SerialDescriptor, 3, IntSerializer.INSTANCE, streamEnd);
                        seen |= 8;
                        break;
                    case 4:
                        streamName = (String) input.decodeNullableSerializableElement(SerialDescriptor, 4, StringSerializer.INSTANCE, streamName);
                        seen |= 16;
                        break;
                    case 5:
                        streamDescription = (String) input.decodeNullableSerializableElement(SerialDescriptor, 5, StringSerializer.INSTANCE, streamDescription);
                        seen |= 32;
                        break;
                    case 6:
                        photo = (String) input.decodeNullableSerializableElement(SerialDescriptor, 6, StringSerializer.INSTANCE, photo);
                        seen |= 64;
                        break;
                    case 7:
                        streamPassword = (String) input.decodeNullableSerializableElement(SerialDescriptor, 7, StringSerializer.INSTANCE, streamPassword);
                        seen |= 128;
                        break;
                    case 8:
                        streamCode = (String) input.decodeNullableSerializableElement(SerialDescriptor, 8, StringSerializer.INSTANCE, streamCode);
                        seen |= 256;
                        break;
                    case 9:
                        version = input.decodeIntElement(SerialDescriptor, 9);
                        seen |= 512;
                        break;
                    case 10:
                        status = (String) input.decodeNullableSerializableElement(SerialDescriptor, 10, StringSerializer.INSTANCE, status);
                        seen |= 1024;
                        break;
                    case 11:
                        chatRoomId = (Integer) input.decodeNullableSerializableElement(SerialDescriptor, 11, IntSerializer.INSTANCE, chatRoomId);
                        seen |= 2048;
                        break;
                    case 12:
                        groups = (String) input.decodeNullableSerializableElement(SerialDescriptor, 12, StringSerializer.INSTANCE, groups);
                        seen |= 4096;
                        break;
                    case 13:
                        // groupIds is the one element whose serializer is taken from the lazy
                        // array rather than a fixed instance.
                        groupIds = (List) input.decodeNullableSerializableElement(SerialDescriptor, 13, (KSerializer) lazySerializers[13].getValue(), groupIds);
                        seen |= 8192;
                        break;
                    case 14:
                        streamStartPlayingAt = (Integer) input.decodeNullableSerializableElement(SerialDescriptor, 14, IntSerializer.INSTANCE, streamStartPlayingAt);
                        seen |= 0x4000;
                        break;
                    case 15:
                        inList = input.decodeBooleanElement(SerialDescriptor, 15);
                        seen |= 0x8000;
                        break;
                    default:
                        // Any index other than -1 or 0..15 aborts decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(v);
                }
            }

            input.endStructure(SerialDescriptor);

            // Passes the mask so unseen elements get their declared defaults. For example, an
            // input holding only "id": 3 and "inList": false gives seen = 0x8001, status "",
            // version 0 and inList false.
            return new Stream(seen, id, streamType, streamStart, streamEnd, streamName, streamDescription, photo, streamPassword, streamCode, version, status, chatRoomId, groups, groupIds, streamStartPlayingAt, inList);
        }

        public void serialize(Encoder encoder, Stream value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            int id = value.id;
            Integer streamType = value.streamType;
            Integer streamStart = value.streamStart;
            Integer streamEnd = value.streamEnd;
            String streamName = value.streamName;
            String streamDescription = value.streamDescription;
            String photo = value.photo;
            String streamPassword = value.streamPassword;
            String streamCode = value.streamCode;
            int version = value.version;
            String status = value.status;
            Integer chatRoomId = value.chatRoomId;
            String groups = value.groups;
            List groupIds = value.groupIds;
            Integer streamStartPlayingAt = value.streamStartPlayingAt;
            boolean inList = value.inList;
            SerialDescriptor SerialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(SerialDescriptor);
            Lazy[] lazySerializers = Stream.serializers;
            // Each block below writes its element only if the format wants defaults or the value
            // differs from what the mask constructor would restore. Skipping a value therefore
            // loses nothing on the way back.
            if (output.shouldEncodeElementDefault(SerialDescriptor, 0) || id != 0) {
                output.encodeIntElement(SerialDescriptor, 0, id);
            }
            // The default here is 0, not null. A null streamType is written explicitly, and only a
            // non-null 0 is skipped; for example, null is encoded as null, while 0 is omitted. The
            // same rule covers streamStart, streamEnd and streamStartPlayingAt.
            if (output.shouldEncodeElementDefault(SerialDescriptor, 1) || streamType == null || streamType != 0) {
                output.encodeNullableSerializableElement(SerialDescriptor, 1, IntSerializer.INSTANCE, streamType);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 2) || streamStart == null || streamStart != 0) {
                output.encodeNullableSerializableElement(SerialDescriptor, 2, IntSerializer.INSTANCE, streamStart);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 3) || streamEnd == null || streamEnd != 0) {
                output.encodeNullableSerializableElement(SerialDescriptor, 3, IntSerializer.INSTANCE, streamEnd);
            }
            // String fields with default "" (streamName, photo, streamCode, status) are skipped
            // only when exactly empty. A null value differs from "", so it is written.
            if (output.shouldEncodeElementDefault(SerialDescriptor, 4) || !Intrinsics.areEqual(streamName, "")) {
                output.encodeNullableSerializableElement(SerialDescriptor, 4, StringSerializer.INSTANCE, streamName);
            }
            // Fields whose default is null (streamDescription, streamPassword, chatRoomId, groups,
            // groupIds) are written only when non-null.
            if (output.shouldEncodeElementDefault(SerialDescriptor, 5) || streamDescription != null) {
                output.encodeNullableSerializableElement(SerialDescriptor, 5, StringSerializer.INSTANCE, streamDescription);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 6) || !Intrinsics.areEqual(photo, "")) {
                output.encodeNullableSerializableElement(SerialDescriptor, 6, StringSerializer.INSTANCE, photo);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 7) || streamPassword != null) {
                output.encodeNullableSerializableElement(SerialDescriptor, 7, StringSerializer.INSTANCE, streamPassword);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 8) || !Intrinsics.areEqual(streamCode, "")) {
                output.encodeNullableSerializableElement(SerialDescriptor, 8, StringSerializer.INSTANCE, streamCode);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 9) || version != 0) {
                output.encodeIntElement(SerialDescriptor, 9, version);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 10) || !Intrinsics.areEqual(status, "")) {
                output.encodeNullableSerializableElement(SerialDescriptor, 10, StringSerializer.INSTANCE, status);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 11) || chatRoomId != null) {
                output.encodeNullableSerializableElement(SerialDescriptor, 11, IntSerializer.INSTANCE, chatRoomId);
            }

            if (output.shouldEncodeElementDefault(SerialDescriptor, 12) || groups != null) {
                output.encodeNullableSerializableElement(SerialDescriptor, 12, StringSerializer.INSTANCE, groups);
            }
            if (output.shouldEncodeElementDefault(SerialDescriptor, 13) || groupIds != null) {
                // The same index selects both the descriptor element and the lazy serializer slot,
                // keeping the two aligned.
                int index = 13;
                output.encodeNullableSerializableElement(SerialDescriptor, index, (KSerializer) lazySerializers[index].getValue(), groupIds);
            }

            if (output.shouldEncodeElementDefault(SerialDescriptor, 14) || streamStartPlayingAt == null || streamStartPlayingAt != 0) {
                output.encodeNullableSerializableElement(SerialDescriptor, 14, IntSerializer.INSTANCE, streamStartPlayingAt);
            }

            // Because the default is true, only a false inList is written unless defaults are
            // requested.
            if (output.shouldEncodeElementDefault(SerialDescriptor, 15) || !inList) {
                output.encodeBooleanElement(SerialDescriptor, 15, inList);
            }

            output.endStructure(SerialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
