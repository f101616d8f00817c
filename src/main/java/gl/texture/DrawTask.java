/*
 * Bundles four unrelated zero-argument actions into one Function0, where the kind field picks the
 * branch in invoke() and three untyped slots are cast to whatever that branch needs. Kind 0 draws
 * a VertexData with a TextureProgram: it binds the optional listener, uploads the matrices, and
 * points the attributes at the vertex and texture-coordinate buffers. When the drawable has
 * changed it first rebuilds the texture coordinates from the vertex bounds, then it issues the
 * draw and disables the attribute arrays again. Kind 1 detaches listeners from a view holder and
 * kind 2 submits checked items for a request URL. Kind 3 swaps state on a Connection and its
 * HandlerState and restores each field in finally blocks.
 */
package gl.texture;

import android.graphics.RectF;
import android.opengl.GLES20;

import kotlin.jvm.functions.Function0;
import app.attach.AttachStateListener;
import app.buffers.CollectionsUtil;
import app.callback.InitCallback;
import app.core.GlShader;
import app.holder.ChannelHolder;
import app.holder.CheckedChangeListener;
import app.holder.RequestHolder;
import app.util2.DialogUtils;
import app.view.ActivityViewHolder;
import app.view.SemanticsHolder;
import gl.geometry.VertexData;
import gl.location.ResultCallback;
import gl.util.GlUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.core.Connection;
import net.core.Frame;
import net.core.Options;
import net.handler.Handler;
import net.handler.HandlerState;
import net.snapshot.Snapshot;

import java.nio.FloatBuffer;
import java.util.List;

public final class DrawTask extends Lambda implements Function0 {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    /**
     * The three slots hold the captured objects, and their types depend on kind, so passing the
     * wrong types shows up as a ClassCastException in invoke().
     */
    public final Object $this_runCatching;
    public final Object this$0;
    public final Object this$1;

    /**
     * Used for kinds 0 to 2; the caller must pass the objects in the order and with the types that
     * the chosen branch casts to.
     */
    public DrawTask(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.kind = i;
        this.$this_runCatching = obj;
        this.this$0 = obj2;
        this.this$1 = obj3;
    }

