/*
 * Data row on SimpleTable holding key, value and deadline strings.
 */
package welriro.rio.utils;

import welriro.rio.helper.sql.SimpleTable;

public class Timeliness extends SimpleTable {
	public String deadline;
	public String key;
	public String value;
}
