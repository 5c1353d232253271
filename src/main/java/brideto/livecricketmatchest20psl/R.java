package brideto.livecricketmatchest20psl;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black = 0x7f040004;
        public static final int blackish = 0x7f040008;
        public static final int bluish = 0x7f040005;
        public static final int light_bluish = 0x7f040006;
        public static final int light_gray = 0x7f040003;
        public static final int light_greenish = 0x7f040007;
        public static final int opaque_red = 0x7f040000;
        public static final int translucent_red = 0x7f040001;
        public static final int white = 0x7f040002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int activity_vertical_margin = 0x7f050001;
    }
    public static final class drawable {
        public static final int app_icon = 0x7f020000;
        public static final int arrow = 0x7f020001;
        public static final int background = 0x7f020002;
        public static final int bg_category_header = 0x7f020003;
        public static final int circular_progress_bar = 0x7f020004;
        public static final int flag_icon = 0x7f020005;
        public static final int match_cell_pressed = 0x7f020006;
        public static final int match_cell_states = 0x7f020007;
        public static final int match_cell_unpressed = 0x7f020008;
        public static final int match_summary_background = 0x7f020009;
        public static final int news_cell_pressed = 0x7f02000a;
        public static final int news_cell_states = 0x7f02000b;
        public static final int news_cell_unpressed = 0x7f02000c;
        public static final int newsfeed = 0x7f02000d;
        public static final int separator = 0x7f02000e;
        public static final int shadow_top = 0x7f02000f;
        public static final int splash_screen = 0x7f020010;
        public static final int top_bar = 0x7f020011;
        public static final int vs_image = 0x7f020012;
    }
    public static final class id {
        public static final int LinearLayout01 = 0x7f080038;
        public static final int ScrollView01 = 0x7f08002f;
        public static final int ad_mob_banner_layout = 0x7f080020;
        public static final int arrow_icon = 0x7f08002b;
        public static final int author = 0x7f080028;
        public static final int bottom_bar_layout = 0x7f080004;
        public static final int description_scroll_view = 0x7f080032;
        public static final int horizontalView = 0x7f080022;
        public static final int image_view = 0x7f080039;
        public static final int innings_card_title = 0x7f08001e;
        public static final int listView = 0x7f080008;
        public static final int live_matches_list_title = 0x7f080001;
        public static final int live_matches_list_title2 = 0x7f080002;
        public static final int live_matches_list_tob_bar = 0x7f080000;
        public static final int match_card_linear_layout = 0x7f080023;
        public static final int match_card_scroll_view = 0x7f080021;
        public static final int match_detail_card_layout = 0x7f08001f;
        public static final int match_detail_scroll_root_layout = 0x7f080010;
        public static final int match_detail_summary_layout = 0x7f080015;
        public static final int match_detail_title1 = 0x7f080013;
        public static final int match_detail_title2 = 0x7f080012;
        public static final int match_detail_title3 = 0x7f080014;
        public static final int match_detail_top_bar_layout = 0x7f080011;
        public static final int match_row = 0x7f080009;
        public static final int match_status_value = 0x7f08001d;
        public static final int match_status_view = 0x7f08000f;
        public static final int match_title = 0x7f080026;
        public static final int matches_list_container = 0x7f080007;
        public static final int news_button = 0x7f080003;
        public static final int news_detail_description_layout = 0x7f080031;
        public static final int news_detail_root_layout = 0x7f08002e;
        public static final int news_detail_scroll_root_layout = 0x7f080030;
        public static final int news_detail_title = 0x7f08002d;
        public static final int news_detail_top_bar_layout = 0x7f08002c;
        public static final int news_detail_webview = 0x7f080033;
        public static final int news_item_row = 0x7f080024;
        public static final int news_list_container = 0x7f080036;
        public static final int news_list_title = 0x7f080035;
        public static final int news_list_tob_bar = 0x7f080034;
        public static final int news_post_icon = 0x7f080025;
        public static final int progressBar = 0x7f08003a;
        public static final int pub_date_view = 0x7f080029;
        public static final int series_title = 0x7f080037;
        public static final int shadow_image = 0x7f080005;
        public static final int start_app_banner = 0x7f080006;
        public static final int story_brief = 0x7f08002a;
        public static final int story_title = 0x7f080027;
        public static final int team1_flag_icon = 0x7f08000a;
        public static final int team1_image_view = 0x7f080017;
        public static final int team1_scores_value = 0x7f080019;
        public static final int team1_title_value = 0x7f080018;
        public static final int team1_title_view = 0x7f08000d;
        public static final int team2_flag_icon = 0x7f08000c;
        public static final int team2_image_view = 0x7f08001a;
        public static final int team2_scores_value = 0x7f08001c;
        public static final int team2_title_value = 0x7f08001b;
        public static final int team2_title_view = 0x7f08000e;
        public static final int vs_image_view = 0x7f080016;
        public static final int vs_title = 0x7f08000b;
    }
    public static final class layout {
        public static final int live_matches_list_layout = 0x7f030000;
        public static final int match_cell = 0x7f030001;
        public static final int match_detail_layout = 0x7f030002;
        public static final int news_cell = 0x7f030003;
        public static final int news_detail = 0x7f030004;
        public static final int news_list_layout = 0x7f030005;
        public static final int series_list_header_cell = 0x7f030006;
        public static final int splash_layout = 0x7f030007;
    }
    public static final class string {
        public static final int admob_app_id = 0x7f060009;
        public static final int admob_publisher_id = 0x7f060008;
        public static final int app_name = 0x7f060000;
        public static final int live_matches_feed_url = 0x7f060001;
        public static final int match_detail_feed_url_1 = 0x7f060004;
        public static final int match_detail_feed_url_2 = 0x7f060005;
        public static final int news_feed_url = 0x7f060003;
        public static final int recent_matches_feed_url = 0x7f060002;
        public static final int startapp_account_id = 0x7f060006;
        public static final int startapp_app_id = 0x7f060007;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070004;
        public static final int TitlebarBackgroundStyle = 0x7f070006;
        public static final int appBackground = 0x7f070008;
        public static final int appWindowTitleText = 0x7f070005;
        public static final int single_line_row_text_appearance = 0x7f070002;
        public static final int splashBackground = 0x7f070007;
        public static final int two_line_row_bottom_text_appearance = 0x7f070001;
        public static final int two_line_row_top_text_appearance = 0x7f070000;
        public static final int two_line_row_top_text_plain_appearance = 0x7f070003;
    }
}
