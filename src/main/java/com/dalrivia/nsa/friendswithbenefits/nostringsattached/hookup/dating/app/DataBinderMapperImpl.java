/*
 * Maps this app's layout resources to their generated data binding classes. getDataBinder turns a
 * layout id into a local index from 1 to 27 through layoutIds. It then checks the root view's tag
 * against the expected string for that layout and constructs the matching binding. getLayoutId
 * goes the other way, from a tag to a layout id through tagLayouts. Layout ids not in the table
 * give null, leaving them to the mappers from collectDependencies. The two tables and the switch
 * have to be changed together when a layout is added or removed.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityEditUserProfileBindingImpl;
import app.databinding.ActivityPreferenceBindingImpl;
import app.databinding.ActivitySubscribeBindingImpl;
import app.databinding.AttrEditBindingImpl;
import app.databinding.AttrListBindingImpl;
import app.databinding.ChatActivityBindingImpl;
import app.databinding.EditOptionBindingImpl;
import app.databinding.FeedBackActivityBindingImpl;
import app.databinding.HobbyEditActivityBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.LinksFragmentBindingImpl;
import app.databinding.LoginActivityBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MessageFragmentBindingImpl;
import app.databinding.MineFragmentBindingImpl;
import app.databinding.ProfileDetailBindingImpl;
import app.databinding.RecyclerTitleBindingImpl;
import app.databinding.RefreshRecyclerBindingImpl;
import app.databinding.RegisterActivityBindingImpl;
import app.databinding.RegisterContainerBindingImpl;
import app.databinding.RegisterWheelBindingImpl;
import app.databinding.ReportActivityBindingImpl;
import app.databinding.SettingActivityBindingImpl;
import app.databinding.TitleListBindingImpl;
import app.databinding.UserDetailActivityBindingImpl;
import app.databinding.UserInfoFragmentBindingImpl;
import app.databinding.UserTypeActivityBindingImpl;

/**
 * Maps layout resource ids to binding classes. Layouts with no entry here give null from
 * getDataBinder, and collectDependencies lists the further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity 27 matches the 27 entries below. The values 1 to 27 are local indices used only
   * by the switch in getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Each layout resource id maps to the case number used by the switch in getDataBinder; for
    // example chat_activity maps to 1, so case 1 builds ChatActivityBindingImpl.
    layoutIds.put(R.layout.chat_activity, 1);
    layoutIds.put(R.layout.content_input_activity, 2);
    layoutIds.put(R.layout.edit_user_info_activity, 3);
    layoutIds.put(R.layout.edit_user_profile_activity, 4);
    layoutIds.put(R.layout.feed_back_activity, 5);
    layoutIds.put(R.layout.hobby_edit_activity, 6);
    layoutIds.put(R.layout.home_fragment, 7);
    layoutIds.put(R.layout.links_fragment, 8);
    layoutIds.put(R.layout.login_activity, 9);
    layoutIds.put(R.layout.main_activity, 10);
    layoutIds.put(R.layout.message_fragment, 11);
    layoutIds.put(R.layout.mine_fragment, 12);
    layoutIds.put(R.layout.multi_select_option_activity, 13);
    layoutIds.put(R.layout.preference_activity, 14);
    layoutIds.put(R.layout.register_activity, 15);
    layoutIds.put(R.layout.register_birthday_fragment, 16);
    layoutIds.put(R.layout.register_height_fragment, 17);
    layoutIds.put(R.layout.register_multi_option_fragment, 18);
    layoutIds.put(R.layout.register_single_opt_fragment, 19);
    layoutIds.put(R.layout.report_activity, 20);
    layoutIds.put(R.layout.search_sub_fragment, 21);
    layoutIds.put(R.layout.setting_activity, 22);
    layoutIds.put(R.layout.single_option_activity, 23);
    layoutIds.put(R.layout.subscribe_activity, 24);
    layoutIds.put(R.layout.user_detail_activity, 25);
    layoutIds.put(R.layout.user_info_fragment, 26);
    // 27 is the last index; a new layout needs the next index here, its tag in tagLayouts and a
    // new case in the switch.
    layoutIds.put(R.layout.user_type_activity, 27);
  }

  /** The binding tag of each layout's root, back to the layout. */
  private static final HashMap<String, Integer> tagLayouts = new HashMap<String, Integer>(27);

  static {
    // Each key is "layout/" plus the layout name plus "_0", the tag string that getDataBinder
    // expects on the root view for that layout.
    tagLayouts.put("layout/chat_activity_0", R.layout.chat_activity);
    tagLayouts.put("layout/content_input_activity_0", R.layout.content_input_activity);
    tagLayouts.put("layout/edit_user_info_activity_0", R.layout.edit_user_info_activity);
    tagLayouts.put("layout/edit_user_profile_activity_0", R.layout.edit_user_profile_activity);
    tagLayouts.put("layout/feed_back_activity_0", R.layout.feed_back_activity);
    tagLayouts.put("layout/hobby_edit_activity_0", R.layout.hobby_edit_activity);
    tagLayouts.put("layout/home_fragment_0", R.layout.home_fragment);
    tagLayouts.put("layout/links_fragment_0", R.layout.links_fragment);
    tagLayouts.put("layout/login_activity_0", R.layout.login_activity);
    tagLayouts.put("layout/main_activity_0", R.layout.main_activity);
    tagLayouts.put("layout/message_fragment_0", R.layout.message_fragment);
    tagLayouts.put("layout/mine_fragment_0", R.layout.mine_fragment);
    tagLayouts.put("layout/multi_select_option_activity_0", R.layout.multi_select_option_activity);
    tagLayouts.put("layout/preference_activity_0", R.layout.preference_activity);
    tagLayouts.put("layout/register_activity_0", R.layout.register_activity);
    tagLayouts.put("layout/register_birthday_fragment_0", R.layout.register_birthday_fragment);
    tagLayouts.put("layout/register_height_fragment_0", R.layout.register_height_fragment);
    tagLayouts.put("layout/register_multi_option_fragment_0", R.layout.register_multi_option_fragment);
    tagLayouts.put("layout/register_single_opt_fragment_0", R.layout.register_single_opt_fragment);
    tagLayouts.put("layout/report_activity_0", R.layout.report_activity);
    tagLayouts.put("layout/search_sub_fragment_0", R.layout.search_sub_fragment);
    tagLayouts.put("layout/setting_activity_0", R.layout.setting_activity);
    tagLayouts.put("layout/single_option_activity_0", R.layout.single_option_activity);
    tagLayouts.put("layout/subscribe_activity_0", R.layout.subscribe_activity);
    tagLayouts.put("layout/user_detail_activity_0", R.layout.user_detail_activity);
    tagLayouts.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
    tagLayouts.put("layout/user_type_activity_0", R.layout.user_type_activity);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data binding runtime also consults these mappers, so layouts they own can be resolved
    // there when this class returns null.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view, returns null for a layout not in the table, and throws
   * for a known layout whose tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout not in the table gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Indices start at 1 so that 0 can only mean not found.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is checked; a known layout with a null tag throws here rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and builds one binding class; any other tag
      // throws IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so any tag object type can be passed; a tag that is
          // not an equal String never matches.
          if ("layout/chat_activity_0".equals(tag)) {
            return new ChatActivityBindingImpl(bindingComponent, view);
          }
          // For example a view tagged "layout/main_activity_0" passed with R.layout.chat_activity
          // reaches this throw with that tag in the message.
          throw new IllegalArgumentException("The tag for chat_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/content_input_activity_0".equals(tag)) {
            // The class built here is EditOptionBindingImpl, whose name does not follow the layout
            // name, so renaming either side means updating this case.
            return new EditOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_input_activity is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/edit_user_info_activity_0".equals(tag)) {
            // edit_user_info_activity is bound by ProfileDetailBindingImpl, a class named
            // differently from the layout.
            return new ProfileDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_user_info_activity is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/edit_user_profile_activity_0".equals(tag)) {
            return new ActivityEditUserProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_user_profile_activity is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/feed_back_activity_0".equals(tag)) {
            return new FeedBackActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_activity is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/hobby_edit_activity_0".equals(tag)) {
            return new HobbyEditActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hobby_edit_activity is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/links_fragment_0".equals(tag)) {
            return new LinksFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for links_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/multi_select_option_activity_0".equals(tag)) {
            // multi_select_option_activity is bound by AttrEditBindingImpl, a class named
            // differently from the layout.
            return new AttrEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for multi_select_option_activity is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/preference_activity_0".equals(tag)) {
            return new ActivityPreferenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for preference_activity is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/register_activity_0".equals(tag)) {
            return new RegisterActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/register_birthday_fragment_0".equals(tag)) {
            // register_birthday_fragment is bound by RegisterContainerBindingImpl, a class named
            // differently from the layout.
            return new RegisterContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_birthday_fragment is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/register_height_fragment_0".equals(tag)) {
            // register_height_fragment is bound by RegisterWheelBindingImpl, a class named
            // differently from the layout.
            return new RegisterWheelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_height_fragment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/register_multi_option_fragment_0".equals(tag)) {
            // register_multi_option_fragment is bound by TitleListBindingImpl, a class named
            // differently from the layout.
            return new TitleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_multi_option_fragment is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/register_single_opt_fragment_0".equals(tag)) {
            // register_single_opt_fragment is bound by RecyclerTitleBindingImpl, a class named
            // differently from the layout.
            return new RecyclerTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for register_single_opt_fragment is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/report_activity_0".equals(tag)) {
            return new ReportActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/search_sub_fragment_0".equals(tag)) {
            // search_sub_fragment is bound by RefreshRecyclerBindingImpl, a class named
            // differently from the layout.
            return new RefreshRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_sub_fragment is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/single_option_activity_0".equals(tag)) {
            // single_option_activity is bound by AttrListBindingImpl, a class named differently
            // from the layout.
            return new AttrListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for single_option_activity is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/subscribe_activity_0".equals(tag)) {
            return new ActivitySubscribeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_activity is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/user_detail_activity_0".equals(tag)) {
            return new UserDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_detail_activity is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new UserInfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/user_type_activity_0".equals(tag)) {
            return new UserTypeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_type_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts with no entry in layoutIds, because every case from 1 to 27 either
    // returns or throws and layoutIds holds only those values.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; for a known layout only the first view's tag is
    // checked.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Same null-tag rule as the single-view overload, so a known layout with an untagged first
      // view throws even though nothing would be built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, including a known layout whose first
    // view has a tag; no binding is built from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, meaning no layout; for example
    // "layout/main_activity_0" gives R.layout.main_activity.
    Integer layoutId = tag == null ? null : tagLayouts.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot cause a
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * For example, 0 gives "_all" and 1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so "_all" is the only property id.
    return localId == 0 ? "_all" : null;
  }

}
