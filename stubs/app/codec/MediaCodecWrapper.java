// A media library's codec wrapper (internal; the transcoder merged its output-buffer release into
// AgendaActionHandler, whose kinds above 1 nothing constructs): the codec and its pending-buffer count
package app.codec;

import android.media.MediaCodec;

public class MediaCodecWrapper {
    public CodecBuffers codecBuffers;

    public static class CodecBuffers {
        public MediaCodec mediaCodec;
        private int pendingCount;

        public int getPendingCount() {
            return pendingCount;
        }

        public void setPendingCount(int count) {
            pendingCount = count;
        }
    }
}
