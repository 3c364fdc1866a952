/*
 * Resolves the Android data binding object for 48 layouts and maps layout tags back to layout ids.
 * getDataBinder turns a layout resource id into a local index 1..48 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against that layout's "layout/<name>_0"
 * string and builds the matching binding class. getLayoutId goes the other way, from such a tag
 * string to the resource id through InnerLayoutIdLookup.sKeys. Both static tables are filled by
 * static initializers before any method runs and are only read afterwards. collectDependencies
 * adds the androidx base adapters mapper as a further mapper.
 */
package com.philips.uicomponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CardBumpIconBinding;
import unnamed.DpuiLayoutCardCarouselBinding;
import unnamed.DpuiLayoutCardStickersBinding;
import unnamed.DpuiLayoutListItemSectionHeaderBinding;
import unnamed.ChipCardItemBinding;
import unnamed.CardListBinding;
import unnamed.GuidelineSpinnerBinding;
import com.hp.babyapp.R;
import unnamed.DpuiLayoutCardCoverImageStubBinding;
import unnamed.CardBinding;
import unnamed.SwitchItemBinding;
import unnamed.DpuiAdCouponNoBodyBinding;
import unnamed.DpuiLayoutCardCoverImageViewBinding;
import unnamed.DpuiLayoutCardTopBackgroundBinding;
import unnamed.DpuiLayoutListItemTextviewBinding;
import unnamed.DpuiAdCouponWithBodyBinding;
import unnamed.DpuiLayoutCardCoverProgressiveImageViewBinding;
import unnamed.VideoCardLayoutBinding;
import unnamed.InfoTextBinding;
import unnamed.DpuiCarouselCardDataBinding;
import unnamed.DpuiLayoutCardDataBinding;
import unnamed.ProgressCardBinding;
import unnamed.ComposeViewBinding;
import unnamed.GamDesignedAdBinding;
import unnamed.CardTimerBinding;
import unnamed.ProgressCardLayoutBinding;
import unnamed.DpuiLayoutComposeHolderBinding;
import unnamed.DpuiLayoutProfileIconsBinding;
import unnamed.CardContentBinding;
import unnamed.TitleSubtitleBinding;
import unnamed.DpuiLayoutCoverButtonBinding;
import unnamed.DpuiLayoutTableCardListItemBinding;
import unnamed.ChartCardBinding;
import unnamed.HeroCardBinding;
import unnamed.ClickableIconBinding;
import unnamed.TitleDescriptionBinding;
import unnamed.DpuiLayoutCardBaseCtaButtonsBinding;
import unnamed.InfoActionCardBinding;
import unnamed.ButtonPairBinding;
import unnamed.CoverButtonBinding;
import unnamed.DpuiLayoutCardBaseTextBinding;
import unnamed.DpuiLayoutCardListBinding;
import unnamed.RootLayoutBinding;
import unnamed.ChipListBinding;
import unnamed.DpuiLayoutCardBottomBinding;
import unnamed.DpuiListCardItemBinding;
import unnamed.DpuiLayoutListItemEdittextBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DpuiLayoutCardStartImgEndTxtBinding;
import unnamed.CardInfoBinding;

/**
 * Extends unnamed.DataBinderMapper and overrides the androidx mapper entry points:
 * collectDependencies, the single view and view array getDataBinder overloads, and getLayoutId.
 * The mapping of layouts to bindings is spread over four places that must agree: an index
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an sKeys entry.
 */
public class DataBinderMapperImpl extends unnamed.DataBinderMapper {
  /**
   * The local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * In getDataBinder, 0 therefore means "not one of these layouts". An index of 0 would make that
   * layout unreachable.
   */
  private static final int LAYOUT_ADEXCHANGEADVERTCONTAINER = 1;

  /**
   * Each constant is used twice: once as a value in INTERNAL_LAYOUT_ID_LOOKUP and once as a case
   * label. Two constants with the same value would be a duplicate case label and would not
   * compile.
   */
  private static final int LAYOUT_DPUIADCOUPONNOBODY = 2;

  private static final int LAYOUT_DPUIADCOUPONWITHBODY = 3;

  private static final int LAYOUT_DPUICAROUSELCARDDATA = 4;

