package welriro.rio.layout;

import welriro.rio.helper.sql.SimpleTable;

public class Data extends SimpleTable {

    // 事件类型, FLAG_*
    public Integer f;
    // 事件动作, LAYOUT_* / TASK_* / ACTION_*
    public Integer a;
    // 标签
    public String t;
    // 附加文本
    public String s1;
    public String s2;
    public String s3;

    // 对应 Layout 层回调方法
    public static final int FLAG_LAYOUT = 1;
    // 普通动作事件
    public static final int FLAG_ACTION = 2;
    // 对应 Task 层回调方法
    public static final int FLAG_TASK = 3;
    // 对应 Layout 层 onDisplay 事件
    public static final int LAYOUT_ONDISPLAY = 1;
    // 对应 Layout 层 onResume 事件
    public static final int LAYOUT_ONRESUME = 2;
    // 对应 Layout 层 onPause 事件
    public static final int LAYOUT_ONPAUSE = 3;
    // 对应 Layout 层 onCreate 事件
    public static final int LAYOUT_ONCREATE = 4;
    // 对应 Layout 层 onDestroy 事件
    public static final int LAYOUT_ONDESTROY = 5;
    // 对应 Task 层 onStart 事件
    public static final int TASK_START = 21;
    // 对应 Task 层 onFinish 事件
    public static final int TASK_FINISH = 22;
    // 对应 Task 层 onExcetion 事件
    public static final int TASK_EXCETION = 23;
    // 对应 Task 层 onSingleTaskResult 事件
    public static final int TASK_SINGLE = 24;
    // 普通动作事件 OnClick
    public static final int ACTION_CLICK = 11;
    // 普通动作事件 列表点击
    public static final int ACTION_CLICK_LIST = 12;
    // 普通动作事件 OnInputChange
    public static final int ACTION_INPUT = 13;
    // 普通动作事件 KEY BACK HOME
    public static final int ACTION_KEY_BACK = 15;
    // 普通动作事件 KEY MENU
    public static final int ACTION_KEY_MENU = 16;

}
