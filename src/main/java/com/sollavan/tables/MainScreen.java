/*
 * Adapts the application lifecycle to a CandleSnowScene: create sets the viewport scale and builds
 * the scene, a camera and a SceneRoot, then resize, render, pause and update are forwarded to the
 * scene. create must run before resize, render or dispose, which use scene without a check;
 * setPaused and update do nothing while scene is null.
 */
package com.sollavan.tables;

import com.engine.render.PerspectiveCamera;
import com.engine.scene.MaterialCache;
import com.engine.scene.SceneRoot;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;

public class MainScreen extends ApplicationAdapter {
	protected GameScreen scene;
	protected SceneRoot renderer;
	private Game game;

	public MainScreen(Game game) {
		this.game = game;
	}

	@Override
	public void create() {

		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		Viewport.updateScale(width, height);

		scene = new CandleSnowScene(game);
		scene.create();

		//Setup Camera
		PerspectiveCamera camera = new PerspectiveCamera(width, height, 22.5f, 0.1f, 10f);
		// The camera sits at z = 1 facing the origin, and refresh is called only after both are
		// set.
		camera.position.set(0f, 0f, 1f);
		camera.lookAt(0f, 0f, 0f);
		camera.refresh();

		//Setup Material Cache
		MaterialCache cache = new MaterialCache();

		//Setup Renderer
		renderer = new SceneRoot(cache, camera);
		renderer.setViewportSize(width, height);
	}

	@Override
	public void resize(int width, int height) {
		scene.resize(width, height);
	}

	@Override
	public void render() {
		scene.render();
	}

	@Override
	public void dispose() {
		scene.dispose();
		renderer.resetView();
	}

	public void setPaused(boolean paused) {
		if (scene != null) {
			if (paused) {
				scene.pause();
			} else {
				scene.resume();
			}
		}
	}

	public void update() {
		if (scene != null) {
			scene.update();
		}
	}
}
