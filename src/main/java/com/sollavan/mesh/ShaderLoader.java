/*
 * Builds ShaderPrograms from GLSL source. compileFromFiles reads both stages as internal files
 * under shaderDir and hands them to compile. compile first rejects float literals with an f
 * suffix, then prefixes each stage with one #define line per non-empty define. A failed compile
 * logs the shader log and stage names, then exits the process on desktop or throws elsewhere.
 */
package com.sollavan.mesh;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShaderLoader {
   private static final String TAG = ShaderLoader.class.getSimpleName();
   /**
    * Mutable static prefix joined directly to the file names in compileFromFiles, so it needs a
    * trailing slash.
    */
   public static String shaderDir = "shaders/";
   public static String fallbackDir;
   public static boolean strictMode;

   private ShaderLoader() {
   }

   public static ShaderProgram compile(String vertFN, String vertex, String frag, String fragment, String... defines) {
      checkFloats(vertFN, vertex, frag, fragment);
      StringBuilder def = new StringBuilder();
      if (defines != null) {
         for(String d : defines) {
            if (d != null && d.length() != 0) {
               def.append("#define ").append(d).append('\n');
            }
         }
      }

      // The same define block precedes both stages, so a define such as SKINNED becomes the line
      // #define SKINNED in the vertex and fragment source alike.
      String _vertex = def + "\n" + vertex;
      String _fragment = def + "\n" + fragment;
      // pedantic is a global ShaderProgram flag, so this setting applies to every program built
      // afterwards, not just this one.
      ShaderProgram.pedantic = strictMode;
      ShaderProgram shader = new ShaderProgram(_vertex, _fragment);
      if (!shader.isCompiled()) {
         Gdx.app.error(TAG, "'" + vertFN + "' | '" + frag + "' : " + shader.getLog());
         Gdx.app.error(null, "VERTEX SHADER: " + vertFN + ":\n");
         Gdx.app.error(null, "FRAGMENT SHADER: " + frag + ":\n");
         Gdx.app.error(null, "");
         if (Gdx.app.getType() == ApplicationType.Desktop) {
            System.exit(-1);
         } else {
            throw new RuntimeException("'" + vertFN + "' | '" + frag + "' : " + shader.getLog());
         }
      }

      return shader;
   }

   public static ShaderProgram compileFromFiles(String vertNN, String fragNN, String... defines) {
      String vertex = Gdx.files.internal(shaderDir + vertNN).readString();
      String frag = Gdx.files.internal(shaderDir + fragNN).readString();
      return compile(vertNN, vertex, fragNN, frag, defines);
   }

   // GLSL rejects float literals with an 'f' suffix
   private static void checkFloats(String vertFN, String vertex, String fragFN, String fragment) {
      // Matches a number ending in f right after a non-word character, such as ' 1.0f' or '(2f',
      // but not 'vec2f', because the character before the digits must be a non-word character. The
      // vertex source is checked first, so only the first offending stage is reported.
      Pattern regex = Pattern.compile("\\W([-+]?[0-9]*\\.?[0-9]+f)");
      Matcher m = regex.matcher(vertex);
      if (m.find()) {
         throw new RuntimeException("Illegal float in " + vertFN + ": " + m.group(1));
      } else {
         Matcher m2 = regex.matcher(fragment);
         if (m2.find()) {
            throw new RuntimeException("Illegal float in " + fragFN + ": " + m2.group(1));
         }
      }
   }

   static {
      // The static block runs after the field initializers, so fallbackDir takes shaderDir's
      // initial value and does not follow later changes to shaderDir.
      fallbackDir = shaderDir;
      strictMode = true;
   }
}
