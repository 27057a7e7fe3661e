/*
 * A Runnable with start, finish and typed error callbacks.
 */
package welriro.rio.layout;

public interface IPresenter extends Runnable {

    void onPresenterStart();

    void onPresenterFinish();

    void onPresenterError(int type, String error);

}
