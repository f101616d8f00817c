/*
 * Holds one speaker's assignment to an agenda item as six nullable values and converts it to and
 * from kotlinx.serialization formats. The nested $serializer fixes the element order, decodes
 * fields in any order while noting which ones arrived, and hands that record to a constructor that
 * fills absent ones with defaults: 0 for the Integer fields, null for roleName. When encoding it
 * skips values equal to those defaults unless the format asks for defaults. equals, hashCode and
 * toString all cover the six fields.
 */
package pl.elnobex.mkonferencja.model;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import com.bumptech.glide.d_2;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaItemSpeaker {
	public static final Companion Companion = new Companion();
	public final Integer id;
	public final String roleName;
	public final Integer agendaItemId;
	public final Integer position;
	public final Integer speakerId;
	public final Integer speakerRoleId;

	public static final class Companion {
		/**
		 * Returns the single shared $serializer instance.
		 */
		public final KSerializer serializer() {
			return AgendaItemSpeaker.$serializer.INSTANCE;
		}
	}

	@Serializable
	public static final class $serializer implements GeneratedSerializer {
		public static final $serializer INSTANCE;
		public static final int $stable = 8;
		private static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("pl.elnobex.mkonferencja.model.AgendaItemSpeaker", serializer, 6);
			// The true flag marks each element optional, so inputs may omit any of them.
			pluginGeneratedSerialDescriptor.addElement("agendaItemId", true);
			pluginGeneratedSerialDescriptor.addElement("speakerRoleId", true);
			pluginGeneratedSerialDescriptor.addElement("speakerId", true);
			pluginGeneratedSerialDescriptor.addElement("id", true);
			pluginGeneratedSerialDescriptor.addElement("position", true);
			pluginGeneratedSerialDescriptor.addElement("roleName", true);
			descriptor = pluginGeneratedSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			IntSerializer intSerializer = IntSerializer.INSTANCE;
			// One serializer per element index: five Integer ones, then String for roleName at
			// index 5.
			return new KSerializer[]{d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(StringSerializer.INSTANCE)};
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final AgendaItemSpeaker deserialize(Decoder decoder) {
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
			Integer agendaItemId = null;
			Integer speakerRoleId = null;
			Integer speakerId = null;
			Integer id = null;
			Integer position = null;
			String roleName = null;
			// Bit n is set once element n is read; an input with only speakerId and roleName gives
			// 4 | 32 = 36.
			int i = 0;
			boolean reading = true;
			while (reading) {
				// -1 is CompositeDecoder.DECODE_DONE and ends the loop.
				int index = compositeDecoder.decodeElementIndex(serialDescriptor);
				switch (index) {
					case -1:
						reading = false;
						break;
					case 0:
						agendaItemId = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, agendaItemId);
						i |= 1;
						break;
					case 1:
						speakerRoleId = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, speakerRoleId);
						i |= 2;
						break;
					case 2:
						speakerId = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, speakerId);
						i |= 4;
						break;
					case 3:
						id = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, id);
						i |= 8;
						break;
					case 4:
						position = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, position);
						i |= 16;
						break;
					case 5:
						roleName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, roleName);
						i |= 32;
						break;
					default:
						// An index outside 0 to 5 aborts decoding with UnknownFieldException.
						throw new UnknownFieldException(index);
				}
			}
			compositeDecoder.endStructure(serialDescriptor);
			// Passing the bitmask lets the constructor tell absent elements from ones present with
			// an explicit null.
			return new AgendaItemSpeaker(i, agendaItemId, speakerRoleId, speakerId, id, position, roleName);
		}

		public final void serialize(Encoder encoder, AgendaItemSpeaker value) {
			String roleName = value.roleName;
			Integer position = value.position;
			Integer id = value.id;
			Integer speakerId = value.speakerId;
			Integer speakerRoleId = value.speakerRoleId;
			Integer agendaItemId = value.agendaItemId;
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
			// An Integer is written when the format wants defaults or it differs from the default
			// 0; null is not the default, so an explicit null is written.
			if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || agendaItemId == null || agendaItemId.intValue() != 0) {
				compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, agendaItemId);
			}
			if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || speakerRoleId == null || speakerRoleId.intValue() != 0) {
				compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, speakerRoleId);
			}
			if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || speakerId == null || speakerId.intValue() != 0) {
				compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, speakerId);
			}
			if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || id == null || id.intValue() != 0) {
				compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, id);
			}
			if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || position == null || position.intValue() != 0) {
				compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, position);
			}
			// roleName's default is null, so only a non-null value is written unless defaults are
			// requested.
			if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || roleName != null) {
				compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, roleName);
			}
			compositeEncoder.endStructure(serialDescriptor);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			// The class has no type parameters, so the array is empty.
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public void serialize(Encoder encoder, Object obj) {
			// Bridge for the untyped interface method; a non-AgendaItemSpeaker argument throws
			// ClassCastException.
			serialize(encoder, (AgendaItemSpeaker) obj);
		}
	}

	/**
	 * Stores values exactly as given, nulls included; no defaults are applied here.
	 */
	public AgendaItemSpeaker(Integer agendaItemId, Integer speakerRoleId, Integer speakerId, Integer id, Integer position, String roleName) {
		this.agendaItemId = agendaItemId;
		this.speakerRoleId = speakerRoleId;
		this.speakerId = speakerId;
		this.id = id;
		this.position = position;
		this.roleName = roleName;
	}

	/**
	 * A set bit keeps the passed value; a clear bit uses the default. With i = 36, agendaItemId,
	 * speakerRoleId, id and position become 0, while speakerId and roleName come from the
	 * arguments even if null.
	 */
	public AgendaItemSpeaker(int i, Integer agendaItemId, Integer speakerRoleId, Integer speakerId, Integer id, Integer position, String roleName) {
		if ((i & 1) == 0) {
			this.agendaItemId = 0;
		} else {
			this.agendaItemId = agendaItemId;
		}
		if ((i & 2) == 0) {
			this.speakerRoleId = 0;
		} else {
			this.speakerRoleId = speakerRoleId;
		}
		if ((i & 4) == 0) {
			this.speakerId = 0;
		} else {
			this.speakerId = speakerId;
		}
		if ((i & 8) == 0) {
			this.id = 0;
		} else {
			this.id = id;
		}
		if ((i & 16) == 0) {
			this.position = 0;
		} else {
			this.position = position;
		}
		if ((i & 32) == 0) {
			this.roleName = null;
		} else {
			this.roleName = roleName;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AgendaItemSpeaker)) {
			return false;
		}
		AgendaItemSpeaker agendaItemSpeaker = (AgendaItemSpeaker) obj;
		if (!Intrinsics.areEqual(this.agendaItemId, agendaItemSpeaker.agendaItemId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.speakerRoleId, agendaItemSpeaker.speakerRoleId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.speakerId, agendaItemSpeaker.speakerId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.id, agendaItemSpeaker.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.position, agendaItemSpeaker.position)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.roleName, agendaItemSpeaker.roleName)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Integer agendaItemId = this.agendaItemId;
		int result = (agendaItemId == null ? 0 : agendaItemId.hashCode()) * 31;
		Integer speakerRoleId = this.speakerRoleId;
		result = (result + (speakerRoleId == null ? 0 : speakerRoleId.hashCode())) * 31;
		Integer speakerId = this.speakerId;
		result = (result + (speakerId == null ? 0 : speakerId.hashCode())) * 31;
		Integer id = this.id;
		result = (result + (id == null ? 0 : id.hashCode())) * 31;
		Integer position = this.position;
		result = (result + (position == null ? 0 : position.hashCode())) * 31;
		String roleName = this.roleName;
		return result + (roleName != null ? roleName.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "AgendaItemSpeaker(agendaItemId=" + this.agendaItemId + ", speakerRoleId=" + this.speakerRoleId
				+ ", speakerId=" + this.speakerId + ", id=" + this.id + ", position=" + this.position
				+ ", roleName=" + this.roleName + ")";
	}
}
