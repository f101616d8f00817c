package gl.location;

import android.opengl.GLES20;

/**
 * Where a GL program keeps one of its shader variables: kind 1 an attribute, 2 a uniform. location
 * is what uniform calls take, index what attribute calls take; both hold the same value.
 */
public final class ResultCallback {
    public final int location;
    public final int index;

    public ResultCallback(int program, int kind, String name) {
        this.location = kind == 1 ? GLES20.glGetAttribLocation(program, name) : GLES20.glGetUniformLocation(program, name);
        this.index = this.location;
    }
}
