/*
 * Maps drawable resource names to the int IDs that Android resource APIs accept, such as
 * Context.getDrawable, Resources.getDrawable or View.setBackgroundResource. Each field is a public
 * static final int, so callers look up a drawable by naming the constant rather than by a string.
 * The class carries no state and no behaviour, and no method calls are needed before use. The
 * values increase down the list but leave gaps, so an ID identifies a drawable only through the
 * field that holds it, not through its place in the list.
 */
package com.telvolia.mcsappframework;

/**
 * Every field here is a compile-time constant, so javac copies its value into each class that
 * reads it. If a value changes, classes compiled against the old value keep the old number until
 * they are rebuilt as well, and they can then show the wrong drawable or fail to find one.
 */
public final class R$drawable {
  /**
   * The abc_ entries run from here down to abc_vector_test, with values rising by one from
   * 2131230727 to 2131230812 and no gaps in that span. Because the names sort alphabetically in
   * the same order as their values, a new entry inserted into this block would shift the IDs of
   * the entries after it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  public static final int abc_btn_check_material = 2131230730;
  
  public static final int abc_btn_check_material_anim = 2131230731;
  
  /**
   * This entry and the next have the same name except for the suffixes 000 and 015, and their
   * values 2131230732 and 2131230733 are one apart. Code that wants one of the two must name it
   * directly rather than derive it from the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  
  public static final int abc_btn_colored_material = 2131230734;
  
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  
  public static final int abc_btn_radio_material = 2131230736;
  
  public static final int abc_btn_radio_material_anim = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  /**
   * The two switch entries have the suffixes 00001 and 00012, with values one apart (2131230740
   * and 2131230741). The suffix numbers are not offsets between the IDs.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  
  public static final int abc_cab_background_internal_bg = 2131230742;
  
  public static final int abc_cab_background_top_material = 2131230743;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  
  public static final int abc_control_background_material = 2131230745;
  
  public static final int abc_dialog_material_background = 2131230746;
  
  public static final int abc_edit_text_material = 2131230747;
  
  public static final int abc_ic_ab_back_material = 2131230748;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  
  public static final int abc_ic_clear_material = 2131230750;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_go_search_api_material = 2131230752;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_overflow_material = 2131230755;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  
  public static final int abc_ic_search_api_material = 2131230759;
  
  /**
   * The star icons come in 16dp, 36dp and 48dp sizes, once in full and once with half in the name.
   * The six values are consecutive, 2131230760 to 2131230765, but a size is chosen by picking the
   * field, not by arithmetic on the value.
   */
  public static final int abc_ic_star_black_16dp = 2131230760;
  
  public static final int abc_ic_star_black_36dp = 2131230761;
  
  public static final int abc_ic_star_black_48dp = 2131230762;
  
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  
  public static final int abc_ic_voice_search_api_material = 2131230766;
  
  public static final int abc_item_background_holo_dark = 2131230767;
  
  public static final int abc_item_background_holo_light = 2131230768;
  
  public static final int abc_list_divider_material = 2131230769;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  
  public static final int abc_list_focused_holo = 2131230771;
  
  public static final int abc_list_longpressed_holo = 2131230772;
  
  public static final int abc_list_pressed_holo_dark = 2131230773;
  
  public static final int abc_list_pressed_holo_light = 2131230774;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  
  public static final int abc_list_selector_holo_dark = 2131230779;
  
  public static final int abc_list_selector_holo_light = 2131230780;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  
  public static final int abc_ratingbar_indicator_material = 2131230783;
  
  public static final int abc_ratingbar_material = 2131230784;
  
  public static final int abc_ratingbar_small_material = 2131230785;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  
  public static final int abc_seekbar_thumb_material = 2131230791;
  
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  
  public static final int abc_seekbar_track_material = 2131230793;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  
  public static final int abc_spinner_textfield_background_material = 2131230795;
  
  public static final int abc_switch_thumb_material = 2131230796;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  
  public static final int abc_tab_indicator_material = 2131230798;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  
  public static final int abc_text_cursor_material = 2131230800;
  
