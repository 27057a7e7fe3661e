/*
 * Host callbacks; CrashManager calls onCrashException, whose true result means relaunch after the
 * crash.
 */
package welriro.rio.layout;

public interface IBackground {

    
    boolean onCrashException(Throwable ex);
    
    void onDisplayChild(String name, int type);
    
    ILayout onAttach();

    void onDetach();

    boolean onResume();

    boolean onPause();
    
    boolean onKeyBackHome();
    
    void onKeyMenu();

}
