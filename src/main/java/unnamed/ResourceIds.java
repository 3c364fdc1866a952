/*
 * Holds 199 int constants, declared in ASCII order of their names, so digits and uppercase letters
 * sort before the underscore. Their values rise strictly along that order, with gaps. Each is a
 * compile-time constant, so Java copies its value into every class that reads it; a changed value
 * reaches such a class only when that class is recompiled. The class is abstract and declares
 * nothing but these fields.
 */
package unnamed;

public abstract class ResourceIds {
   /**
    * The lowest value, 2131361817, sits directly before the custom action run, which begins one
    * higher.
    */
   public static final int accessibility_action_clickable_span = 2131361817;
   /**
    * The 32 accessibility_custom_action constants run without a gap from 2131361818 to 2131361849,
    * ordered by their suffixes as strings. So _10 through _19 fall between _1 and _2, and _3
    * follows _29. The value is therefore not the suffix plus a fixed offset: _2 is 2131361830, not
    * 2131361820.
    */
   public static final int accessibility_custom_action_0 = 2131361818;
   public static final int accessibility_custom_action_1 = 2131361819;
   public static final int accessibility_custom_action_10 = 2131361820;
   public static final int accessibility_custom_action_11 = 2131361821;
   public static final int accessibility_custom_action_12 = 2131361822;
   public static final int accessibility_custom_action_13 = 2131361823;
   public static final int accessibility_custom_action_14 = 2131361824;
   public static final int accessibility_custom_action_15 = 2131361825;
   public static final int accessibility_custom_action_16 = 2131361826;
   public static final int accessibility_custom_action_17 = 2131361827;
   public static final int accessibility_custom_action_18 = 2131361828;
   public static final int accessibility_custom_action_19 = 2131361829;
   public static final int accessibility_custom_action_2 = 2131361830;
   public static final int accessibility_custom_action_20 = 2131361831;
   public static final int accessibility_custom_action_21 = 2131361832;
   public static final int accessibility_custom_action_22 = 2131361833;
   public static final int accessibility_custom_action_23 = 2131361834;
   public static final int accessibility_custom_action_24 = 2131361835;
   public static final int accessibility_custom_action_25 = 2131361836;
   public static final int accessibility_custom_action_26 = 2131361837;
   public static final int accessibility_custom_action_27 = 2131361838;
   public static final int accessibility_custom_action_28 = 2131361839;
   public static final int accessibility_custom_action_29 = 2131361840;
   public static final int accessibility_custom_action_3 = 2131361841;
   public static final int accessibility_custom_action_30 = 2131361842;
   public static final int accessibility_custom_action_31 = 2131361843;
   public static final int accessibility_custom_action_4 = 2131361844;
   public static final int accessibility_custom_action_5 = 2131361845;
   public static final int accessibility_custom_action_6 = 2131361846;
   public static final int accessibility_custom_action_7 = 2131361847;
   public static final int accessibility_custom_action_8 = 2131361848;
   public static final int accessibility_custom_action_9 = 2131361849;
   /**
    * A gap of five follows the previous run, from 2131361849 to 2131361855. From here through
    * action_mode_close_button, the 16 action_ constants are consecutive, 2131361855 to 2131361870.
    */
   public static final int action_bar = 2131361855;
   public static final int action_bar_activity_content = 2131361856;
   public static final int action_bar_container = 2131361857;
   public static final int action_bar_root = 2131361858;
   public static final int action_bar_spinner = 2131361859;
   public static final int action_bar_subtitle = 2131361860;
   public static final int action_bar_title = 2131361861;
   public static final int action_container = 2131361862;
   public static final int action_context_bar = 2131361863;
   public static final int action_divider = 2131361864;
   public static final int action_image = 2131361865;
   public static final int action_menu_divider = 2131361866;
   public static final int action_menu_presenter = 2131361867;
   public static final int action_mode_bar = 2131361868;
   public static final int action_mode_bar_stub = 2131361869;
   public static final int action_mode_close_button = 2131361870;
   /**
    * 2131361871 is skipped, so an id cannot be found by adding an offset to its neighbour.
    */
   public static final int action_text = 2131361872;
   /**
    * actions sorts after every action_ name because the underscore (95) comes before s (115).
    */
   public static final int actions = 2131361873;
   public static final int activity_chooser_view_content = 2131361875;
   public static final int add = 2131361896;
   public static final int alertTitle = 2131361911;
   public static final int async = 2131361946;
   public static final int blocking = 2131362019;
   public static final int bottom = 2131362027;
   public static final int buttonPanel = 2131362061;
   public static final int checkbox = 2131362099;
   public static final int checked = 2131362100;
   public static final int chronometer = 2131362104;
   public static final int content = 2131362161;
   public static final int contentPanel = 2131362163;
   public static final int controls_shadow = 2131362166;
   public static final int controls_wrapper = 2131362167;
   public static final int custom = 2131362187;
   public static final int customPanel = 2131362188;
   public static final int decor_content_parent = 2131362219;
   public static final int default_activity_button = 2131362220;
   public static final int dialog_button = 2131362234;
   public static final int edit_query = 2131362423;
   public static final int end = 2131362436;
   public static final int expand_activities_button = 2131362496;
   public static final int expanded_menu = 2131362499;
   public static final int forever = 2131362531;
   public static final int fragment_container_view_tag = 2131362534;
   public static final int ghost_view = 2131362542;
   public static final int ghost_view_holder = 2131362543;
   public static final int group_divider = 2131362557;
   public static final int home = 2131362592;
   public static final int icon = 2131362602;
   public static final int icon_group = 2131362604;
   public static final int image = 2131362609;
   /**
    * The five image_view_ constants are consecutive, 2131362618 to 2131362622.
    */
   public static final int image_view_crop = 2131362618;
   public static final int image_view_logo = 2131362619;
   public static final int image_view_state_aspect_ratio = 2131362620;
   public static final int image_view_state_rotate = 2131362621;
   public static final int image_view_state_scale = 2131362622;
   public static final int info = 2131362635;
   public static final int italic = 2131362650;
   public static final int layout_aspect_ratio = 2131362670;
   public static final int layout_rotate_wheel = 2131362673;
   public static final int layout_scale_wheel = 2131362674;
   public static final int left = 2131362675;
   /**
    * line1 and line3 hold consecutive values, 2131362686 and 2131362687, and no line2 is declared
    * between them.
    */
   public static final int line1 = 2131362686;
   public static final int line3 = 2131362687;
   /**
    * listMode comes before list_item because M (77) sorts before the underscore (95).
    */
   public static final int listMode = 2131362694;
   public static final int list_item = 2131362697;
   public static final int menu_crop = 2131362743;
   public static final int menu_loader = 2131362744;
   public static final int message = 2131362745;
   public static final int multiply = 2131362799;
   public static final int none = 2131362837;
   public static final int normal = 2131362838;
   public static final int notification_background = 2131362843;
   public static final int notification_main_column = 2131362844;
   public static final int notification_main_column_container = 2131362845;
   public static final int off = 2131362852;
   public static final int on = 2131362855;
   public static final int parentPanel = 2131362898;
   public static final int parent_matrix = 2131362904;
   public static final int progress_circular = 2131362949;
   public static final int progress_horizontal = 2131362950;
   public static final int radio = 2131362958;
   public static final int right = 2131362977;
   public static final int right_icon = 2131362986;
   public static final int right_side = 2131362988;
   public static final int rotate_scroll_wheel = 2131362989;
   public static final int save_non_transition_alpha = 2131362995;
   public static final int save_overlay_view = 2131362996;
   public static final int scale_scroll_wheel = 2131362999;
   public static final int screen = 2131363006;
   public static final int scrollIndicatorDown = 2131363009;
   public static final int scrollIndicatorUp = 2131363010;
   public static final int scrollView = 2131363012;
   /**
    * The ten search_ constants are consecutive, 2131363014 to 2131363023.
    */
   public static final int search_badge = 2131363014;
   public static final int search_bar = 2131363015;
   public static final int search_button = 2131363016;
   public static final int search_close_btn = 2131363017;
   public static final int search_edit_frame = 2131363018;
   public static final int search_go_btn = 2131363019;
   public static final int search_mag_icon = 2131363020;
   public static final int search_plate = 2131363021;
   public static final int search_src_text = 2131363022;
   public static final int search_voice_btn = 2131363023;
   public static final int select_dialog_listview = 2131363033;
   public static final int shortcut = 2131363047;
   public static final int spacer = 2131363073;
   public static final int special_effects_controller_view_tag = 2131363074;
   public static final int split_action_bar = 2131363081;
   public static final int src_atop = 2131363086;
   public static final int src_in = 2131363087;
   public static final int src_over = 2131363088;
   public static final int start = 2131363090;
   /**
    * The three state_ constants are consecutive, 2131363106 to 2131363108, as are the three
    * text_view_ constants from 2131363167 to 2131363169.
    */
   public static final int state_aspect_ratio = 2131363106;
   public static final int state_rotate = 2131363107;
   public static final int state_scale = 2131363108;
   public static final int submenuarrow = 2131363121;
   public static final int submit_area = 2131363122;
   public static final int tabMode = 2131363136;
   /**
    * The thirteen tag_ constants are consecutive, 2131363138 to 2131363150.
    */
   public static final int tag_accessibility_actions = 2131363138;
   public static final int tag_accessibility_clickable_spans = 2131363139;
   public static final int tag_accessibility_heading = 2131363140;
   public static final int tag_accessibility_pane_title = 2131363141;
   public static final int tag_on_apply_window_listener = 2131363142;
   public static final int tag_on_receive_content_listener = 2131363143;
   public static final int tag_on_receive_content_mime_types = 2131363144;
   public static final int tag_screen_reader_focusable = 2131363145;
   public static final int tag_state_description = 2131363146;
   public static final int tag_transition_group = 2131363147;
   public static final int tag_unhandled_key_event_manager = 2131363148;
   public static final int tag_unhandled_key_listeners = 2131363149;
   public static final int tag_window_insets_animation_callback = 2131363150;
   /**
    * text, text2, textSpacerNoButtons, textSpacerNoTitle and text_view_crop follow ASCII order: 2
    * (50) comes before S (83), which comes before the underscore (95).
    */
   public static final int text = 2131363154;
   public static final int text2 = 2131363155;
   public static final int textSpacerNoButtons = 2131363159;
   public static final int textSpacerNoTitle = 2131363160;
   public static final int text_view_crop = 2131363167;
   public static final int text_view_rotate = 2131363168;
   public static final int text_view_scale = 2131363169;
   public static final int time = 2131363181;
   public static final int title = 2131363197;
   public static final int titleDividerNoCustom = 2131363198;
   public static final int title_template = 2131363201;
   /**
    * toolbar and toolbar_title come before top because o sorts before p in the third letter.
    */
   public static final int toolbar = 2131363207;
   public static final int toolbar_title = 2131363208;
   public static final int top = 2131363210;
   public static final int topPanel = 2131363212;
   public static final int transition_current_scene = 2131363224;
   public static final int transition_layout_save = 2131363226;
   public static final int transition_position = 2131363228;
   public static final int transition_scene_layoutid_cache = 2131363229;
   public static final int transition_transform = 2131363230;
   public static final int ucrop = 2131363254;
   public static final int ucrop_frame = 2131363255;
   public static final int ucrop_photobox = 2131363256;
   public static final int unchecked = 2131363257;
   public static final int uniform = 2131363259;
   public static final int up = 2131363264;
   public static final int view_overlay = 2131363287;
   public static final int view_tree_lifecycle_owner = 2131363289;
   public static final int view_tree_saved_state_registry_owner = 2131363291;
   public static final int view_tree_view_model_store_owner = 2131363292;
   public static final int visible_removing_fragment_view_tag = 2131363294;
   /**
    * wrap_content comes before the wrapper_ names because the underscore (95) sorts before p
    * (112).
    */
   public static final int wrap_content = 2131363319;
   public static final int wrapper_controls = 2131363322;
   public static final int wrapper_reset_rotate = 2131363323;
   public static final int wrapper_rotate_by_angle = 2131363324;
   /**
    * The highest value, 2131363325. The span from 2131361817 holds 1509 values, but only 199 are
    * declared.
    */
   public static final int wrapper_states = 2131363325;
}
