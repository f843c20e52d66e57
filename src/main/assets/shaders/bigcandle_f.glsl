#ifdef GL_ES
precision mediump float;
#endif
varying vec2 v_texCoord;
uniform sampler2D u_texture;
uniform sampler2D u_texture0;
uniform vec4 u_color;
uniform float u_texture0alpha;

// The lit texture shows over the dark one by u_texture0alpha, which the flame's flicker drives.
void main() {
	vec4 dark = texture2D(u_texture, v_texCoord);
	vec4 light = texture2D(u_texture0, v_texCoord);
	vec4 color = mix(dark, light, u_texture0alpha);
	color.rgb *= color.a;
	gl_FragColor = color * u_color;
}
