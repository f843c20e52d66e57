/*
 * Holds one named shader uniform, its value, and a type code that chooses the ShaderProgram
 * setter. Setters store the value and the code; applyUniform, which applyAll and applyCopies also
 * call for each entry of an ObjectList, looks up the location by name, uploads the stored value
 * and then checks for a GL error. A lazily created copy shares the name but keeps its own value,
 * and only applyCopies applies it.
 */
package com.engine.render;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Matrix4;
import com.galvivia.scroll.GlErrors;
import com.galvivia.scroll.ObjectList;

/**
 * Defines a uniform variable to be associated with a shader.
 */
@SuppressWarnings("deprecation")
public class Uniform {
	protected Uniform copy;
	protected int location = -1;
	protected String name;
	protected int type; // selects the glUniform call used to apply the value, see toString()

	protected int ix, iy, iz, iw;
	protected float fx, fy, fz, fw;
	protected float[] values;
	protected int offset, count;
	protected Matrix3 matrix3;
	protected Matrix4 matrix4;
	protected boolean transpose;

	/**
	 * Joins values[offset] through values[offset + count - 1] with commas; for example {1, 2, 3,
	 * 4} with offset 1 and count 2 gives "2.0, 3.0". A null array gives "null" and an empty array
	 * gives an empty string whatever offset is.
	 */
	private static String formatValues(float[] values, int offset, int count) {
		if (values == null) return "null";
		if (values.length == 0) return "";
		final StringBuilder builder = new StringBuilder(values.length * 7);
		builder.append(values[offset]);
		final int n = offset + count;
		for (int i = offset + 1; i < n; i++)
			builder.append(", ").append(values[i]);
		return builder.toString();
	}

	public static void applyUniform(final Uniform u, final ShaderProgram program) {
		// The location is fetched on each call, so the stored location belongs to the program
		// applied last; -1 means that program has no such uniform and nothing is uploaded.
		u.location = program.fetchUniformLocation(u.name, false);
		if (u.location != -1)
			switch (u.type) {
			case 0: program.setUniformi(u.location, u.ix); break;
			case 1: program.setUniformi(u.location, u.ix, u.iy); break;
			case 2: program.setUniformi(u.location, u.ix, u.iy, u.iz); break;
			case 3: program.setUniformi(u.location, u.ix, u.iy, u.iz, u.iw); break;
			case 4: program.setUniformf(u.location, u.fx); break;
			case 5: program.setUniformf(u.location, u.fx, u.fy); break;
			case 6: program.setUniformf(u.location, u.fx, u.fy, u.fz); break;
			case 7: program.setUniformf(u.location, u.fx, u.fy, u.fz, u.fw); break;
			case 12: program.setUniform1fv(u.location, u.values, u.offset, u.count); break;
			case 13: program.setUniform2fv(u.location, u.values, u.offset, u.count); break;
			case 14: program.setUniform3fv(u.location, u.values, u.offset, u.count); break;
			case 15: program.setUniform4fv(u.location, u.values, u.offset, u.count); break;
			case 16: program.setUniformMatrix(u.location, u.matrix3, u.transpose); break;
			case 17: program.setUniformMatrix(u.location, u.matrix4, u.transpose); break;
			default: break;
			}
		// The check runs whether or not a setter ran; a nonzero code prints the thread name and
		// this uniform before assertNoGlError receives it.
		int error = GlErrors.currentGlError();
		if (error != 0) {
			System.out.println("#### [" + Thread.currentThread().getName() + "] Uniform.applyUniform(): " + u);
			GlErrors.assertNoGlError("apply uniform", error);
		}
	}

	public static void applyAll(final ObjectList list, final ShaderProgram program) {
		final Uniform[] uniforms = (Uniform[])list.toArray();
		for (int i = 0, n = list.size(); i < n; i++) {
			applyUniform(uniforms[i], program);
		}
	}

	public static void applyCopies(final ObjectList list, final ShaderProgram program) {
		final Uniform[] uniforms = (Uniform[])list.toArray();
		for (int i = 0, n = list.size(); i < n; i++) {
			Uniform u = uniforms[i];
			if (u.copy != null)
				applyUniform(u.copy, program);
		}
	}

	/**
	 * The copy starts with just the name, so until a setter is called on it its type is 0 and
	 * applying it sends the integer 0.
	 */
	public Uniform getCopy() {
		if (copy == null) {
			copy = new Uniform();
			copy.name = name;
		}
		return copy;
	}

	public Uniform setFloat(float x) {
		type = 4;
		fx = x;
		return this;
	}

	public Uniform setVec4(float x, float y, float z, float w) {
		type = 7;
		fx = x;
		fy = y;
		fz = z;
		fw = w;
		return this;
	}

	public boolean hasCopy() {
		return copy != null;
	}

	@Override
	public boolean equals(final Object o) {
		// Equality uses only the name, which lets UniformCache find an entry by searching with a
		// probe that carries just the key.
		return o instanceof Uniform && ((Uniform)o).name.equals(name);
	}

	@Override
	public String toString() {
		String s;
		switch (type) {
		case 0: s = "glUniformi(" + ix + ")"; break;
		case 1: s = "glUniform2i(" + ix + ", " + iy + ")"; break;
		case 2: s = "glUniform3i(" + ix + ", " + iy + ", " + iz + ")"; break;
		case 3: s = "glUniform4i(" + ix + ", " + iy + ", " + iz + ", " + iw + ")"; break;
		case 4: s = "glUniformf(" + fx + ")"; break;
		case 5: s = "glUniform2f(" + fx + ", " + fy + ")"; break;
		case 6: s = "glUniform3f(" + fx + ", " + fy + ", " + fz + ")"; break;
		case 7: s = "glUniform4f(" + fx + ", " + fy + ", " + fz + ", " + fw + ")"; break;
		case 12: s = "glUniform1fv(" + formatValues(values, offset, count) + ")"; break;
		case 13: s = "glUniform2fv(" + formatValues(values, offset, count) + ")"; break;
		case 14: s = "glUniform3fv(" + formatValues(values, offset, count) + ")"; break;
		case 15: s = "glUniform4fv(" + formatValues(values, offset, count) + ")"; break;
		case 16: s = "glUniformMatrix3fv(\n" + matrix3.toString() + ")"; break;
		case 17: s = "glUniformMatrix4fv(\n" + matrix4.toString() + ")"; break;
		default: s = "unknown uniform type";
		}
		return "\"" + name + "\" = " + s;
	}
}
