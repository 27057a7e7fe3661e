/*
 * Contract for a page-level layout. It builds its view in onAttach and then receives display,
 * pause, resume, hide and show calls. It also gets permission and activity results. onHide returns
 * a long, as the other view contracts do. PluginLayout implements it for classes loaded from
 * plugin files.
 */
package welriro.rio.layout;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

public interface ILayout extends GoBackWatcher {

    String getName();

    View onAttach(LayoutInflater mInflater);

    void onDisplay(String name, View view, int type, Object... datas);

    void onPause();

    void onResume();

    long onHide(String name);

    void onShow(String name, View view);

    void onDetach();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 尾端拦截
     * 
     * @param keyCode
     *            KeyEvent.KEYCODE_*
     * @param event
     *            KeyEvent.ACTION_DOWN
     * @return
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

}
