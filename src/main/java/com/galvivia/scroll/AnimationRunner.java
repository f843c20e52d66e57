package com.galvivia.scroll;

import java.util.ArrayList;

/**
 * Drives a Motion through repeated update calls and passes each frame's position and delta to the
 * subclass's apply. The runner applies a final frame once the motion is at rest (when settleOnRest
 * is set) or once it is forced. With holdAtEnd it then waits one more update in a settling state
 * before ending; otherwise it ends at once. Start is announced on the first update, and end goes
 * through onEnd and the listeners, after which reset clears the flags and the motion.
 */
public abstract class AnimationRunner implements LifecycleListener {

	protected ArrayList listeners;
	protected boolean attached;
	protected boolean started;
	protected boolean forced;
	protected boolean settling;
	protected final Motion motion;
	protected boolean settleOnRest;
	protected boolean holdAtEnd;

	public AnimationRunner(Motion motion) {
		this.motion = motion;
		this.settleOnRest = true;
		this.holdAtEnd = true;
	}

	public abstract void apply(Motion m, float position, float delta);
	
	public Motion getMotion ()  {
		return motion;
	}

	private boolean advanceFrame() {
		// Springs snap exactly onto their target so the final frame shows the end position.
		if (motion.isSpring()) motion.setPosition(motion.getTarget());
		apply(motion, motion.getPosition(), motion.getDelta());
		if (holdAtEnd) {
			settling = true;
			return false;
		} else {
			reset();
			notifyEnd();
			return true;
		}
	}

	protected void reset() {
		started = false;
		forced = false;
		settling = false;
		motion.reset();
	}
	
	public void setSettleOnRest(boolean settleOnRest) {
		this.settleOnRest = settleOnRest;
	}

	/**
	 * Subclasses of animation runner can override this to get updated when
	 * the animation starts.
	 */
	public void onStart(Motion motion) {
	}

	@Override
	public void onAttach(LifecycleEvent next) {
		attached = true;
	}

	@Override
	public boolean update(long time) {
		if (!started) {
			started = true;
			notifyStart();
		}

		// If in settling state and the runner confirms it's at rest, then the
		// animation has completed.
		if (settling) {
			// If the motion moved again while settling, animation resumes instead of ending,
			// unless the runner was forced.
			if (motion.isAtRest() || forced) {
				reset();
				notifyEnd();
				return false;
			} else {
				settling = false;
			}
		}

		if ((settleOnRest && motion.isAtRest())
				|| forced) {
			// advanceFrame returns true when it ended the animation, so update returns false; with
			// holdAtEnd it returns true to get the settling update.
			return !advanceFrame();
		} else {
			motion.update(time);
			apply(motion, motion.getPosition(), motion.getDelta());
			return true;
		}
	}

	protected void notifyStart() {
		onStart(motion);
		int len = listeners != null ? listeners.size() : 0;
		for (int i = 0; i < len; i++) {
			AnimationListener al = (AnimationListener) listeners.get(i);
			al.onAnimationStart(this, motion);
		}
	}

	public void onEnd(Motion motion) {
	}

	@Override
	public void onDetach(LifecycleEvent next) {
		attached = false;
		// Detaching resets state without calling onEnd or the listeners.
		reset();
	}

	protected void notifyEnd() {
		onEnd(motion);
		int len = listeners != null ? listeners.size() : 0;
		for (int i = 0; i < len; i++) {
			AnimationListener al = (AnimationListener) listeners.get(i);
			al.onAnimationEnd(this, motion);
		}
	}
}
