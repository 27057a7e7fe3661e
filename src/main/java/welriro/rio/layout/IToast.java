/*
 * A view contract that is attached, displayed, hidden and detached, and also reports a duration.
 */
package welriro.rio.layout;

import android.view.LayoutInflater;
import android.view.View;

public interface IToast {

    View onAttach(LayoutInflater inflater);

    void onDetach();

    long getDuration();

    void onDisplay(String act, View view, int type, Object... datas);

    long onHide(String act);

}
