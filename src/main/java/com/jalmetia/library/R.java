package com.jalmetia.library;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131886113;

        private string() {}
    }

    public static final class layout {
        public static final int popupwindow_view = 2131493100;

        private layout() {}
    }

    public static final class id {
        public static final int paste = 2131296732;

        private id() {}
    }

    public static final class drawable {
        public static final int select_popupwindow_bg = 2131231114;
        public static final int shape_border_normal = 2131231116;
        public static final int shape_border_pressed = 2131231117;
        public static final int shape_popupwindow_normal_bg = 2131231118;
        public static final int shape_popupwindow_pressed_bg = 2131231119;

        private drawable() {}
    }

    public static final class styleable {
        public static final int[] CodeEditView = new int[]{2130968657, 2130968658, 2130968659, 2130969248, 2130969254};
        public static final int CodeEditView_borderMargin = 0;
        public static final int CodeEditView_borderNum = 1;
        public static final int CodeEditView_borderSize = 2;
        public static final int CodeEditView_textColor = 3;
        public static final int CodeEditView_textSize2 = 4;

        private styleable() {}
    }

    public static final class attr {
        public static final int borderMargin = 2130968657;
        public static final int borderNum = 2130968658;
        public static final int borderSize = 2130968659;
        public static final int textColor = 2130969248;
        public static final int textSize2 = 2130969254;

        private attr() {}
    }
}
