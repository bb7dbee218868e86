package india.sanshri.banglalovecalculator;

public final class R {
    public static final class anim {
        public static final int magnify=0x7f040000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int affection=0x7f020000;
        public static final int backg=0x7f020001;
        public static final int enemy=0x7f020002;
        public static final int fiancee=0x7f020003;
        public static final int friend=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int ic_launcher1=0x7f020006;
        public static final int ic_menu_share_holo_light=0x7f020007;
        public static final int images=0x7f020008;
        public static final int love=0x7f020009;
        public static final int marriage=0x7f02000a;
        public static final int sister=0x7f02000b;
    }
    public static final class id {
        public static final int action_settings=0x7f090010;
        public static final int adView=0x7f090001;
        public static final int adView1=0x7f090009;
        public static final int ad_layout=0x7f090000;
        public static final int desc=0x7f09000d;
        public static final int edit_name1=0x7f090005;
        public static final int edit_name2=0x7f090007;
        public static final int go_result=0x7f090008;
        public static final int header=0x7f090003;
        public static final int image1=0x7f090004;
        public static final int indicator=0x7f09000b;
        public static final int love_meter=0x7f09000e;
        public static final int name1=0x7f090002;
        public static final int name2=0x7f090006;
        public static final int name_first=0x7f09000a;
        public static final int name_second=0x7f09000c;
        public static final int result_image=0x7f09000f;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int results=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int mtext=0x7f060009;
        public static final int per1=0x7f060003;
        public static final int per2=0x7f060004;
        public static final int per3=0x7f060005;
        public static final int per4=0x7f060006;
        public static final int per5=0x7f060007;
        public static final int per6=0x7f060008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
