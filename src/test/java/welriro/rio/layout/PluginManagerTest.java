/*
 * Sends add and then replace through PluginManager for an apk path that does not exist, recording
 * each listener callback in order. The add comes before register and is expected to report an
 * unregistered plugin. The replace comes after register and is expected to report a missing one.
 * No version check happens in between.
 */
package welriro.rio.layout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PluginManager.add loads through LayoutManager.addPlus, which reports an unregistered or missing plugin. */
@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    @Test
    public void addReportsUnregisteredThenMissingPlugin() {
        // buildActivity().get() creates the activity without running its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // LayoutManager is a shared instance, so the activity is set on it before PluginManager
        // uses it.
        LayoutManager.getInstance().setActivity(activity);
        final StringBuilder told = new StringBuilder();
        PluginLayout.OnPluginLoadListener listener = new PluginLayout.OnPluginLoadListener() {
            public void onPluginNotRegister() {
                told.append("unregistered;");
            }

            public boolean onCheckVersion(int current, int plugin) {
                told.append("version;");
                // This callback is not expected to run, since the asserted text contains no
                // version entry.
                return true;
            }

            public void onPluginNotFound() {
                told.append("missing;");
            }
        };
        PluginManager manager = PluginManager.getInstance(activity);
        manager.add("/nowhere/face.apk", "com.example.Face", listener);
        // Registering the class name with 2 changes the next call's outcome from unregistered to
        // missing.
        manager.register("com.example.Face", 2);
        manager.replace("/nowhere/face.apk", "com.example.Face", listener);
        assertEquals("unregistered;missing;", told.toString());
    }
}
