#ifdef GL_ES
precision mediump float;
#endif
varying vec2 v_texCoord;
#ifdef A_ALPHA
varying float v_alpha;
#endif
#ifdef S_TEXTURE
uniform sampler2D u_texture;
#endif
#ifdef U_COLOR
uniform vec4 u_color;
#endif

// Premultiplied output: an alpha of 0 adds the colour to what is behind.
void main() {
	vec4 color = vec4(1.0);
#ifdef S_TEXTURE
	color = texture2D(u_texture, v_texCoord);
#endif
	color.rgb *= color.a;
#ifdef U_COLOR
	color *= u_color;
#endif
#ifdef A_ALPHA
	color *= v_alpha;
#endif
	gl_FragColor = color;
}
