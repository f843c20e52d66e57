/*
 * Renderer stand-in (tests only): OpenGL ES has no device here, so this answers libGDX's GL20 and
 * GL30 calls. It hands out object ids, reports shader compilation and program linking as done,
 * answers every other query with 0, draws nothing, and counts the calls made to it by name.
 */
package com.galvonor.digginxmas2.stubs;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlStandIn {
    public final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    public final GL30 gl;
    private final AtomicInteger nextId = new AtomicInteger(1);

    public GlStandIn() {
        gl = (GL30) Proxy.newProxyInstance(GL30.class.getClassLoader(), new Class[] {GL30.class},
                (proxy, method, args) -> answer(method.getName(), method.getReturnType(), args));
    }

    public int count(String name) {
        AtomicInteger n = calls.get(name);
        return n == null ? 0 : n.get();
    }

    private Object answer(String name, Class<?> returnType, Object[] args) {
        calls.computeIfAbsent(name, k -> new AtomicInteger()).incrementAndGet();
        if ((name.startsWith("glGen") && !name.equals("glGenerateMipmap")) || name.startsWith("glCreate")) {
            if (returnType == int.class) return nextId.getAndIncrement();
            // glGenBuffers(n, ids) and the like fill the buffer with n new ids.
            IntBuffer ids = (IntBuffer) args[1];
            for (int i = 0; i < (Integer) args[0]; i++) ids.put(ids.position() + i, nextId.getAndIncrement());
            return null;
        }
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = (Integer) args[1];
            // Compile and link status always read 1 here, unlike real GL, which reports whether
            // compiling or linking succeeded.
            boolean done = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
            ((IntBuffer) args[2]).put(0, done ? 1 : 0);
            return null;
        }
        if (returnType == int.class) return 0;
        if (returnType == boolean.class) return false;
        if (returnType == float.class) return 0f;
        if (returnType == String.class) return "";
        return null;
    }
}
