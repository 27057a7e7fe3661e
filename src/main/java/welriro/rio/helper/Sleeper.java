/*
 * Blocks the calling thread for a fixed or given number of milliseconds, and returns early without
 * rethrowing if interrupted.
 */
package welriro.rio.helper;

public class Sleeper
{
	private static final int PAUSE = 200;
	private static final int MINIPAUSE = 50;
	
	public static void sleep() {
		sleep(PAUSE);
	}
	
	public static void sleepMini() {
		sleep(MINIPAUSE);
	}
	
	public static void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
		}
	}
}
