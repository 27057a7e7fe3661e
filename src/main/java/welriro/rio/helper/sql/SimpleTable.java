package welriro.rio.helper.sql;

/**
 * Base of a table row class: each public field of a subclass is one column (Data, Timeliness).
 */
public abstract class SimpleTable {
}
