attribute vec4 a_position;
attribute vec2 a_texCoord;
#ifdef A_ALPHA
attribute float a_alpha;
varying float v_alpha;
#endif
uniform mat4 u_projTrans;
varying vec2 v_texCoord;

void main() {
	v_texCoord = a_texCoord;
#ifdef A_ALPHA
	v_alpha = a_alpha;
#endif
	gl_Position = u_projTrans * a_position;
}
