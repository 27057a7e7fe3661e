/*
 * Checks that DESHelper text round-trips under a key, that DateHepler computes remaining time from
 * second-based timestamps, builds countdown text and detects overlapping time ranges, and that
 * GHelper and G parse JSON into the envelope object, lists and maps.
 */
package welriro.rio.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welriro.rio.helper.json.G;
import welriro.rio.helper.json.GHelper;
import welriro.rio.helper.json.GObject;

/** The rules of the date, JSON and DES helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * The target type for JSON binding; its field names match the Content keys name and n.
     */
    static class Item {
        String name;
        int n;
    }

    @Test
    public void desRoundTrip() {
        // The key string seeds the key generator; the helper keeps the key it made.
        DESHelper des = new DESHelper("velletra");
        String mi = des.getEncString("订单 42");
        assertNotEquals("订单 42", mi.trim());
        assertEquals("订单 42", des.getDesString(mi));
        // After setKey, encryption and decryption both use the new key, so text still round-trips.
        des.setKey("another");
        assertEquals("x", des.getDesString(des.getEncString("x")));
    }

    @Test
    public void timeLeavingTakesSeconds() {
        // Timestamps go in as second strings and the result comes back in milliseconds; about 60 s
        // to the end gives a value between 58000 and 60000.
        long now = System.currentTimeMillis() / 1000L;
        long left = DateHepler.getTimeLeaving("" + (now - 10), "" + (now + 60));
        assertTrue("" + left, left > 58000 && left <= 60000);
        // A start still in the future gives -1, an end already past gives 0, and an unparseable
        // start gives -1.
        assertEquals(-1, DateHepler.getTimeLeaving("" + (now + 10), "" + (now + 60)));
        assertEquals(0, DateHepler.getTimeLeaving("" + (now - 60), "" + (now - 10)));
        assertEquals(-1, DateHepler.getTimeLeaving("x", "" + now));
        assertNull(DateHepler.dateToStamp("2026-12-18")); // no time part
    }

    @Test
    public void countdownAndOverlap() {
        long day = 24 * 3600 * 1000L;
        // One day plus 3661.5 s reads as 1 day 1 h 1 min 1 s; the extra half second covers the
        // time between building the target and the call.
        assertEquals("还剩:1天1时1分1秒", DateHepler.getSellTimeCountDown(System.currentTimeMillis() + day + 3661500L));
        assertEquals("还剩:5秒", DateHepler.getSellTimeCountDown(System.currentTimeMillis() + 5500L));
        // A time already in the past gives null instead of a countdown.
        assertNull(DateHepler.getSellTimeCountDown(System.currentTimeMillis() - 1000L));
        assertTrue(DateHepler.isOverlap("08:00", "10:00", "09:59", "11:00"));
        // periods that only touch count as overlapping (④ takes the end itself)
        assertTrue(DateHepler.isOverlap("08:00", "10:00", "10:00", "11:00"));
        // The hour between 09:00 and 10:00 is a gap, so these ranges do not overlap.
        assertTrue(!DateHepler.isOverlap("08:00", "09:00", "10:00", "11:00"));
    }

    @Test
    public void jsonWrapperListAndMap() throws Exception {
        // The envelope keys ErrorCode, ErrorMessage and Content map to code, message and data.
        GObject<Item> obj = GHelper.pasre2Obj("{\"ErrorCode\":401,\"ErrorMessage\":\"expired\",\"Content\":{\"name\":\"tea\",\"n\":2}}", Item.class);
        assertEquals(401, obj.code);
        assertEquals("expired", obj.message);
        assertEquals("tea", obj.data.name);
        assertEquals(2, obj.data.n);
        // When Content is missing, data stays null.
        assertNull(GHelper.pasre2Obj("{}", Item.class).data);
        assertEquals(2, G.toList("[{\"n\":1},{\"n\":2}]", Item.class).get(1).n);
        // If any element is not an object, the whole list comes back null rather than partly
        // parsed.
        assertNull(G.toList("[{\"n\":1},7]", Item.class));
        // jsonToMap makes the shared Gson when no call has made it yet
        Field gson = G.class.getDeclaredField("mGson");
        gson.setAccessible(true);
        // Clearing the static field through reflection puts G back in the state it has before any
        // call.
        gson.set(null, null);
        assertEquals("b", G.jsonToMap("{\"a\":\"b\"}").get("a"));
    }
}
