package welriro.rio.utils;

/**
 * Tells a first click from a second one that comes within the given time.
 */
public class DoubleClickHelper {

	private static long mFirstClickTime;

	/**
	 * A click less than duration ms after a first click calls onSecondClick and returns false
	 * (not taken, the caller goes on); any other click calls onFirstClick and returns true.
	 */
	public static boolean start(OnDoubleClickListener listener, long duration) {
		long now = System.currentTimeMillis();
		if (mFirstClickTime > 0 && now - mFirstClickTime < duration) {
			mFirstClickTime = 0;
			listener.onSecondClick();
			return false;
		}
		mFirstClickTime = now;
		listener.onFirstClick();
		return true;
	}
}
