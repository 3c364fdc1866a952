/*
 * Looks up, once at construction, the attribute and uniform locations of a linked OpenGL ES 2.0
 * program under fixed GLSL names. It keeps them in public fields for drawing code, and it needs a
 * current GL context on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;

//Get pointers to all things that either a shader or model might need to ask about

public class ShaderLocations {
    public int program;

    public int vertexPosition;//vertex position
    public int vertexTextureCoord; //vertex texture coordinate
    public int vertexColour;
    public int vertexNormal;

    public int uniformProjection;
    public int uniformModelView;
    public int uniformTexture;
    public int uniformColour;
    public int uniformModelRotation;

    public int uniformUVTransform;

    public ShaderLocations(int programID){
        program=programID;

        // glGetAttribLocation returns -1 for a name the program lacks or does not use.
        vertexPosition = GLES20.glGetAttribLocation(programID, "vertexPosition");
        vertexTextureCoord = GLES20.glGetAttribLocation(programID, "vertexTextureCoord");
        vertexColour = GLES20.glGetAttribLocation(programID, "vertexColour");
        vertexNormal = GLES20.glGetAttribLocation(programID, "vertexNormal");
        // Uniform lookups likewise return -1 when absent, and GL ignores uniform uploads to
        // location -1.
        uniformProjection = GLES20.glGetUniformLocation(programID, "uniformProjection");
        uniformModelView=GLES20.glGetUniformLocation(programID, "uniformModelView");
        uniformTexture = GLES20.glGetUniformLocation(programID, "uniformTexture");
        uniformColour=GLES20.glGetUniformLocation(programID, "uniformColour");
        uniformModelRotation = GLES20.glGetUniformLocation(programID, "uniformModelRotation");

        uniformUVTransform = GLES20.glGetUniformLocation(programID, "uniformUVTransform");
    }
}
