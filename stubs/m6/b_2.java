// androidx.media3.extractor.ts.TsUtil: transport stream helpers
package m6;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.TsUtil;

public final class b_2 {
    private b_2() {
    }

    public static long M(ParsableByteArray packetBuffer, int startOfPacket, int pcrPid) {
        return TsUtil.readPcrFromPacket(packetBuffer, startOfPacket, pcrPid);
    }

    /** The same read on the project's copy of the byte buffer (data a, limit c). */
    public static long M(x1.o_2 packetBuffer, int startOfPacket, int pcrPid) {
        return TsUtil.readPcrFromPacket(new ParsableByteArray(packetBuffer.a, packetBuffer.c), startOfPacket, pcrPid);
    }
}
