/*
 * Contract for the overlay windows that GlobalBuilder manages. GlobalBuilder calls onAttach from
 * its async task's onBGThread callback and onDisplay from the UI callback. It calls onDetach only
 * after the delay that onHide returns.
 */
package welriro.rio.layout;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

/**
 * IWindow 由 GlobalBuilder 管理,浮于顶层
 */
public interface IWindow extends GoBackWatcher {

    View onAttach(LayoutInflater inflater, Object... datas);

    void onDisplay(String act, View view, Object... datas);

    void onDetach();

    void onResume();

    void onPause();

    long onHide(String act); // 返回延迟销毁的时长

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