  /**
   * The text select handles come in left, middle and right, each in a dark and a light form. Their
   * six values run from 2131230801 to 2131230806, alternating dark then light, so a caller that
   * switches on a theme picks between two fields for each position.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  
  public static final int abc_textfield_search_material = 2131230811;
  
  public static final int abc_vector_test = 2131230812;
  
  /**
   * The hide and show password entries sit next to each other, 2131230813 and 2131230814. A toggle
   * that swaps between them must reference both fields, since nothing here links one to the other.
   */
  public static final int avd_hide_password = 2131230813;
  
  public static final int avd_show_password = 2131230814;
  
  /**
   * The bg_ entries are mostly consecutive but not entirely. After bg_ll_frame comes bg_loading,
   * and after bg_not_download comes bg_shutter_selector, both with a gap.
   */
  public static final int bg_appupdate_corner = 2131230815;
  
  public static final int bg_appupdate_title = 2131230816;
  
  public static final int bg_defaultbutton = 2131230817;
  
  public static final int bg_defaultbutton_press = 2131230818;
  
  public static final int bg_defaultbutton_selector = 2131230819;
  
  public static final int bg_download = 2131230820;
  
  public static final int bg_dropdown_dark = 2131230821;
  
  public static final int bg_dropdown_light = 2131230822;
  
  public static final int bg_dropdown_light_left = 2131230823;
  
  public static final int bg_dropdown_right = 2131230824;
  
  public static final int bg_edit = 2131230825;
  
  public static final int bg_ll = 2131230826;
  
  public static final int bg_ll_frame = 2131230827;
  
  /**
   * Gap example: bg_ll_frame is 2131230827 and bg_loading is 2131230830, a difference of 3, not 1.
   * Adding 1 to 2131230827 gives 2131230828, which no field in this class holds.
   */
  public static final int bg_loading = 2131230830;
  
  public static final int bg_not_download = 2131230831;
  
  public static final int bg_shutter_selector = 2131230833;
  
  public static final int bg_version_about = 2131230834;
  
  public static final int bg_white_corner = 2131230835;
  
  /**
   * The checkbox and radio entries list each resting state next to an entry whose name includes
   * the animation between states. The checkbox group holds four consecutive values, 2131230837 to
   * 2131230840, and the radio group holds the next four, 2131230841 to 2131230844.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230837;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230838;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230839;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230840;
  
  public static final int btn_radio_off_mtrl = 2131230841;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230842;
  
  public static final int btn_radio_on_mtrl = 2131230843;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230844;
  
  public static final int design_bottom_navigation_item_background = 2131230847;
  
  public static final int design_fab_background = 2131230848;
  
  public static final int design_ic_visibility = 2131230849;
  
  public static final int design_ic_visibility_off = 2131230850;
  
  public static final int design_password_eye = 2131230851;
  
  public static final int design_snackbar_background = 2131230852;
  
  public static final int divider_listview = 2131230853;
  
  public static final int divider_listviewlarge = 2131230854;
  
  public static final int gray_bg = 2131230856;
  
  public static final int ic_delete = 2131230859;
  
  public static final int ic_dialog_close = 2131230860;
  
  public static final int ic_image_downloadfailed = 2131230864;
  
  public static final int ic_image_downloading = 2131230865;
  
  /**
   * The twelve loading frames ic_loading_01 to ic_loading_12 hold consecutive values. The first is
   * 2131230868 and the last is 2131230879, so ic_loading_01 plus 11 equals ic_loading_12.
   */
  public static final int ic_loading_01 = 2131230868;
  
  public static final int ic_loading_02 = 2131230869;
  
  public static final int ic_loading_03 = 2131230870;
  
  public static final int ic_loading_04 = 2131230871;
  
  public static final int ic_loading_05 = 2131230872;
  
  public static final int ic_loading_06 = 2131230873;
  
  public static final int ic_loading_07 = 2131230874;
  
  public static final int ic_loading_08 = 2131230875;
  
  public static final int ic_loading_09 = 2131230876;
  
  public static final int ic_loading_10 = 2131230877;
  
