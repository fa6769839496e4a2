package com.example.mulledgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.common.Constants;
import com.example.manager.AudioManager;
import com.example.manager.TextureManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Plays the game as a user would: touches on the view, the back key and game time on the main looper. */
class Player {
	final ActivityController<MulledGame> controller;
	final MulledGame game;

	/** Starts the game as Android would, lets the loading scene hand over to the menu. */
	Player() {
		Constants.currentLevelId = 1;
		controller = Robolectric.buildActivity(MulledGame.class).create().start().resume().visible();
		game = controller.get();
		play(1);
	}

	void play(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	Scene scene() {
		return game.getEngine().getScene();
	}

	int sceneId() {
		return (Integer) scene().getUserData();
	}

	Scene overlay() {
		return scene().getChildScene();
	}

	SharedPreferences preferences() {
		return game.getPreferences(Context.MODE_PRIVATE);
	}

	TextureManager textures() {
		return (TextureManager) managedBy("textureManager");
	}

	AudioManager audio() {
		return (AudioManager) managedBy("audioManager");
	}

	/** MulledGame keeps its managers private; the test reads them to see what the scenes show and play. */
	private Object managedBy(String name) {
		return read(MulledGame.class, game, name);
	}

	/** The update handlers registered on an entity, as the engine keeps them. */
	static List<?> updateHandlers(Entity entity) {
		return (List<?>) read(Entity.class, entity, "mUpdateHandlers");
	}

	private static Object read(Class<?> type, Object owner, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** A touch at scene coordinates, given to the game's view in its own pixels. */
	void touch(int action, float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / Constants.CAMERA_WIDTH,
				y * view.getHeight() / Constants.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		play(0.1);
	}

	/** Drags from the centre of a board cell by dx, dy in steps of 10, then lets the move finish. */
	void drag(int cell, float dx, float dy) {
		float x = 140 + 80 * (cell % 5);
		float y = 290 + 80 * (cell / 5);
		touch(MotionEvent.ACTION_DOWN, x, y);
		int steps = (int) Math.max(Math.abs(dx), Math.abs(dy)) / 10;
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
		}
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
		play(0.4);
	}

	/** Moves the ball on a cell one cell: 'R', 'L', 'U' or 'D'. */
	void move(int cell, char direction) {
		drag(cell, direction == 'R' ? 100 : direction == 'L' ? -100 : 0, direction == 'D' ? 100 : direction == 'U' ? -100 : 0);
	}

	void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		play(0.1);
	}

	/** Every entity of a type in the shown scene and its overlay, in drawing order. */
	<T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(scene(), type, found);
		if (overlay() != null) {
			collect(overlay(), type, found);
		}
		return found;
	}

	private static <T> void collect(Entity entity, Class<T> type, List<T> found) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChild(i);
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			collect(child, type, found);
		}
	}

	static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
	}
}
