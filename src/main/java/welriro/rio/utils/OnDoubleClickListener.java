/*
 * Callback contract with separate hooks for a first and a second click.
 */
package welriro.rio.utils;

public interface OnDoubleClickListener {
	void onFirstClick();
	void onSecondClick();
}
