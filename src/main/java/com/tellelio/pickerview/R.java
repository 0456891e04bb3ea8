package com.tellelio.pickerview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int pv_alignment = 2130969671;
        public static int pv_center_item_position = 2130969672;
        public static int pv_center_text_size = 2130969673;
        public static int pv_disallow_intercept_touch = 2130969674;
        public static int pv_end_color = 2130969675;
        public static int pv_is_circulation = 2130969676;
        public static int pv_item_size = 2130969677;
        public static int pv_orientation = 2130969678;
        public static int pv_out_text_size = 2130969679;
        public static int pv_start_color = 2130969680;
        public static int pv_visible_item_count = 2130969681;

        private attr() {
        }
    }

    public static final class id {
        public static int btn_cancel = 2131296521;
        public static int btn_confirm = 2131296523;
        public static int center = 2131296562;
        public static int divider = 2131296801;
        public static int horizontal = 2131296974;
        public static int left = 2131297214;
        public static int right = 2131297699;
        public static int tv_title = 2131298174;
        public static int vertical = 2131298211;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_pickerview_default = 2131493123;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820580;

        private string() {
        }
    }

    public static final class style {
        public static int BottomSheetDialog = 2131886381;

        private style() {
        }
    }

    public static final class styleable {
        public static int BasePickerView_pv_center_item_position = 0;
        public static int BasePickerView_pv_disallow_intercept_touch = 1;
        public static int BasePickerView_pv_is_circulation = 2;
        public static int BasePickerView_pv_item_size = 3;
        public static int BasePickerView_pv_orientation = 4;
        public static int BasePickerView_pv_visible_item_count = 5;
        public static int PickerView_pv_alignment = 0;
        public static int PickerView_pv_center_text_size = 1;
        public static int PickerView_pv_end_color = 2;
        public static int PickerView_pv_out_text_size = 3;
        public static int PickerView_pv_start_color = 4;
        public static int[] BasePickerView = {R.attr.pv_center_item_position, R.attr.pv_disallow_intercept_touch, R.attr.pv_is_circulation, R.attr.pv_item_size, R.attr.pv_orientation, R.attr.pv_visible_item_count};
        public static int[] PickerView = {R.attr.pv_alignment, R.attr.pv_center_text_size, R.attr.pv_end_color, R.attr.pv_out_text_size, R.attr.pv_start_color};

        private styleable() {
        }
    }
}