    /**
     * Fixes kind 3 and fills the slots with the connection, handler and frame that the default
     * branch swaps in.
     */
    public DrawTask(Connection connection, Handler handler, Frame frame, Options options) {
        super(0);
        this.kind = 3;
        this.$this_runCatching = connection;
        this.this$0 = handler;
        this.this$1 = frame;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0: the slots are the program, the drawable and a 4x4 MVP matrix of 16 floats
            // read from offset 0.
            case 0:
                TextureProgram textureProgram = (TextureProgram) this.$this_runCatching;
                VertexData vertexData = (VertexData) this.this$0;
                float[] fArr = (float[]) this.this$1;
                RectF rectF = textureProgram.bounds;
                Intrinsics.checkNotNullParameter(vertexData, "drawable");
                int i = vertexData.componentCount;
                Intrinsics.checkNotNullParameter(fArr, "modelViewProjectionMatrix");
                // The optional drawListener is bound before any uniform or attribute is set and
                // unbound after the draw, so its state brackets the whole draw.
                GlShader glShader = textureProgram.drawListener;
                if (glShader != null) {
                    glShader.bind();
                }
                GLES20.glUniformMatrix4fv(textureProgram.mvpMatrixLocation.location, 1, false, fArr, 0);
                GlUtil.checkGlError("glUniformMatrix4fv");
                ResultCallback resultCallback3 = textureProgram.texMatrixLocation;
                // The texture matrix is uploaded only when its uniform location object exists.
                if (resultCallback3 != null) {
                    GLES20.glUniformMatrix4fv(resultCallback3.location, 1, false, textureProgram.texMatrix, 0);
                    GlUtil.checkGlError("glUniformMatrix4fv");
                }
                ResultCallback resultCallback4 = textureProgram.positionLocation;
                GLES20.glEnableVertexAttribArray(resultCallback4.index);
                GlUtil.checkGlError("glEnableVertexAttribArray");
                // Positions are read as 2 GL_FLOAT (5126) values per vertex with a stride of
                // componentCount*4 bytes, so a drawable with 2 components is packed at 8 bytes per
                // vertex.
                GLES20.glVertexAttribPointer(resultCallback4.index, 2, 5126, false, i * 4, vertexData.buffer);
                GlUtil.checkGlError("glVertexAttribPointer");
                ResultCallback resultCallback5 = textureProgram.texCoordLocation;
                if (resultCallback5 != null) {
                    // Texture coordinates are rebuilt only for a drawable not equal to the last
                    // one, or when rectVersion is not 0. Because rectVersion starts at -1, the
                    // first draw always rebuilds; otherwise the cached buffer is reused.
                    if (!vertexData.equals(textureProgram.lastDrawable) || textureProgram.rectVersion != 0) {
                        textureProgram.lastDrawable = vertexData;
                        textureProgram.rectVersion = 0;
                        Intrinsics.checkNotNullParameter(rectF, "rect");
                        FloatBuffer floatBuffer = vertexData.buffer;
                        int i2 = 0;
                        float f = Float.MAX_VALUE;
                        float f2 = -3.4028235E38f;
                        float f3 = Float.MAX_VALUE;
                        float f4 = -3.4028235E38f;
                        // Even indices are treated as x and odd indices as y, and the min and max
                        // of each are tracked in one pass over the whole buffer.
                        while (floatBuffer.hasRemaining()) {
                            float f5 = floatBuffer.get();
                            if (i2 % 2 == 0) {
                                f = Math.min(f, f5);
                                f2 = Math.max(f2, f5);
                            } else {
                                f4 = Math.max(f4, f5);
                                f3 = Math.min(f3, f5);
                            }
                            i2++;
                        }
                        // The relative get() calls moved the position to the limit, and rewinding
                        // puts it back at 0 for later reads and attribute pointers.
                        floatBuffer.rewind();
                        // Bounds are stored as left = min x, top = max y, right = max x, bottom =
                        // min y, so top holds the larger y.
                        rectF.set(f, f4, f2, f3);
                        // Two texture coordinates per vertex: a limit of 8 floats with
                        // componentCount 2 gives 4 vertices and 8 coordinates.
                        int limit = (vertexData.buffer.limit() / i) * 2;
                        // The buffer is replaced only when it is too small, so it never shrinks; a
                        // larger buffer is limited to the needed length below.
                        if (textureProgram.texCoordBuffer.capacity() < limit) {
                            Intrinsics.checkNotNullParameter(textureProgram.texCoordBuffer, "<this>");
                            textureProgram.texCoordBuffer = CollectionsUtil.createFloatBuffer(limit);
                        }
                        textureProgram.texCoordBuffer.clear();
                        textureProgram.texCoordBuffer.limit(limit);
                        if (limit > 0) {
                            int i3 = 0;
                            while (true) {
                                int i4 = i3 + 1;
                                boolean z = i3 % 2 == 0;
                                // Each coordinate maps the vertex value linearly onto 0..1 across
                                // the bounds, x against left..right and y against bottom..top,
                                // with f2 reused as the upper edge.
                                float f6 = vertexData.buffer.get(i3);
                                float f7 = z ? rectF.left : rectF.bottom;
                                if (z) {
                                    f2 = rectF.right;
                                } else {
                                    f2 = rectF.top;
                                }
                                // For the quad (-1,-1),(1,-1),(-1,1),(1,1) the bounds are -1..1 on
                                // both axes, so vertex (1,-1) maps to (1,0). If both edges are
                                // equal the float divisor is zero, which gives NaN or infinity
                                // rather than an exception.
                                textureProgram.texCoordBuffer.put(((f6 - f7) / (f2 - f7)) + 0.0f);
                                if (i4 >= limit) {
                                    break;
                                }
                                i3 = i4;
                            }
                        }
                    }
                    // The puts leave the position at the limit, and this resets it to 0 so that
                    // the attribute pointer starts at the first coordinate.
                    textureProgram.texCoordBuffer.rewind();
                    GLES20.glEnableVertexAttribArray(resultCallback5.index);
                    GlUtil.checkGlError("glEnableVertexAttribArray");
                    GLES20.glVertexAttribPointer(resultCallback5.index, 2, 5126, false, i * 4, textureProgram.texCoordBuffer);
                    GlUtil.checkGlError("glVertexAttribPointer");
                }
                GlUtil.checkGlError("glDrawArrays start");
                // Mode 5 is GL_TRIANGLE_STRIP; the vertex count is the number of floats divided by
                // componentCount, for example 8 / 2 = 4.
                GLES20.glDrawArrays(5, 0, vertexData.buffer.limit() / vertexData.componentCount);
                GlUtil.checkGlError("glDrawArrays end");
                // The arrays enabled above are disabled again so that their enabled state does not
                // outlast this draw.
                GLES20.glDisableVertexAttribArray(textureProgram.positionLocation.index);
                ResultCallback resultCallback6 = textureProgram.texCoordLocation;
                if (resultCallback6 != null) {
                    GLES20.glDisableVertexAttribArray(resultCallback6.index);
                }
                GlShader glShader2 = textureProgram.drawListener;
                if (glShader2 != null) {
                    glShader2.unbind();
                }
                GlUtil.checkGlError("onPostDraw end");
                return Unit.INSTANCE;
            // Kind 1: the slots are the view holder, the attach-state listener to remove, and a
            // semantics listener that is dropped from the holder's state collection.
            case 1:
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) this.$this_runCatching;
                activityViewHolder.removeOnAttachStateChangeListener((AttachStateListener) this.this$0);
                SemanticsHolder semanticsHolder = (SemanticsHolder) this.this$1;
                Intrinsics.checkNotNullParameter(semanticsHolder, "listener");
                InitCallback.getHolder(activityViewHolder).state.remove(semanticsHolder);
                return Unit.INSTANCE;
            // Kind 2: submits the checked items with the request URL and returns whatever submit
            // returns; checkNotNull throws if dialogUtils is null.
            case 2:
                DialogUtils dialogUtils = ((ChannelHolder) this.$this_runCatching).dialogUtils;
                Intrinsics.checkNotNull(dialogUtils);
                List items = ((CheckedChangeListener) this.this$0).getItems();
                return dialogUtils.submit(((RequestHolder) this.this$1).request.url, items);
            // Kind 3: the previous handler, frame, indices, snapshot and flag are saved before the
            // new handler and frame are installed.
            default:
                Connection connection = (Connection) this.$this_runCatching;
                HandlerState handlerState = connection.state;
                Handler handler = (Handler) this.this$0;
                Frame frame = (Frame) this.this$1;
                Handler handler2 = handlerState.handler;
                try {
                    handlerState.handler = handler;
                    Frame frame2 = connection.frame;
                    int[] iArr = connection.indices;
                    Snapshot snapshot = connection.snapshot;
                    // Indices and snapshot are cleared rather than replaced while the swapped-in
                    // frame is active.
                    connection.indices = null;
                    connection.snapshot = null;
                    // The nested try blocks restore in reverse order: the flag first, then frame,
                    // indices and snapshot, and the handler last.
                    try {
                        connection.frame = frame;
                        boolean z2 = handlerState.flag;
                        try {
                            handlerState.flag = false;
                            // The body always fails; every swapped field is restored on the way out.
                            throw null;
                        } finally {
                            handlerState.flag = z2;
                        }
                    } finally {
                        connection.frame = frame2;
                        connection.indices = iArr;
                        connection.snapshot = snapshot;
                    }
                } finally {
                    handlerState.handler = handler2;
                }
        }
    }
}
