/*
 * Compiles and links an OpenGL ES 2.0 program for an external OES texture. The vertex shader
 * multiplies aPosition by uMVPMatrix and transforms aTextureCoord by uTexMatrix, and the fragment
 * shader samples sTexture at the result. The public fields hold the locations, matrix and buffers
 * that DrawTask reads and updates on each draw, so every GL call here needs a current context on
 * the calling thread.
 */
package gl.texture;

import android.graphics.RectF;
import android.opengl.GLES20;

import app.buffers.CollectionsUtil;
import app.core.GlShader;
import app.util2.DialogUtils;
import gl.geometry.VertexData;
import gl.location.ResultCallback;
import gl.util.GlUtil;

import java.nio.FloatBuffer;

public final class TextureProgram {
    static final int PROGRAM_FRAGMENT = GLES20.GL_FRAGMENT_SHADER;
    static final int PROGRAM_VERTEX = GLES20.GL_VERTEX_SHADER;
    /**
     * Holds 2 coordinates per vertex; it starts at 8 floats (4 vertices) and is replaced by a
     * larger buffer when a drawable needs more.
     */
    public FloatBuffer texCoordBuffer;
    public final ResultCallback texCoordLocation;
    public boolean dirty;
    public final ResultCallback mvpMatrixLocation;
    public final ResultCallback positionLocation;
    public final int programHandle;
    public GlShader drawListener;
    public final GlShader[] shaders;
    public final float[] texMatrix;
    public final ResultCallback texMatrixLocation;
    /**
     * lastDrawable and rectVersion together decide whether texCoordBuffer is rebuilt; the initial
     * -1 forces a rebuild on the first draw.
     */
    public VertexData lastDrawable;
    /**
     * Bounds of the last drawable's vertices, refilled each time the coordinates are rebuilt.
     */
    public final RectF bounds = new RectF();
    public int rectVersion = -1;

    public TextureProgram() {
        GlShader[] shaders = {new GlShader(PROGRAM_VERTEX, "uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n"), new GlShader(PROGRAM_FRAGMENT, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n")};
        int program = GLES20.glCreateProgram();
        GlUtil.checkGlError("glCreateProgram");
        // A zero handle means that program creation failed.
        if (program == 0) {
            throw new RuntimeException("Could not create program");
        }
        for (int i = 0; i < 2; i++) {
            GLES20.glAttachShader(program, shaders[i].handle);
            GlUtil.checkGlError("glAttachShader");
        }
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        // Anything but GL_TRUE means linking failed.
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            String message = "Could not link program: " + GLES20.glGetProgramInfoLog(program);
            // On link failure the program and both shaders are deleted before the exception
            // carrying the info log is thrown.
            GLES20.glDeleteProgram(program);
            for (GlShader glShader : shaders) {
                GLES20.glDeleteShader(glShader.handle);
            }
            throw new RuntimeException(message);
        }
        this.programHandle = program;
        this.shaders = shaders;
        this.texMatrix = DialogUtils.copyOf(GlUtil.IDENTITY_MATRIX);
        // Attribute names are resolved with 1 and uniform names with 2; DrawTask reads index from
        // the attribute objects and location from the uniform ones.
        this.texMatrixLocation = new ResultCallback(program, 2, "uTexMatrix");
        this.texCoordBuffer = CollectionsUtil.createFloatBuffer(8);
        this.texCoordLocation = new ResultCallback(program, 1, "aTextureCoord");
        this.positionLocation = new ResultCallback(program, 1, "aPosition");
        this.mvpMatrixLocation = new ResultCallback(program, 2, "uMVPMatrix");
    }
}
