package pl.elnobex.mkonferencja.model;

import decoding.SerialDecoder;

import serializers.DefaultTypeSerializers;
import serializers.GeneratedSerializer;
import serializers.IntegerSerializer;
import serializers.SerialClassDescriptorBuilder;
import serializers.StringSerializer;

import encoding.SerialEncoder;

import com.bumptech.glide.d_2;

import annotations.Serializable2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import exceptions.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable speaker entry of an agenda item. Every field is optional in serialized form.
 */
public final class AgendaItemSpeaker {
	public static final Companion Companion = new Companion();
	public final Integer id;
	public final String roleName;
	public final Integer agendaItemId;
	public final Integer position;
	public final Integer speakerId;
	public final Integer speakerRoleId;

	public static final class Companion {
		public final KSerializer serializer() {
			return AgendaItemSpeaker.$serializer.INSTANCE;
		}
	}

	@Serializable2
	public static final class $serializer implements GeneratedSerializer {
		public static final $serializer INSTANCE;
		public static final int $stable = 8;
		private static final SerialDescriptor descriptor;

		static {
			$serializer serializer = new $serializer();
			INSTANCE = serializer;
			// Element indices follow this order: agendaItemId 0, speakerRoleId 1, speakerId 2, id
			// 3, position 4, roleName 5. The same order drives childSerializers, the decode
			// switch, the encode calls and the presence bits, so a reorder must touch all of them.
			SerialClassDescriptorBuilder pluginGeneratedSerialDescriptor = new SerialClassDescriptorBuilder("pl.elnobex.mkonferencja.model.AgendaItemSpeaker", serializer, 6);
			pluginGeneratedSerialDescriptor.l("agendaItemId", true);
			pluginGeneratedSerialDescriptor.l("speakerRoleId", true);
			pluginGeneratedSerialDescriptor.l("speakerId", true);
			pluginGeneratedSerialDescriptor.l("id", true);
			pluginGeneratedSerialDescriptor.l("position", true);
			pluginGeneratedSerialDescriptor.l("roleName", true);
			descriptor = pluginGeneratedSerialDescriptor;
		}

		private $serializer() {
		}

		@Override
		public final KSerializer[] childSerializers() {
			IntegerSerializer intSerializer = IntegerSerializer.a;
			return new KSerializer[]{d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(intSerializer), d_2.r(StringSerializer.a)};
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final AgendaItemSpeaker deserialize(Decoder decoder) {
			SerialDescriptor serialDescriptor = descriptor;
			SerialDecoder compositeDecoder = decoder.a(serialDescriptor);
			Integer agendaItemId = null;
			Integer speakerRoleId = null;
			Integer speakerId = null;
			Integer id = null;
			Integer position = null;
			String roleName = null;
			// Presence mask with one bit per element index: 1 agendaItemId, 2 speakerRoleId, 4
			// speakerId, 8 id, 16 position, 32 roleName. Input with only speakerId and roleName
			// gives 4 | 32 = 36.
			int i = 0;
			boolean reading = true;
			while (reading) {
				int index = compositeDecoder.w(serialDescriptor);
				switch (index) {
					case -1:
						reading = false;
						break;
					case 0:
						agendaItemId = (Integer) compositeDecoder.y(serialDescriptor, 0, IntegerSerializer.a, agendaItemId);
						i |= 1;
						break;
					case 1:
						speakerRoleId = (Integer) compositeDecoder.y(serialDescriptor, 1, IntegerSerializer.a, speakerRoleId);
						i |= 2;
						break;
					case 2:
						speakerId = (Integer) compositeDecoder.y(serialDescriptor, 2, IntegerSerializer.a, speakerId);
						i |= 4;
						break;
					case 3:
						id = (Integer) compositeDecoder.y(serialDescriptor, 3, IntegerSerializer.a, id);
						i |= 8;
						break;
					case 4:
						position = (Integer) compositeDecoder.y(serialDescriptor, 4, IntegerSerializer.a, position);
						i |= 16;
						break;
					case 5:
						roleName = (String) compositeDecoder.y(serialDescriptor, 5, StringSerializer.a, roleName);
						i |= 32;
						break;
					default:
						// Index -1 ends the object. Any index other than 0 to 5 aborts decoding.
						throw new UnknownFieldException(index);
				}
			}
			compositeDecoder.j(serialDescriptor);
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
			SerialEncoder compositeEncoder = encoder.a(serialDescriptor);
			// An Integer field is skipped only when compositeEncoder.w is false and the value is
			// exactly 0, its default. A null is still written.
			if (compositeEncoder.w(serialDescriptor) || agendaItemId == null || agendaItemId.intValue() != 0) {
				compositeEncoder.s(serialDescriptor, 0, IntegerSerializer.a, agendaItemId);
			}
			if (compositeEncoder.w(serialDescriptor) || speakerRoleId == null || speakerRoleId.intValue() != 0) {
				compositeEncoder.s(serialDescriptor, 1, IntegerSerializer.a, speakerRoleId);
			}
			if (compositeEncoder.w(serialDescriptor) || speakerId == null || speakerId.intValue() != 0) {
				compositeEncoder.s(serialDescriptor, 2, IntegerSerializer.a, speakerId);
			}
			if (compositeEncoder.w(serialDescriptor) || id == null || id.intValue() != 0) {
				compositeEncoder.s(serialDescriptor, 3, IntegerSerializer.a, id);
			}
			if (compositeEncoder.w(serialDescriptor) || position == null || position.intValue() != 0) {
				compositeEncoder.s(serialDescriptor, 4, IntegerSerializer.a, position);
			}
			// roleName defaults to null, so it is skipped only when it is null and
			// compositeEncoder.w is false.
			if (compositeEncoder.w(serialDescriptor) || roleName != null) {
				compositeEncoder.s(serialDescriptor, 5, StringSerializer.a, roleName);
			}
			compositeEncoder.v(serialDescriptor);
		}

		@Override
		public KSerializer[] typeParametersSerializers() {
			return DefaultTypeSerializers.b;
		}

		@Override
		public void serialize(Encoder encoder, Object obj) {
			serialize(encoder, (AgendaItemSpeaker) obj);
		}
	}

	/**
	 * Stores the values as given, null included, with no defaults applied.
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
	 * An absent Integer field becomes 0 and an absent roleName becomes null. A present field keeps
	 * its decoded value even if that is null. With mask 36, agendaItemId, speakerRoleId, id and
	 * position become 0, while speakerId and roleName come from the input.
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
		// A null field counts as 0 with multiplier 31, over the same six fields equals compares.
		// An all-zero speaker with null roleName hashes to 0, the same as an all-null one, but
		// equals still tells them apart.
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
