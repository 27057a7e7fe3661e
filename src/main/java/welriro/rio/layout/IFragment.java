/*
 * Lifecycle callbacks plus a flag string, with back handling from GoBackWatcher.
 */
package welriro.rio.layout;

public interface IFragment extends GoBackWatcher {

    void onAttach();

    void onDisplay(String name, int type, Object... datas);

    void onDetach();

    void onResume();

    void onPause();

    String getFlag();

}