  private static final int LAYOUT_DPUICAROUSELTIMERCARDDATA = 5;

  private static final int LAYOUT_DPUICENTEREDTEXTDATACARD = 6;

  private static final int LAYOUT_DPUILAYOUTCARDBASE = 7;

  private static final int LAYOUT_DPUILAYOUTCARDBASECTABUTTONS = 8;

  private static final int LAYOUT_DPUILAYOUTCARDBASETEXT = 9;

  private static final int LAYOUT_DPUILAYOUTCARDBOTTOM = 10;

  private static final int LAYOUT_DPUILAYOUTCARDBUMP = 11;

  private static final int LAYOUT_DPUILAYOUTCARDCAROUSEL = 12;

  private static final int LAYOUT_DPUILAYOUTCARDCHIPS = 13;

  private static final int LAYOUT_DPUILAYOUTCARDCOVERIMAGESTUB = 14;

  private static final int LAYOUT_DPUILAYOUTCARDCOVERIMAGEVIEW = 15;

  private static final int LAYOUT_DPUILAYOUTCARDCOVERPROGRESSIVEIMAGEVIEW = 16;

  /**
   * Index 17 belongs to dpui_layout_card_data. Indexes follow the alphabetical order of the layout
   * names, so a new layout added in the middle would shift every later number unless it is given
   * the next free value.
   */
  private static final int LAYOUT_DPUILAYOUTCARDDATA = 17;

  private static final int LAYOUT_DPUILAYOUTCARDDATATABLE = 18;

  private static final int LAYOUT_DPUILAYOUTCARDHEADER = 19;

  private static final int LAYOUT_DPUILAYOUTCARDHERO = 20;

  private static final int LAYOUT_DPUILAYOUTCARDINFOACTION = 21;

  private static final int LAYOUT_DPUILAYOUTCARDLIST = 22;

  private static final int LAYOUT_DPUILAYOUTCARDLISTITEM = 23;

  private static final int LAYOUT_DPUILAYOUTCARDSTARTIMGENDTXT = 24;

  private static final int LAYOUT_DPUILAYOUTCARDSTICKERS = 25;

  private static final int LAYOUT_DPUILAYOUTCARDSTRIP = 26;

  private static final int LAYOUT_DPUILAYOUTCARDTIMER = 27;

  private static final int LAYOUT_DPUILAYOUTCARDTOPBACKGROUND = 28;

  private static final int LAYOUT_DPUILAYOUTCARDVIDEO = 29;

  private static final int LAYOUT_DPUILAYOUTCARDWITHPROGRESSBAR = 30;

  private static final int LAYOUT_DPUILAYOUTCOMPOSEHOLDER = 31;

  private static final int LAYOUT_DPUILAYOUTCOVERBUTTON = 32;

  private static final int LAYOUT_DPUILAYOUTLISTITEM = 33;

  private static final int LAYOUT_DPUILAYOUTLISTITEMBUTTON = 34;

  private static final int LAYOUT_DPUILAYOUTLISTITEMDIVIDER = 35;

  private static final int LAYOUT_DPUILAYOUTLISTITEMEDITTEXT = 36;

  private static final int LAYOUT_DPUILAYOUTLISTITEMPROFILE = 37;

  private static final int LAYOUT_DPUILAYOUTLISTITEMSECTIONHEADER = 38;

  private static final int LAYOUT_DPUILAYOUTLISTITEMSPINNER = 39;

  private static final int LAYOUT_DPUILAYOUTLISTITEMSWITCH = 40;

  private static final int LAYOUT_DPUILAYOUTLISTITEMTEXTVIEW = 41;

  private static final int LAYOUT_DPUILAYOUTLISTITEMTITLESUBTITLE = 42;

  private static final int LAYOUT_DPUILAYOUTMEDIACAROUSELCARD = 43;

  private static final int LAYOUT_DPUILAYOUTPROFILEICONS = 44;

  private static final int LAYOUT_DPUILAYOUTTABLECARDLISTITEM = 45;

  private static final int LAYOUT_DPUILAYOUTTIMER = 46;

  private static final int LAYOUT_DPUILAYOUTVIDEOCUSTOMCONTROLS = 47;

