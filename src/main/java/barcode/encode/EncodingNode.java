/*
 * One step in a chain of encoding choices. Each node records a mode, the input span it covers and
 * the charset index in effect, and carries the running cost of its whole chain through previous. A
 * node's cost is its predecessor's cost, plus a header when the chain starts or the mode or
 * charset changes, plus a payload cost that depends on the mode.
 */
package barcode.encode;

public final class EncodingNode {
	public final int start;
	public final int eciIndex;
	public final int count;
	public final r7.a_2 mode;
	public final EncodingNode previous;
	public final int cost;

	public EncodingNode(U5.e_2 eic, r7.a_2 mode, int start, int eciIndex, int count, EncodingNode previous, r7.b_2 eo) {
		this.mode = mode;
		this.start = start;
		// Only BYTE nodes and first nodes use their own eciIndex, and all others inherit the
		// previous node's index, so a charset choice carries forward across non-byte segments.
		this.eciIndex = mode == r7.a_2.BYTE || previous == null ? eciIndex : previous.eciIndex;
		this.count = count;
		this.previous = previous;
		int newCost = 0;
		if (previous != null) {
			newCost += previous.cost;
		}
		var changeEci = mode == r7.a_2.BYTE && previous == null && this.eciIndex != 0 ||
			previous != null && this.eciIndex != previous.eciIndex;
		// The header cost is 4 plus mode.a(eo).
		if (previous == null || mode != previous.mode || changeEci) {
			newCost += 4 + mode.a(eo);
		}
		// bit cost of this segment's payload, chosen by the mode's ordinal
		switch (mode.ordinal()) {
		case 6:
			newCost += 13;
			break;
		case 4:
			var eci = ((j7.d_2) eic.e).a[eciIndex];
			var input = ((String) eic.d).substring(start, start + count);
			// A byte payload costs 8 per encoded byte in the indexed charset, so two characters
			// encoding to 3 bytes cost 24. A charset change adds another 12.
			newCost += 8 * input.getBytes(eci.charset()).length;
			if (changeEci) {
				newCost += 12;
			}
			break;
		case 1:
			// For example, a count of 1 costs 4, 2 costs 7, and 3 or more costs 10.
			newCost += count == 1 ? 4 : count == 2 ? 7 : 10;
			break;
		case 2:
			newCost += count == 1 ? 6 : 11;
			break;
		default:
			break;
		}
		cost = newCost;
	}

}