  public static final int ic_loading_11 = 2131230878;
  
  /**
   * This is the last loading frame. The next value, 2131230880, belongs to
   * ic_mtrl_chip_checked_black, so adding 12 to ic_loading_01 reaches a chip icon rather than a
   * thirteenth frame.
   */
  public static final int ic_loading_12 = 2131230879;
  
  public static final int ic_mtrl_chip_checked_black = 2131230880;
  
  public static final int ic_mtrl_chip_checked_circle = 2131230881;
  
  public static final int ic_mtrl_chip_close_circle = 2131230882;
  
  public static final int item_click_default_bg = 2131230884;
  
  public static final int item_click_light_default_bg = 2131230885;
  
  public static final int list_item_click = 2131230887;
  
  public static final int mtrl_snackbar_background = 2131230888;
  
  public static final int mtrl_tabs_default_indicator = 2131230889;
  
  public static final int navigation_empty_icon = 2131230890;
  
  /**
   * The notification entries from here to notify_panel_notification_icon_bg run consecutively,
   * from 2131230891 to 2131230902. Within the bg family, the normal and low variants each have a
   * pressed form.
   */
  public static final int notification_action_background = 2131230891;
  
  public static final int notification_bg = 2131230892;
  
  public static final int notification_bg_low = 2131230893;
  
  public static final int notification_bg_low_normal = 2131230894;
  
  public static final int notification_bg_low_pressed = 2131230895;
  
  public static final int notification_bg_normal = 2131230896;
  
  public static final int notification_bg_normal_pressed = 2131230897;
  
  public static final int notification_icon_background = 2131230898;
  
  public static final int notification_template_icon_bg = 2131230899;
  
  public static final int notification_template_icon_low_bg = 2131230900;
  
  public static final int notification_tile_bg = 2131230901;
  
  public static final int notify_panel_notification_icon_bg = 2131230902;
  
  public static final int num_input_bg = 2131230903;
  
  public static final int progress_loading = 2131230905;
  
  public static final int progressbar_gradient = 2131230906;
  
  public static final int selector_choice = 2131230908;
  
  public static final int shadow = 2131230911;
  
  /**
   * shape_blue_radius5 is 2131230912, and the next entry, shape_fillet_solid_theme, is 2131230923,
   * a gap of 11. The shape_ IDs therefore cannot be stepped through by increment.
   */
  public static final int shape_blue_radius5 = 2131230912;
  
  public static final int shape_fillet_solid_theme = 2131230923;
  
  public static final int shape_fillet_solid_themebg = 2131230924;
  
  public static final int shape_fillet_solid_white = 2131230925;
  
  public static final int shape_solid_themebg = 2131230939;
  
  public static final int shape_stroke_theme = 2131230940;
  
  public static final int shape_top_fillet_solid_sec_theme = 2131230941;
  
  public static final int shape_top_fillet_solid_theme = 2131230942;
  
  public static final int shape_top_fillet_solid_white = 2131230943;
  
  /**
   * The minus and plus selectors hold the neighbouring values 2131230944 and 2131230945. A counter
   * control that uses them must reference each one by name.
   */
  public static final int shopcard_minus_selector = 2131230944;
  
  public static final int shopcard_plus_selector = 2131230945;
  
  /**
   * The dark and light tooltip frames are consecutive, 2131230948 and 2131230949. Choosing one by
   * theme means picking between the two fields.
   */
  public static final int tooltip_frame_dark = 2131230948;
  
  public static final int tooltip_frame_light = 2131230949;
  
  /**
   * The wheel entries pair a plain and a holo form for both bg and val. Their values run from
   * 2131230952 to 2131230955, the last and highest IDs in the class.
   */
  public static final int wheel_bg = 2131230952;
  
  public static final int wheel_bg_holo = 2131230953;
  
  public static final int wheel_val = 2131230954;
  
  public static final int wheel_val_holo = 2131230955;
  
  /**
   * The private constructor, together with the final class, means the class can neither be
   * instantiated nor extended. The constants are reached only through the class name, as in
   * R$drawable.bg_edit.
   */
  private R$drawable() {}
}