  /**
   * The highest index, 48, equals the number of layouts and the initial capacity passed to both
   * lookup tables.
   */
  private static final int LAYOUT_DPUITABLECARDLISTDATA = 48;

  // Maps layout resource ids to the local indexes used by the binder switch.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs a layout resource id with its local index. For example,
    // R.layout.ad_exchange_advert_container maps to 1, so getDataBinder with that id enters case
    // 1. A layout left out here makes getDataBinder return null for it, even if its switch case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_exchange_advert_container, LAYOUT_ADEXCHANGEADVERTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_ad_coupon_no_body, LAYOUT_DPUIADCOUPONNOBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_ad_coupon_with_body, LAYOUT_DPUIADCOUPONWITHBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_carousel_card_data, LAYOUT_DPUICAROUSELCARDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_carousel_timer_card_data, LAYOUT_DPUICAROUSELTIMERCARDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_centered_text_data_card, LAYOUT_DPUICENTEREDTEXTDATACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_base, LAYOUT_DPUILAYOUTCARDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_base_cta_buttons, LAYOUT_DPUILAYOUTCARDBASECTABUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_base_text, LAYOUT_DPUILAYOUTCARDBASETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_bottom, LAYOUT_DPUILAYOUTCARDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_bump, LAYOUT_DPUILAYOUTCARDBUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_carousel, LAYOUT_DPUILAYOUTCARDCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_chips, LAYOUT_DPUILAYOUTCARDCHIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_cover_image_stub, LAYOUT_DPUILAYOUTCARDCOVERIMAGESTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_cover_image_view, LAYOUT_DPUILAYOUTCARDCOVERIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_cover_progressive_image_view, LAYOUT_DPUILAYOUTCARDCOVERPROGRESSIVEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_data, LAYOUT_DPUILAYOUTCARDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_data_table, LAYOUT_DPUILAYOUTCARDDATATABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_header, LAYOUT_DPUILAYOUTCARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_hero, LAYOUT_DPUILAYOUTCARDHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_info_action, LAYOUT_DPUILAYOUTCARDINFOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_list, LAYOUT_DPUILAYOUTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_list_item, LAYOUT_DPUILAYOUTCARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_start_img_end_txt, LAYOUT_DPUILAYOUTCARDSTARTIMGENDTXT);
    // An id put twice would keep only the last index, because SparseIntArray.put replaces an
    // existing key's value. Each layout resource therefore needs exactly one line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_stickers, LAYOUT_DPUILAYOUTCARDSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_strip, LAYOUT_DPUILAYOUTCARDSTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_timer, LAYOUT_DPUILAYOUTCARDTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_top_background, LAYOUT_DPUILAYOUTCARDTOPBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_video, LAYOUT_DPUILAYOUTCARDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_card_with_progress_bar, LAYOUT_DPUILAYOUTCARDWITHPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_compose_holder, LAYOUT_DPUILAYOUTCOMPOSEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_cover_button, LAYOUT_DPUILAYOUTCOVERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item, LAYOUT_DPUILAYOUTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_button, LAYOUT_DPUILAYOUTLISTITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_divider, LAYOUT_DPUILAYOUTLISTITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_edittext, LAYOUT_DPUILAYOUTLISTITEMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_profile, LAYOUT_DPUILAYOUTLISTITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_section_header, LAYOUT_DPUILAYOUTLISTITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_spinner, LAYOUT_DPUILAYOUTLISTITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_switch, LAYOUT_DPUILAYOUTLISTITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_textview, LAYOUT_DPUILAYOUTLISTITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_list_item_title_subtitle, LAYOUT_DPUILAYOUTLISTITEMTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_media_carousel_card, LAYOUT_DPUILAYOUTMEDIACAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_profile_icons, LAYOUT_DPUILAYOUTPROFILEICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_table_card_list_item, LAYOUT_DPUILAYOUTTABLECARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_timer, LAYOUT_DPUILAYOUTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_layout_video_custom_controls, LAYOUT_DPUILAYOUTVIDEOCUSTOMCONTROLS);
    // The last entry gives index 48. After this block the array holds 48 keys, and nothing in this
    // class writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dpui_table_card_list_data, LAYOUT_DPUITABLECARDLISTDATA);
  }

  /**
   * Returns a new one element list on each call, holding a fresh instance of the androidx base
   * adapters DataBinderMapperImpl. The data binding runtime consults it alongside this mapper, so
   * layouts it knows are not answered here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
    }

  /**
   * Builds a binding for one inflated root view. First the layout id is turned into a local index.
   * A layout not in the table falls straight to the null return. For a known layout, a missing tag
   * raises RuntimeException, and a tag other than the expected "_0" string raises
   * IllegalArgumentException. For example, R.layout.dpui_layout_timer gives index 46, and a view
   * tagged "layout/dpui_layout_timer_0" yields a new TitleDescriptionBinding built from component
   * and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, including 0, comes back as 0 here, because that is SparseIntArray's
    // default for missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indexes 1..48 enter the switch; every other id returns null below without reading the
    // view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 48, so views of other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a case, so the call fails
      // here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block either returns a new binding or throws, so control never falls through to
      // the next case. Within the switch, no path reaches the null return at the end.
      switch(localizedLayoutId) {
        // Layout ad_exchange_advert_container builds a GamDesignedAdBinding. Binding class names
        // here do not always follow the layout name, so the case body, not the name, tells which
        // class a layout gets.
        case  LAYOUT_ADEXCHANGEADVERTCONTAINER: {
          // equals is called on the string literal, not on tag. A tag of another type, such as an
          // Integer, just fails the test and reaches the IllegalArgumentException instead of
          // causing a cast error.
          if ("layout/ad_exchange_advert_container_0".equals(tag)) {
            return new GamDesignedAdBinding(component, view);
          }
          // The message includes the tag through string concatenation, which calls toString on
          // whatever object the view carries.
          throw new IllegalArgumentException("The tag for ad_exchange_advert_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUIADCOUPONNOBODY: {
          if ("layout/dpui_ad_coupon_no_body_0".equals(tag)) {
            return new DpuiAdCouponNoBodyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_ad_coupon_no_body is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUIADCOUPONWITHBODY: {
          if ("layout/dpui_ad_coupon_with_body_0".equals(tag)) {
            return new DpuiAdCouponWithBodyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_ad_coupon_with_body is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUICAROUSELCARDDATA: {
          if ("layout/dpui_carousel_card_data_0".equals(tag)) {
            return new DpuiCarouselCardDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_carousel_card_data is invalid. Received: " + tag);
        }
        // dpui_carousel_timer_card_data builds a CardTimerBinding. The index is 5, between the
        // carousel card data at 4 and the centered text card at 6.
        case  LAYOUT_DPUICAROUSELTIMERCARDDATA: {
          if ("layout/dpui_carousel_timer_card_data_0".equals(tag)) {
            return new CardTimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_carousel_timer_card_data is invalid. Received: " + tag);
        }
        // dpui_centered_text_data_card gives a CardContentBinding.
        case  LAYOUT_DPUICENTEREDTEXTDATACARD: {
          if ("layout/dpui_centered_text_data_card_0".equals(tag)) {
            return new CardContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_centered_text_data_card is invalid. Received: " + tag);
        }
        // dpui_layout_card_base gives a ChartCardBinding.
        case  LAYOUT_DPUILAYOUTCARDBASE: {
          if ("layout/dpui_layout_card_base_0".equals(tag)) {
            return new ChartCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDBASECTABUTTONS: {
          if ("layout/dpui_layout_card_base_cta_buttons_0".equals(tag)) {
            return new DpuiLayoutCardBaseCtaButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_base_cta_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDBASETEXT: {
          if ("layout/dpui_layout_card_base_text_0".equals(tag)) {
            return new DpuiLayoutCardBaseTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_base_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDBOTTOM: {
          if ("layout/dpui_layout_card_bottom_0".equals(tag)) {
            return new DpuiLayoutCardBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_bottom is invalid. Received: " + tag);
        }
        // dpui_layout_card_bump gives a CardBumpIconBinding.
        case  LAYOUT_DPUILAYOUTCARDBUMP: {
          if ("layout/dpui_layout_card_bump_0".equals(tag)) {
            return new CardBumpIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_bump is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDCAROUSEL: {
          if ("layout/dpui_layout_card_carousel_0".equals(tag)) {
            return new DpuiLayoutCardCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_carousel is invalid. Received: " + tag);
        }
        // dpui_layout_card_chips gives a ChipCardItemBinding.
        case  LAYOUT_DPUILAYOUTCARDCHIPS: {
          if ("layout/dpui_layout_card_chips_0".equals(tag)) {
            return new ChipCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_chips is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDCOVERIMAGESTUB: {
          if ("layout/dpui_layout_card_cover_image_stub_0".equals(tag)) {
            return new DpuiLayoutCardCoverImageStubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_cover_image_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDCOVERIMAGEVIEW: {
          if ("layout/dpui_layout_card_cover_image_view_0".equals(tag)) {
            return new DpuiLayoutCardCoverImageViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_cover_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDCOVERPROGRESSIVEIMAGEVIEW: {
          if ("layout/dpui_layout_card_cover_progressive_image_view_0".equals(tag)) {
            return new DpuiLayoutCardCoverProgressiveImageViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_cover_progressive_image_view is invalid. Received: " + tag);
        }
        // dpui_layout_card_data (index 17) is the plain card data layout, separate from
        // dpui_carousel_card_data at index 4. Each has its own binding class and its own expected
        // tag.
        case  LAYOUT_DPUILAYOUTCARDDATA: {
          if ("layout/dpui_layout_card_data_0".equals(tag)) {
            return new DpuiLayoutCardDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_data is invalid. Received: " + tag);
        }
        // dpui_layout_card_data_table gives a ProgressCardLayoutBinding, while
        // dpui_layout_card_with_progress_bar at index 30 gives a ProgressCardBinding. The two
        // classes are distinct.
        case  LAYOUT_DPUILAYOUTCARDDATATABLE: {
          if ("layout/dpui_layout_card_data_table_0".equals(tag)) {
            return new ProgressCardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_data_table is invalid. Received: " + tag);
        }
        // dpui_layout_card_header gives a TitleSubtitleBinding, while
        // dpui_layout_list_item_title_subtitle at index 42 gives an InfoTextBinding.
        case  LAYOUT_DPUILAYOUTCARDHEADER: {
          if ("layout/dpui_layout_card_header_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDHERO: {
          if ("layout/dpui_layout_card_hero_0".equals(tag)) {
            return new HeroCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDINFOACTION: {
          if ("layout/dpui_layout_card_info_action_0".equals(tag)) {
            return new InfoActionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_info_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDLIST: {
          if ("layout/dpui_layout_card_list_0".equals(tag)) {
            return new DpuiLayoutCardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_list is invalid. Received: " + tag);
        }
        // dpui_layout_card_list_item gives a DpuiListCardItemBinding, not a class named after the
        // layout.
        case  LAYOUT_DPUILAYOUTCARDLISTITEM: {
          if ("layout/dpui_layout_card_list_item_0".equals(tag)) {
            return new DpuiListCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDSTARTIMGENDTXT: {
          if ("layout/dpui_layout_card_start_img_end_txt_0".equals(tag)) {
            return new DpuiLayoutCardStartImgEndTxtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_start_img_end_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDSTICKERS: {
          if ("layout/dpui_layout_card_stickers_0".equals(tag)) {
            return new DpuiLayoutCardStickersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_stickers is invalid. Received: " + tag);
        }
        // dpui_layout_card_strip gives a CardListBinding, while dpui_layout_card_list at index 22
        // gives a DpuiLayoutCardListBinding.
        case  LAYOUT_DPUILAYOUTCARDSTRIP: {
          if ("layout/dpui_layout_card_strip_0".equals(tag)) {
            return new CardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_strip is invalid. Received: " + tag);
        }
        // dpui_layout_card_timer gives a CardBinding, while dpui_layout_timer at index 46 gives a
        // TitleDescriptionBinding.
        case  LAYOUT_DPUILAYOUTCARDTIMER: {
          if ("layout/dpui_layout_card_timer_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDTOPBACKGROUND: {
          if ("layout/dpui_layout_card_top_background_0".equals(tag)) {
            return new DpuiLayoutCardTopBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_top_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCARDVIDEO: {
          if ("layout/dpui_layout_card_video_0".equals(tag)) {
            return new VideoCardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_video is invalid. Received: " + tag);
        }
        // dpui_layout_card_with_progress_bar gives a ProgressCardBinding.
        case  LAYOUT_DPUILAYOUTCARDWITHPROGRESSBAR: {
          if ("layout/dpui_layout_card_with_progress_bar_0".equals(tag)) {
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_card_with_progress_bar is invalid. Received: " + tag);
        }
        // dpui_layout_compose_holder (index 31) gives a DpuiLayoutComposeHolderBinding, while
        // dpui_layout_media_carousel_card at index 43 gives a ComposeViewBinding.
        case  LAYOUT_DPUILAYOUTCOMPOSEHOLDER: {
          if ("layout/dpui_layout_compose_holder_0".equals(tag)) {
            return new DpuiLayoutComposeHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_compose_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTCOVERBUTTON: {
          if ("layout/dpui_layout_cover_button_0".equals(tag)) {
            return new DpuiLayoutCoverButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_cover_button is invalid. Received: " + tag);
        }
        // dpui_layout_list_item gives a ClickableIconBinding. The other list item layouts, at
        // indexes 34 to 42, each have their own case and class.
        case  LAYOUT_DPUILAYOUTLISTITEM: {
          if ("layout/dpui_layout_list_item_0".equals(tag)) {
            return new ClickableIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item is invalid. Received: " + tag);
        }
        // dpui_layout_list_item_button gives a ButtonPairBinding.
        case  LAYOUT_DPUILAYOUTLISTITEMBUTTON: {
          if ("layout/dpui_layout_list_item_button_0".equals(tag)) {
            return new ButtonPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_button is invalid. Received: " + tag);
        }
        // dpui_layout_list_item_divider gives a RootLayoutBinding.
        case  LAYOUT_DPUILAYOUTLISTITEMDIVIDER: {
          if ("layout/dpui_layout_list_item_divider_0".equals(tag)) {
            return new RootLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTLISTITEMEDITTEXT: {
          if ("layout/dpui_layout_list_item_edittext_0".equals(tag)) {
            return new DpuiLayoutListItemEdittextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_edittext is invalid. Received: " + tag);
        }
        // dpui_layout_list_item_profile gives a CardInfoBinding, while dpui_layout_profile_icons
        // at index 44 gives a DpuiLayoutProfileIconsBinding.
        case  LAYOUT_DPUILAYOUTLISTITEMPROFILE: {
          if ("layout/dpui_layout_list_item_profile_0".equals(tag)) {
            return new CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTLISTITEMSECTIONHEADER: {
          if ("layout/dpui_layout_list_item_section_header_0".equals(tag)) {
            return new DpuiLayoutListItemSectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_section_header is invalid. Received: " + tag);
        }
        // dpui_layout_list_item_spinner gives a GuidelineSpinnerBinding.
        case  LAYOUT_DPUILAYOUTLISTITEMSPINNER: {
          if ("layout/dpui_layout_list_item_spinner_0".equals(tag)) {
            return new GuidelineSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_spinner is invalid. Received: " + tag);
        }
        // dpui_layout_list_item_switch gives a SwitchItemBinding.
        case  LAYOUT_DPUILAYOUTLISTITEMSWITCH: {
          if ("layout/dpui_layout_list_item_switch_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTLISTITEMTEXTVIEW: {
          if ("layout/dpui_layout_list_item_textview_0".equals(tag)) {
            return new DpuiLayoutListItemTextviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_textview is invalid. Received: " + tag);
        }
        // dpui_layout_list_item_title_subtitle gives an InfoTextBinding.
        case  LAYOUT_DPUILAYOUTLISTITEMTITLESUBTITLE: {
          if ("layout/dpui_layout_list_item_title_subtitle_0".equals(tag)) {
            return new InfoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_list_item_title_subtitle is invalid. Received: " + tag);
        }
        // dpui_layout_media_carousel_card gives a ComposeViewBinding.
        case  LAYOUT_DPUILAYOUTMEDIACAROUSELCARD: {
          if ("layout/dpui_layout_media_carousel_card_0".equals(tag)) {
            return new ComposeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_media_carousel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTPROFILEICONS: {
          if ("layout/dpui_layout_profile_icons_0".equals(tag)) {
            return new DpuiLayoutProfileIconsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_profile_icons is invalid. Received: " + tag);
        }
        case  LAYOUT_DPUILAYOUTTABLECARDLISTITEM: {
          if ("layout/dpui_layout_table_card_list_item_0".equals(tag)) {
            return new DpuiLayoutTableCardListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_table_card_list_item is invalid. Received: " + tag);
        }
        // dpui_layout_timer gives a TitleDescriptionBinding.
        case  LAYOUT_DPUILAYOUTTIMER: {
          if ("layout/dpui_layout_timer_0".equals(tag)) {
            return new TitleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_timer is invalid. Received: " + tag);
        }
        // dpui_layout_video_custom_controls gives a CoverButtonBinding, while
        // dpui_layout_cover_button at index 32 gives a DpuiLayoutCoverButtonBinding.
        case  LAYOUT_DPUILAYOUTVIDEOCUSTOMCONTROLS: {
          if ("layout/dpui_layout_video_custom_controls_0".equals(tag)) {
            return new CoverButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_layout_video_custom_controls is invalid. Received: " + tag);
        }
        // dpui_table_card_list_data, the last index (48), gives a ChipListBinding. A new layout
        // needs a case in this same shape: return on an exact tag match, otherwise throw.
        case  LAYOUT_DPUITABLECARDLISTDATA: {
          if ("layout/dpui_table_card_list_data_0".equals(tag)) {
            return new ChipListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dpui_table_card_list_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id had no local index. Null tells the caller that this mapper
    // has no binding for that layout.
    return null;
  }

  /**
   * The overload for a layout inflated into several root views, all passed together in one array.
   * The tag is read from the first view only. The switch has no cases, so for a known layout id
   * with a tagged first view the result is still null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single view overload. An unknown id gives 0 and goes straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single view overload, a known layout whose first view has no tag raises
      // RuntimeException before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every index passes through the switch unmatched and reaches the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks up the layout resource id for a layout tag. It returns 0 for a null tag and for any tag
   * not in sKeys, so 0 means unknown, the same convention as the index table. For example,
   * "layout/dpui_layout_timer_0" gives R.layout.dpui_layout_timer, while
   * "layout/dpui_layout_timer_1" gives 0, because only the _0 form is listed.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a key that is absent, so tmpVal is null for any unlisted tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before the int return avoids unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout tags mapped to their layout resource ids.
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are R.layout ids. It is filled once in the static
     * block below and is public, so other code reads it directly as well as through getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal that getDataBinder
      // compares the view tag against. Renaming a layout means changing both strings, or
      // getLayoutId and getDataBinder will disagree about that layout.
      sKeys.put("layout/ad_exchange_advert_container_0", R.layout.ad_exchange_advert_container);
      sKeys.put("layout/dpui_ad_coupon_no_body_0", R.layout.dpui_ad_coupon_no_body);
      sKeys.put("layout/dpui_ad_coupon_with_body_0", R.layout.dpui_ad_coupon_with_body);
      sKeys.put("layout/dpui_carousel_card_data_0", R.layout.dpui_carousel_card_data);
      sKeys.put("layout/dpui_carousel_timer_card_data_0", R.layout.dpui_carousel_timer_card_data);
      sKeys.put("layout/dpui_centered_text_data_card_0", R.layout.dpui_centered_text_data_card);
      sKeys.put("layout/dpui_layout_card_base_0", R.layout.dpui_layout_card_base);
      sKeys.put("layout/dpui_layout_card_base_cta_buttons_0", R.layout.dpui_layout_card_base_cta_buttons);
      sKeys.put("layout/dpui_layout_card_base_text_0", R.layout.dpui_layout_card_base_text);
      sKeys.put("layout/dpui_layout_card_bottom_0", R.layout.dpui_layout_card_bottom);
      sKeys.put("layout/dpui_layout_card_bump_0", R.layout.dpui_layout_card_bump);
      sKeys.put("layout/dpui_layout_card_carousel_0", R.layout.dpui_layout_card_carousel);
      sKeys.put("layout/dpui_layout_card_chips_0", R.layout.dpui_layout_card_chips);
      sKeys.put("layout/dpui_layout_card_cover_image_stub_0", R.layout.dpui_layout_card_cover_image_stub);
      sKeys.put("layout/dpui_layout_card_cover_image_view_0", R.layout.dpui_layout_card_cover_image_view);
      sKeys.put("layout/dpui_layout_card_cover_progressive_image_view_0", R.layout.dpui_layout_card_cover_progressive_image_view);
      sKeys.put("layout/dpui_layout_card_data_0", R.layout.dpui_layout_card_data);
      sKeys.put("layout/dpui_layout_card_data_table_0", R.layout.dpui_layout_card_data_table);
      sKeys.put("layout/dpui_layout_card_header_0", R.layout.dpui_layout_card_header);
      sKeys.put("layout/dpui_layout_card_hero_0", R.layout.dpui_layout_card_hero);
      sKeys.put("layout/dpui_layout_card_info_action_0", R.layout.dpui_layout_card_info_action);
      sKeys.put("layout/dpui_layout_card_list_0", R.layout.dpui_layout_card_list);
      sKeys.put("layout/dpui_layout_card_list_item_0", R.layout.dpui_layout_card_list_item);
      sKeys.put("layout/dpui_layout_card_start_img_end_txt_0", R.layout.dpui_layout_card_start_img_end_txt);
      sKeys.put("layout/dpui_layout_card_stickers_0", R.layout.dpui_layout_card_stickers);
      sKeys.put("layout/dpui_layout_card_strip_0", R.layout.dpui_layout_card_strip);
      sKeys.put("layout/dpui_layout_card_timer_0", R.layout.dpui_layout_card_timer);
      sKeys.put("layout/dpui_layout_card_top_background_0", R.layout.dpui_layout_card_top_background);
      sKeys.put("layout/dpui_layout_card_video_0", R.layout.dpui_layout_card_video);
      sKeys.put("layout/dpui_layout_card_with_progress_bar_0", R.layout.dpui_layout_card_with_progress_bar);
      sKeys.put("layout/dpui_layout_compose_holder_0", R.layout.dpui_layout_compose_holder);
      sKeys.put("layout/dpui_layout_cover_button_0", R.layout.dpui_layout_cover_button);
      sKeys.put("layout/dpui_layout_list_item_0", R.layout.dpui_layout_list_item);
      sKeys.put("layout/dpui_layout_list_item_button_0", R.layout.dpui_layout_list_item_button);
      sKeys.put("layout/dpui_layout_list_item_divider_0", R.layout.dpui_layout_list_item_divider);
      sKeys.put("layout/dpui_layout_list_item_edittext_0", R.layout.dpui_layout_list_item_edittext);
      sKeys.put("layout/dpui_layout_list_item_profile_0", R.layout.dpui_layout_list_item_profile);
      sKeys.put("layout/dpui_layout_list_item_section_header_0", R.layout.dpui_layout_list_item_section_header);
      sKeys.put("layout/dpui_layout_list_item_spinner_0", R.layout.dpui_layout_list_item_spinner);
      sKeys.put("layout/dpui_layout_list_item_switch_0", R.layout.dpui_layout_list_item_switch);
      sKeys.put("layout/dpui_layout_list_item_textview_0", R.layout.dpui_layout_list_item_textview);
      sKeys.put("layout/dpui_layout_list_item_title_subtitle_0", R.layout.dpui_layout_list_item_title_subtitle);
      sKeys.put("layout/dpui_layout_media_carousel_card_0", R.layout.dpui_layout_media_carousel_card);
      sKeys.put("layout/dpui_layout_profile_icons_0", R.layout.dpui_layout_profile_icons);
      sKeys.put("layout/dpui_layout_table_card_list_item_0", R.layout.dpui_layout_table_card_list_item);
      sKeys.put("layout/dpui_layout_timer_0", R.layout.dpui_layout_timer);
      sKeys.put("layout/dpui_layout_video_custom_controls_0", R.layout.dpui_layout_video_custom_controls);
      // The last of 48 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout present
      // there but missing here would still get a binding from getDataBinder, but getLayoutId would
      // return 0 for its tag.
      sKeys.put("layout/dpui_table_card_list_data_0", R.layout.dpui_table_card_list_data);
    }
  }
}
