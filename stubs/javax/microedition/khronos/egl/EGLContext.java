/*
 * Device stand-in (tests only): replaces the platform's EGLContext, whose EGL is native code that
 * the JVM does not have. Its EGL10 reports one matching config, so libGDX's GL 2.0 check passes,
 * and no display, so the backend's own GL thread stops; frames are driven by the tests.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class[] {EGL10.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "eglChooseConfig":
                        int[] count = (int[]) args[4];
                        if (count != null) count[0] = 1;
                        return true;
                    case "eglGetDisplay":
                        // No display here, unlike real EGL, which returns the default display.
                        return EGL10.EGL_NO_DISPLAY;
                    case "eglGetError":
                        return EGL10.EGL_SUCCESS;
                    default:
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
