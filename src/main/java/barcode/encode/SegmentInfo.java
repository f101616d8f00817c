/*
 * Describes one segment of the input held in source.r by its mode, start, charset index and
 * character count. getLength reports the encoded byte count for BYTE segments and the character
 * count for all others. toString shows the mode with either the charset's display name, for ECI
 * segments, or the covered text.
 */
package barcode.encode;

public final class SegmentInfo {

	public final k4.w_2 source;
	public final r7.a_2 mode;
	public final int start;
	public final int eciIndex;
	public final int length;

	public SegmentInfo(k4.w_2 source, r7.a_2 mode, int start, int eciIndex, int length) {
		this.source = source;

		this.mode = mode;
		this.start = start;
		this.eciIndex = eciIndex;
		this.length = length;
	}

	public int getLength() {
		// For BYTE mode this is the substring's encoded byte count, so a 2-character span that
		// encodes to 4 bytes yields 4.
		return mode == r7.a_2.BYTE ? ((String) ((U5.e_2) source.r).d).substring(start, start + length)
			.getBytes(((j7.d_2) ((U5.e_2) source.r).e).a[eciIndex].charset()).length : length;
	}

	@Override
	public String toString() {
		var eic = (U5.e_2) source.r;
		StringBuilder sb = new StringBuilder();
		sb.append(mode).append('(');
		if (mode == r7.a_2.ECI)
			sb.append(((j7.d_2) eic.e).a[eciIndex].charset().displayName());
		else {
			var sub = ((String) eic.d).substring(start, start + length);
			var res = new StringBuilder();
			// Only printable ASCII from space through tilde is kept, and every other character
			// becomes a dot, so "a\nb" prints as "a.b".
			for (int i = 0; i < sub.length(); i++)
				if (sub.charAt(i) >= ' ' && sub.charAt(i) <= '~')
					res.append(sub.charAt(i));
				else
					res.append('.');
			sb.append(res);
		}
		sb.append(')');
		return sb.toString();
	}
}
