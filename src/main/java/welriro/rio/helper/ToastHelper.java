package welriro.rio.helper;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import welriro.rio.core.BaseApplication;

public class ToastHelper {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * A short toast on the application context, shown from the main thread whatever thread calls.
     */
    public static void show(final String msg) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
