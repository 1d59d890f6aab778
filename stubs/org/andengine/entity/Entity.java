// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
// Rotation is kept but not applied to coordinates.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;

public class Entity {
	private float x;
	private float y;
	private float alpha = 1;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private boolean visible = true;
	private int zIndex;
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setRotationCenter(float rotationCenterX, float rotationCenterY) {
		this.rotationCenterX = rotationCenterX;
		this.rotationCenterY = rotationCenterY;
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public void attachChild(Entity child) {
		// There is no check that the child has no parent yet; AndEngine's attachChild throws
		// IllegalStateException for a child that already has one.
		child.parent = this;
		children.add(child);
	}

	/** Orders the children by z-index; children with the same index keep their order. */
	public void sortChildren() {
		children.sort(Comparator.comparingInt(child -> child.zIndex));
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	/** Scene coordinates to this entity's own, through its parents' positions. */
	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		// Each call returns a new array here; AndEngine's version reuses one shared array, which
		// the next call overwrites.
		float[] local = parent == null ? new float[] { sceneX, sceneY } : parent.convertSceneToLocalCoordinates(sceneX, sceneY);
		local[0] -= x;
		local[1] -= y;
		return local;
	}

	public final void onUpdate(float secondsElapsed) {
		onManagedUpdate(secondsElapsed);
	}

	/** Runs this entity's update handlers, then updates its children. */
	protected void onManagedUpdate(float secondsElapsed) {
		for (int i = 0; i < updateHandlers.size(); i++) updateHandlers.get(i).onUpdate(secondsElapsed);
		for (int i = 0; i < children.size(); i++) children.get(i).onUpdate(secondsElapsed);
	}
}
