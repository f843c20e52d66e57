package com.galvivia.scroll;

/**
 * Runnable that, if its detector is still PRESSED, reports a long press and asks every listener,
 * switching the detector to LONG_PRESSED when any listener claims it.
 */
public final class LongPressTask implements Runnable {
	final TouchGestureDetector detector;

	protected LongPressTask(TouchGestureDetector detector) {
		this.detector = detector;
	}

	@Override
	public void run() {
		if (detector.state == GestureState.PRESSED) {
			detector.notifyGesture(GestureType.LONG_PRESSED);
			int size = detector.listeners.size();
			for (int i = 0; i < size; i++) {
				if (((TouchListener) detector.listeners.get(i))
						.onLongPress(detector.downX, detector.downY)) {
					detector.state = GestureState.LONG_PRESSED;
				}
			}
		}
	}
}
