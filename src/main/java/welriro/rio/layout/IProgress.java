/*
 * A view contract: attach, display, hide returning a delay, detach, plus back handling.
 */
package welriro.rio.layout;

import android.view.LayoutInflater;
import android.view.View;

public interface IProgress extends GoBackWatcher {

    View onAttach(LayoutInflater inflater);

    void onDisplay(String act, View view, int type, Object... datas);

    long onHide(String act);

    void onDetach();

}
