attribute vec4 a_position;
attribute vec2 a_texCoord;
varying vec2 v_texCoord;

// The mesh is already in screen space, so the camera is not applied.
void main() {
	v_texCoord = a_texCoord;
	gl_Position = vec4(a_position.xy, 0.0, 1.0);
}
