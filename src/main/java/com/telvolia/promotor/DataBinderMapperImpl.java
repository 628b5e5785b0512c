/*
 * Maps Android layout resource ids and root-view tags to the data binding classes of this module's
 * layouts. A layout id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * and getDataBinder switches on that code, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from a
 * tag string to a layout id, through InnerLayoutIdLookup, while convertBrIdToString turns binding
 * variable ids into names through InnerBrLookup. collectDependencies lists the base adapters
 * library's mapper alongside this one.
 */
package com.telvolia.promotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.databinding.ActivityAttendanceListBindingImpl;
import com.telvolia.promotor.databinding.ActivityClientLocationBindingImpl;
import com.telvolia.promotor.databinding.ActivityInitBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectAttendanceAddBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectResultSubmitBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectTaskClientBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectTaskDetailBindingImpl;
import com.telvolia.promotor.databinding.ActivityInspectTaskListBindingImpl;
import com.telvolia.promotor.databinding.ActivityLoginBindingImpl;
import com.telvolia.promotor.databinding.ActivityMainTabBindingImpl;
import com.telvolia.promotor.databinding.ActivityUploadProgressBindingImpl;
import com.telvolia.promotor.databinding.LayoutNavigationBindingImpl;
import com.telvolia.promotor.databinding.LayoutSearchOfTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 13 and must stay positive, because getDataBinder treats a lookup
   * result of 0 as "not one of our layouts".
   */
  private static final int LAYOUT_ACTIVITYATTENDANCELIST = 1;

  private static final int LAYOUT_ACTIVITYCLIENTLOCATION = 2;

  private static final int LAYOUT_ACTIVITYINIT = 3;

  private static final int LAYOUT_ACTIVITYINSPECTATTENDANCEADD = 4;

  private static final int LAYOUT_ACTIVITYINSPECTRESULTSUBMIT = 5;

  private static final int LAYOUT_ACTIVITYINSPECTTASKCLIENT = 6;

  private static final int LAYOUT_ACTIVITYINSPECTTASKDETAIL = 7;

  private static final int LAYOUT_ACTIVITYINSPECTTASKLIST = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAINTAB = 10;

  private static final int LAYOUT_LAYOUTNAVIGATION = 11;

  private static final int LAYOUT_LAYOUTSEARCHOFTIME = 12;

  private static final int LAYOUT_ACTIVITYUPLOADPROGRESS = 13;

  /**
   * SparseIntArray.get returns 0 for a key it lacks, so a layout id that is not registered here
   * yields 0 and getDataBinder returns null instead of throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout needs an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup;
    // leaving out any one of them stops that layout from binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_list, LAYOUT_ACTIVITYATTENDANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_location, LAYOUT_ACTIVITYCLIENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_attendance_add, LAYOUT_ACTIVITYINSPECTATTENDANCEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_result_submit, LAYOUT_ACTIVITYINSPECTRESULTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_client, LAYOUT_ACTIVITYINSPECTTASKCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_detail, LAYOUT_ACTIVITYINSPECTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_list, LAYOUT_ACTIVITYINSPECTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation, LAYOUT_LAYOUTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_of_time, LAYOUT_LAYOUTSEARCHOFTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_progress, LAYOUT_ACTIVITYUPLOADPROGRESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login maps to 9 and reaches the LAYOUT_ACTIVITYLOGIN case,
    // while a layout id from another module maps to 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from; with no tag no variant
      // can be matched, so a known layout throws here rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENDANCELIST: {
          // Only the "_0" variant tag is accepted, and equals is called on the constant so any tag
          // object can be compared; any other tag, such as another layout's tag, throws with the
          // value received.
          if ("layout/activity_attendance_list_0".equals(tag)) {
            return new ActivityAttendanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTLOCATION: {
          if ("layout/activity_client_location_0".equals(tag)) {
            return new ActivityClientLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINIT: {
          if ("layout/activity_init_0".equals(tag)) {
            return new ActivityInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTATTENDANCEADD: {
          if ("layout/activity_inspect_attendance_add_0".equals(tag)) {
            return new ActivityInspectAttendanceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_attendance_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTRESULTSUBMIT: {
          if ("layout/activity_inspect_result_submit_0".equals(tag)) {
            return new ActivityInspectResultSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_result_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTTASKCLIENT: {
          if ("layout/activity_inspect_task_client_0".equals(tag)) {
            return new ActivityInspectTaskClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_task_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTTASKDETAIL: {
          if ("layout/activity_inspect_task_detail_0".equals(tag)) {
            return new ActivityInspectTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPECTTASKLIST: {
          if ("layout/activity_inspect_task_list_0".equals(tag)) {
            return new ActivityInspectTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspect_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTAB: {
          if ("layout/activity_main_tab_0".equals(tag)) {
            return new ActivityMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATION: {
          if ("layout/layout_navigation_0".equals(tag)) {
            return new LayoutNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHOFTIME: {
          if ("layout/layout_search_of_time_0".equals(tag)) {
            return new LayoutSearchOfTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_of_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPROGRESS: {
          if ("layout/activity_upload_progress_0".equals(tag)) {
            return new ActivityUploadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched
    // case either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example "layout/activity_init_0" gives R.layout.activity_init; an unknown tag returns a
    // null Integer, which becomes 0 rather than being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload reads the tag from the first view only, so a null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the layouts here is bound from several root views, so the switch has no cases and
      // a known, tagged layout also ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from InnerBrLookup, for example 3, give null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds exactly one dependency, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static initializer runs on first access to sKeys, i.e. on the first getLayoutId call, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match exactly the tag strings tested in getDataBinder, or getLayoutId and
     * getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_attendance_list_0", R.layout.activity_attendance_list);
      sKeys.put("layout/activity_client_location_0", R.layout.activity_client_location);
      sKeys.put("layout/activity_init_0", R.layout.activity_init);
      sKeys.put("layout/activity_inspect_attendance_add_0", R.layout.activity_inspect_attendance_add);
      sKeys.put("layout/activity_inspect_result_submit_0", R.layout.activity_inspect_result_submit);
      sKeys.put("layout/activity_inspect_task_client_0", R.layout.activity_inspect_task_client);
      sKeys.put("layout/activity_inspect_task_detail_0", R.layout.activity_inspect_task_detail);
      sKeys.put("layout/activity_inspect_task_list_0", R.layout.activity_inspect_task_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
      sKeys.put("layout/layout_navigation_0", R.layout.layout_navigation);
      sKeys.put("layout/layout_search_of_time_0", R.layout.layout_search_of_time);
      sKeys.put("layout/activity_upload_progress_0", R.layout.activity_upload_progress);
    }
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is "_all", and ids 1 and 2 name the "vm" and "click" variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "click");
    }
  }
}
