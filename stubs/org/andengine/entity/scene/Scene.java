// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Sprite> touchAreas = new ArrayList<Sprite>();
	private IOnSceneTouchListener onSceneTouchListener;
	private boolean touchAreaBindingOnActionDown;
	private Sprite boundTouchArea;
	private Background background;

	public void setBackground(Background background) {
		// The background is only stored here; AndEngine's Scene draws it and updates it each
		// frame.
		this.background = background;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
		this.onSceneTouchListener = onSceneTouchListener;
	}

	public void registerTouchArea(Sprite touchArea) {
		touchAreas.add(touchArea);
	}

	public void unregisterTouchArea(Sprite touchArea) {
		touchAreas.remove(touchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		touchAreaBindingOnActionDown = enabled;
	}

	/**
	 * Offers the touch to the touch areas that contain it, last registered first, then to the
	 * scene's listener. With binding on, the area that took a down gets the moves and the up.
	 */
	public boolean onSceneTouchEvent(TouchEvent event) {
		int action = event.getAction();
		if (boundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
			Sprite area = boundTouchArea;
			if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) boundTouchArea = null;
			if (offer(area, event)) return true;
		} else {
			for (int i = touchAreas.size() - 1; i >= 0; i--) {
				Sprite area = touchAreas.get(i);
				if (area.contains(event.getX(), event.getY()) && offer(area, event)) {
					if (touchAreaBindingOnActionDown && action == TouchEvent.ACTION_DOWN) boundTouchArea = area;
					return true;
				}
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, event);
	}

	private static boolean offer(Sprite area, TouchEvent event) {
		float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
		return area.onAreaTouched(event, local[0], local[1]);
	}
}
