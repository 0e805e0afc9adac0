/*
 * Maps Android layout resource ids to the data binding classes for this app's layouts, and maps
 * the reverse and binding-variable lookups the data binding library asks of a mapper. A resource
 * id is first turned into a small local number through a sparse table, and a switch on that number
 * checks the root view's tag string before building the matching binding. A second table turns the
 * same tag strings back into resource ids, and a third turns local binding-variable ids into their
 * names. The resource-id table, the local constants, the switch cases and the tag table must stay
 * in step: a layout added to one but not the others is either skipped or rejected at runtime.
 */
package com.ly.yls;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.databinding.ActivityAboutBindingImpl;
import com.ly.yls.databinding.ActivityApplyListBindingImpl;
import com.ly.yls.databinding.ActivityApplySucceedBindingImpl;
import com.ly.yls.databinding.ActivityBindPhoneBindingImpl;
import com.ly.yls.databinding.ActivityBindPhoneConfirmBindingImpl;
import com.ly.yls.databinding.ActivityBindPhoneSuccessBindingImpl;
import com.ly.yls.databinding.ActivityContactCustomerBindingImpl;
import com.ly.yls.databinding.ActivityCourseDetailsBindingImpl;
import com.ly.yls.databinding.ActivityEditUserInfoBindingImpl;
import com.ly.yls.databinding.ActivityGuideBindingImpl;
import com.ly.yls.databinding.ActivityInformationDetailsBindingImpl;
import com.ly.yls.databinding.ActivityLoginBindingImpl;
import com.ly.yls.databinding.ActivityLoginInputCodeBindingImpl;
import com.ly.yls.databinding.ActivityMainBindingImpl;
import com.ly.yls.databinding.ActivityOrderConfirmBindingImpl;
import com.ly.yls.databinding.ActivityRegisterBindingImpl;
import com.ly.yls.databinding.ActivitySchoolInfoBindingImpl;
import com.ly.yls.databinding.ActivitySearchCourseBindingImpl;
import com.ly.yls.databinding.ActivitySettingUserInfoBindingImpl;
import com.ly.yls.databinding.ActivitySplashBindingImpl;
import com.ly.yls.databinding.ActivityTabViewpagerLayoutBindingImpl;
import com.ly.yls.databinding.ActivityTeacherInfoBindingImpl;
import com.ly.yls.databinding.ActivityTitleBindingImpl;
import com.ly.yls.databinding.ActivityWhiteTitleBindingImpl;
import com.ly.yls.databinding.CommonSearchBarBindingImpl;
import com.ly.yls.databinding.DialogUpdateTipsBindingImpl;
import com.ly.yls.databinding.FragmentCourseBindingImpl;
import com.ly.yls.databinding.FragmentHomeBindingImpl;
import com.ly.yls.databinding.FragmentUserBindingImpl;
import com.ly.yls.databinding.ItemApplyListBindingImpl;
import com.ly.yls.databinding.ItemChargesConfirmListBindingImpl;
import com.ly.yls.databinding.ItemChargesListBindingImpl;
import com.ly.yls.databinding.ItemCourseListBindingImpl;
import com.ly.yls.databinding.ItemInformationBindingImpl;
import com.ly.yls.databinding.ItemMediaAddPicBindingImpl;
import com.ly.yls.databinding.ItemMediaImgPicBindingImpl;
import com.ly.yls.databinding.ItemUser1LabelBindingImpl;
import com.ly.yls.databinding.ItemUserLabelBindingImpl;
import com.ly.yls.databinding.LayoutInputCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; it answers only for the layouts listed in its tables and hands
 * all other ids back as null, while collectDependencies names the library mapper that covers the
 * base adapters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 39, one per layout, and are only used as switch
   * labels; 0 is never assigned because SparseIntArray.get returns 0 for a missing key, so 0 must
   * keep meaning that the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPLYLIST = 2;

  private static final int LAYOUT_ACTIVITYAPPLYSUCCEED = 3;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONECONFIRM = 5;

  private static final int LAYOUT_ACTIVITYBINDPHONESUCCESS = 6;

  private static final int LAYOUT_ACTIVITYCONTACTCUSTOMER = 7;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILS = 8;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 9;

  private static final int LAYOUT_ACTIVITYGUIDE = 10;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAILS = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYLOGININPUTCODE = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 15;

  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYSCHOOLINFO = 17;

  private static final int LAYOUT_ACTIVITYSEARCHCOURSE = 18;

  private static final int LAYOUT_ACTIVITYSETTINGUSERINFO = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYTABVIEWPAGERLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYTEACHERINFO = 22;

  private static final int LAYOUT_ACTIVITYTITLE = 23;

  private static final int LAYOUT_ACTIVITYWHITETITLE = 24;

  private static final int LAYOUT_COMMONSEARCHBAR = 25;

  private static final int LAYOUT_DIALOGUPDATETIPS = 26;

  private static final int LAYOUT_FRAGMENTCOURSE = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTUSER = 29;

  private static final int LAYOUT_ITEMAPPLYLIST = 30;

  private static final int LAYOUT_ITEMCHARGESCONFIRMLIST = 31;

  private static final int LAYOUT_ITEMCHARGESLIST = 32;

  private static final int LAYOUT_ITEMCOURSELIST = 33;

  private static final int LAYOUT_ITEMINFORMATION = 34;

  private static final int LAYOUT_ITEMMEDIAADDPIC = 35;

  private static final int LAYOUT_ITEMMEDIAIMGPIC = 36;

  private static final int LAYOUT_ITEMUSER1LABEL = 37;

  private static final int LAYOUT_ITEMUSERLABEL = 38;

  private static final int LAYOUT_LAYOUTINPUTCODE = 39;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above; the initial capacity of 39
   * matches the number of layouts put in the static block, so adding a layout without raising it
   * only costs a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Every layout that can be bound needs an entry here, because getDataBinder consults this
    // table first and returns null for any id without one; each value must be a distinct positive
    // local constant so the switch can tell the layouts apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_list, LAYOUT_ACTIVITYAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_succeed, LAYOUT_ACTIVITYAPPLYSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_confirm, LAYOUT_ACTIVITYBINDPHONECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_success, LAYOUT_ACTIVITYBINDPHONESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_customer, LAYOUT_ACTIVITYCONTACTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_details, LAYOUT_ACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_details, LAYOUT_ACTIVITYINFORMATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_input_code, LAYOUT_ACTIVITYLOGININPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_info, LAYOUT_ACTIVITYSCHOOLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_course, LAYOUT_ACTIVITYSEARCHCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_user_info, LAYOUT_ACTIVITYSETTINGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_viewpager_layout, LAYOUT_ACTIVITYTABVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_info, LAYOUT_ACTIVITYTEACHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title, LAYOUT_ACTIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_white_title, LAYOUT_ACTIVITYWHITETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_bar, LAYOUT_COMMONSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_tips, LAYOUT_DIALOGUPDATETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_list, LAYOUT_ITEMAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charges_confirm_list, LAYOUT_ITEMCHARGESCONFIRMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charges_list, LAYOUT_ITEMCHARGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_list, LAYOUT_ITEMCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_information, LAYOUT_ITEMINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_add_pic, LAYOUT_ITEMMEDIAADDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_img_pic, LAYOUT_ITEMMEDIAIMGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_1_label, LAYOUT_ITEMUSER1LABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_label, LAYOUT_ITEMUSERLABEL);
    // This is the last of 39 entries; a new layout belongs here with a new constant after 39, a
    // new switch case and a new tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_code, LAYOUT_LAYOUTINPUTCODE);
  }

  /**
   * Builds the binding for a single inflated root view: the resource id picks the layout through
   * INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag must equal that layout's expected tag string
   * before the matching BindingImpl is constructed with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table reads back as 0, so for example a plain layout inflated without data
    // binding yields 0 here and falls through to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views of unknown layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this is
      // treated as a hard error rather than a null result that a caller might mistake for an
      // unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to a single string of the form "layout/<name>_0" and either
      // returns a new binding or throws; no case falls through, and a local number without a case
      // would leave the switch and return null.
      switch(localizedLayoutId) {
        // Worked example: for R.layout.activity_about the table gives 1, the switch lands here,
        // and a root tagged "layout/activity_about_0" yields a new ActivityAboutBindingImpl.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag of any other type, such as an Integer,
          // simply compares false and leads to the exception below instead of a
          // ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message carries the received tag so a mismatch, such as a tag from a different
          // layout being passed with this resource id, can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYLIST: {
          if ("layout/activity_apply_list_0".equals(tag)) {
            return new ActivityApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSUCCEED: {
          if ("layout/activity_apply_succeed_0".equals(tag)) {
            return new ActivityApplySucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONECONFIRM: {
          if ("layout/activity_bind_phone_confirm_0".equals(tag)) {
            return new ActivityBindPhoneConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONESUCCESS: {
          if ("layout/activity_bind_phone_success_0".equals(tag)) {
            return new ActivityBindPhoneSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTCUSTOMER: {
          if ("layout/activity_contact_customer_0".equals(tag)) {
            return new ActivityContactCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILS: {
          if ("layout/activity_course_details_0".equals(tag)) {
            return new ActivityCourseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONDETAILS: {
          if ("layout/activity_information_details_0".equals(tag)) {
            return new ActivityInformationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININPUTCODE: {
          if ("layout/activity_login_input_code_0".equals(tag)) {
            return new ActivityLoginInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_code is invalid. Received: " + tag);
        }
        // The activity_main root must carry exactly "layout/activity_main_0"; any other tag, even
        // one naming another known layout, is rejected here rather than rerouted.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLINFO: {
          if ("layout/activity_school_info_0".equals(tag)) {
            return new ActivitySchoolInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCOURSE: {
          if ("layout/activity_search_course_0".equals(tag)) {
            return new ActivitySearchCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGUSERINFO: {
          if ("layout/activity_setting_user_info_0".equals(tag)) {
            return new ActivitySettingUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABVIEWPAGERLAYOUT: {
          if ("layout/activity_tab_viewpager_layout_0".equals(tag)) {
            return new ActivityTabViewpagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_viewpager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERINFO: {
          if ("layout/activity_teacher_info_0".equals(tag)) {
            return new ActivityTeacherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTITLE: {
          if ("layout/activity_title_0".equals(tag)) {
            return new ActivityTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHITETITLE: {
          if ("layout/activity_white_title_0".equals(tag)) {
            return new ActivityWhiteTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_white_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSEARCHBAR: {
          if ("layout/common_search_bar_0".equals(tag)) {
            return new CommonSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_search_bar is invalid. Received: " + tag);
        }
        // The dialog layout goes through the same tag check as activity and fragment layouts, so
        // its root view needs the tag just like theirs.
        case  LAYOUT_DIALOGUPDATETIPS: {
          if ("layout/dialog_update_tips_0".equals(tag)) {
            return new DialogUpdateTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYLIST: {
          if ("layout/item_apply_list_0".equals(tag)) {
            return new ItemApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGESCONFIRMLIST: {
          if ("layout/item_charges_confirm_list_0".equals(tag)) {
            return new ItemChargesConfirmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charges_confirm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGESLIST: {
          if ("layout/item_charges_list_0".equals(tag)) {
            return new ItemChargesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charges_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSELIST: {
          if ("layout/item_course_list_0".equals(tag)) {
            return new ItemCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORMATION: {
          if ("layout/item_information_0".equals(tag)) {
            return new ItemInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAADDPIC: {
          if ("layout/item_media_add_pic_0".equals(tag)) {
            return new ItemMediaAddPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_add_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAIMGPIC: {
          if ("layout/item_media_img_pic_0".equals(tag)) {
            return new ItemMediaImgPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_img_pic is invalid. Received: " + tag);
        }
        // item_user_1_label and item_user_label below are separate layouts with separate constants
        // 37 and 38 and separate tag strings; mixing them up would throw here because each case
        // accepts only its own tag.
        case  LAYOUT_ITEMUSER1LABEL: {
          if ("layout/item_user_1_label_0".equals(tag)) {
            return new ItemUser1LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_1_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLABEL: {
          if ("layout/item_user_label_0".equals(tag)) {
            return new ItemUserLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_label is invalid. Received: " + tag);
        }
        // Last case; its constant 39 is the highest local number and must match the final entry
        // put into INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_LAYOUTINPUTCODE: {
          if ("layout/layout_input_code_0".equals(tag)) {
            return new LayoutInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input_code is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup table, or in the case where a local
    // number has no switch case; the null tells the data binding library that this mapper does not
    // handle the id.
    return null;
  }

  /**
   * Variant for layouts whose root is several views, checked through the first view in the array;
   * in the shown code every path that does not throw ends in null, since none of this module's
   * layouts gets a multi-view binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, which also keeps views[0]
    // below from being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method; an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws the same RuntimeException as the
      // single-view method, so the two entry points fail alike on missing tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a root-view tag string back into its R.layout
   * resource id, and returns 0 for a null or unrecognised tag so callers can test for 0 the same
   * way the sparse lookup does.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test comes first because HashMap would accept a null key and simply miss, so this
    // makes the null case explicit and avoids touching the holder class at all.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" gives R.layout.fragment_home, while
    // "layout/fragment_home_1" or any tag not put in sKeys gives null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only when present, since unboxing a null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name through InnerBrLookup; with the three entries
   * shown, 0 gives "_all", 1 gives "click", 2 gives "user", and any other id gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on, here exactly one: the base-adapters mapper from
   * the data binding library, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below; the list is new on every call, so callers
    // can change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable names; as a nested static class its table is filled only
   * when first used, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids put below, which are dense from 0 to 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is bound to "_all", the name the shown table gives to the id that is not tied to one
      // variable; ids 1 and 2 name the "click" and "user" variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "user");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId; being a nested static class, its 39
   * entries are built only when getLayoutId first needs them, not when DataBinderMapperImpl itself
   * loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Every key here must match, character for character, the tag string checked for the same
     * layout in getDataBinder, or getLayoutId and getDataBinder will disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // The "_0" suffix is part of the key, so a tag differing only in that suffix is not found
      // and maps to 0.
      sKeys.put("layout/activity_about_0", com.ly.yls.R.layout.activity_about);
      sKeys.put("layout/activity_apply_list_0", com.ly.yls.R.layout.activity_apply_list);
      sKeys.put("layout/activity_apply_succeed_0", com.ly.yls.R.layout.activity_apply_succeed);
      sKeys.put("layout/activity_bind_phone_0", com.ly.yls.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_phone_confirm_0", com.ly.yls.R.layout.activity_bind_phone_confirm);
      sKeys.put("layout/activity_bind_phone_success_0", com.ly.yls.R.layout.activity_bind_phone_success);
      sKeys.put("layout/activity_contact_customer_0", com.ly.yls.R.layout.activity_contact_customer);
      sKeys.put("layout/activity_course_details_0", com.ly.yls.R.layout.activity_course_details);
      sKeys.put("layout/activity_edit_user_info_0", com.ly.yls.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_guide_0", com.ly.yls.R.layout.activity_guide);
      sKeys.put("layout/activity_information_details_0", com.ly.yls.R.layout.activity_information_details);
      sKeys.put("layout/activity_login_0", com.ly.yls.R.layout.activity_login);
      sKeys.put("layout/activity_login_input_code_0", com.ly.yls.R.layout.activity_login_input_code);
      sKeys.put("layout/activity_main_0", com.ly.yls.R.layout.activity_main);
      sKeys.put("layout/activity_order_confirm_0", com.ly.yls.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_register_0", com.ly.yls.R.layout.activity_register);
      sKeys.put("layout/activity_school_info_0", com.ly.yls.R.layout.activity_school_info);
      sKeys.put("layout/activity_search_course_0", com.ly.yls.R.layout.activity_search_course);
      sKeys.put("layout/activity_setting_user_info_0", com.ly.yls.R.layout.activity_setting_user_info);
      sKeys.put("layout/activity_splash_0", com.ly.yls.R.layout.activity_splash);
      sKeys.put("layout/activity_tab_viewpager_layout_0", com.ly.yls.R.layout.activity_tab_viewpager_layout);
      sKeys.put("layout/activity_teacher_info_0", com.ly.yls.R.layout.activity_teacher_info);
      sKeys.put("layout/activity_title_0", com.ly.yls.R.layout.activity_title);
      sKeys.put("layout/activity_white_title_0", com.ly.yls.R.layout.activity_white_title);
      sKeys.put("layout/common_search_bar_0", com.ly.yls.R.layout.common_search_bar);
      sKeys.put("layout/dialog_update_tips_0", com.ly.yls.R.layout.dialog_update_tips);
      sKeys.put("layout/fragment_course_0", com.ly.yls.R.layout.fragment_course);
      sKeys.put("layout/fragment_home_0", com.ly.yls.R.layout.fragment_home);
      sKeys.put("layout/fragment_user_0", com.ly.yls.R.layout.fragment_user);
      sKeys.put("layout/item_apply_list_0", com.ly.yls.R.layout.item_apply_list);
      sKeys.put("layout/item_charges_confirm_list_0", com.ly.yls.R.layout.item_charges_confirm_list);
      sKeys.put("layout/item_charges_list_0", com.ly.yls.R.layout.item_charges_list);
      sKeys.put("layout/item_course_list_0", com.ly.yls.R.layout.item_course_list);
      sKeys.put("layout/item_information_0", com.ly.yls.R.layout.item_information);
      sKeys.put("layout/item_media_add_pic_0", com.ly.yls.R.layout.item_media_add_pic);
      sKeys.put("layout/item_media_img_pic_0", com.ly.yls.R.layout.item_media_img_pic);
      sKeys.put("layout/item_user_1_label_0", com.ly.yls.R.layout.item_user_1_label);
      sKeys.put("layout/item_user_label_0", com.ly.yls.R.layout.item_user_label);
      // Last of the 39 entries, in the same order as the resource-id table and the switch, which
      // keeps each layout's three entries easy to compare when one is added or renamed.
      sKeys.put("layout/layout_input_code_0", com.ly.yls.R.layout.layout_input_code);
    }
  }
}
