package welriro.rio.layout;

public interface GoBackWatcher {

    /**
     * onGoBack
     * 
     * @return boolean 是否被截断,比如中间层 PopupWindow 显示时就不允许返回到底层
     */
    boolean onGoBack();
}
