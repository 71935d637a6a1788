/*
 * GL renderer that measures the device's largest texture size when the surface is created and
 * saves it with AppPreferences.setMaxTextureSize; each frame only clears the buffers, and the
 * viewport follows the surface size.
 */
package com.privalia.tara;

import android.opengl.GLSurfaceView;

import com.privalia.tara.util.AppPreferences;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class SplashGlRenderer implements GLSurfaceView.Renderer {
	final SplashActivity splashActivity;

	SplashGlRenderer(SplashActivity paramSplashActivity) {
		splashActivity = paramSplashActivity;
	}

	@Override
	public final void onDrawFrame(GL10 paramGL10) {
		// color and depth buffer bits
		paramGL10.glClear(16640);
	}

	@Override
	public final void onSurfaceChanged(GL10 paramGL10, int paramInt1,
			int paramInt2) {
		paramGL10.glViewport(0, 0, paramInt1, paramInt2);
	}

	@Override
	public final void onSurfaceCreated(GL10 paramGL10,
			EGLConfig paramEGLConfig) {
		int[] arrayOfInt1 = new int[1];
		IntBuffer localIntBuffer = IntBuffer.allocate(1);
		// 3379 = GL_MAX_TEXTURE_SIZE
		paramGL10.glGetIntegerv(3379, localIntBuffer);
		int i = localIntBuffer.get();
		// If the buffer query yields zero or less, the limit is queried again into a plain int
		// array; the saved value can still be zero or negative if that read fails too.
		if (i <= 0) {
			int[] arrayOfInt2 = arrayOfInt1;
			paramGL10.glGetIntegerv(3379, arrayOfInt2, 0);
			i = arrayOfInt2[0];
		}
		AppPreferences.setMaxTextureSize(
				splashActivity.getApplicationContext(), i);
	}
}
