package welriro.rio.core;

import android.view.View;

/**
 * Common checks and conversions. A String counts as null when it is empty, a number when it is
 * 0 (a list is checked for null only). Conversions give 0 for a value that does not parse.
 */
public class U {

    public static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        } else if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        return false;
    }

    public static boolean isNull(long value) {
        return value == 0;
    }

    public static boolean isNull(double value) {
        return value == 0;
    }

    public static boolean notNull(Object obj) {
        return !isNull(obj);
    }

    public static boolean notNull(long value) {
        return value != 0;
    }

    public static boolean notNull(double value) {
        return value != 0;
    }

    /**
     * True only when every one of the values passes notNull.
     */
    public static boolean notNull(Object... objs) {
        if (objs == null) {
            return false;
        }
        for (Object obj : objs) {
            if (isNull(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the array holds at least size items.
     */
    public static boolean size(int size, Object... objs) {
        return objs != null && objs.length >= size;
    }

    public static int toInt(Object obj) {
        try {
            return Integer.parseInt(String.valueOf(obj).trim());
        } catch (Exception e) {
            return (int) toDouble(obj);
        }
    }

    public static long toLong(Object obj) {
        try {
            return Long.parseLong(String.valueOf(obj).trim());
        } catch (Exception e) {
            return (long) toDouble(obj);
        }
    }

    public static float toFloat(Object obj) {
        return (float) toDouble(obj);
    }

    public static double toDouble(Object obj) {
        try {
            return Double.parseDouble(String.valueOf(obj).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * null stays null.
     */
    public static String toString(Object obj) {
        return obj == null ? null : String.valueOf(obj);
    }

    public static String getName(Class<?> cls) {
        return cls.getName();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        return view == null ? null : (T) view.findViewById(id);
    }

    /**
     * Metres as text: below 1000 whole metres ("850m"), else km with two decimals ("1.23km").
     */
    public static String distanceTokm(String metre) {
        float m = toFloat(metre);
        return m < 1000 ? Math.round(m) + "m" : String.format("%.2f", m / 1000) + "km";
    }
}
