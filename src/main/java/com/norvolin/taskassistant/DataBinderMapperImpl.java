/*
 * Turns a view into its typed binding object through two lookups: a layout resource id is first
 * mapped to a small internal code, and the tag on the view then picks which binding class to
 * build. Several layouts have a default and a sw720dp variant that share one resource id, so only
 * the tag tells them apart. The reverse direction is served too: getLayoutId maps a tag string
 * back to its resource id, and convertBrIdToString maps a numeric binding property id to its name.
 * All three tables are static and filled once in static initializers, so every instance shares
 * them.
 */
package com.norvolin.taskassistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvolin.taskassistant.databinding.BatchFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.CommentFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.CommentListFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.DateSelectFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.DateSelectFragmentBindingSw720dpImpl;
import com.norvolin.taskassistant.databinding.DeviationFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.MeasurementActivityBindingImpl;
import com.norvolin.taskassistant.databinding.NumberFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.NumberFragmentBindingSw720dpImpl;
import com.norvolin.taskassistant.databinding.PassFailFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.PassFailFragmentBindingSw720dpImpl;
import com.norvolin.taskassistant.databinding.PictureFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.PictureFragmentBindingSw720dpImpl;
import com.norvolin.taskassistant.databinding.PredefinedValueFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.ProbeTemperatureFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.ProbeTemperatureFragmentBindingSw720dpImpl;
import com.norvolin.taskassistant.databinding.StringFragmentBindingImpl;
import com.norvolin.taskassistant.databinding.StringFragmentBindingSw720dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
  /**
   * Internal codes run from 1 to 12 with none at 0, because SparseIntArray.get returns 0 for a key
   * it does not hold, and getDataBinder treats 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_BATCHFRAGMENT = 1;

  private static final int LAYOUT_COMMENTFRAGMENT = 2;

  private static final int LAYOUT_COMMENTLISTFRAGMENT = 3;

  private static final int LAYOUT_DATESELECTFRAGMENT = 4;

  private static final int LAYOUT_DEVIATIONFRAGMENT = 5;

  private static final int LAYOUT_MEASUREMENTACTIVITY = 6;

  private static final int LAYOUT_NUMBERFRAGMENT = 7;

  private static final int LAYOUT_PASSFAILFRAGMENT = 8;

  private static final int LAYOUT_PICTUREFRAGMENT = 9;

  private static final int LAYOUT_PREDEFINEDVALUEFRAGMENT = 10;

  private static final int LAYOUT_PROBETEMPERATUREFRAGMENT = 11;

  private static final int LAYOUT_STRINGFRAGMENT = 12;

  /**
   * Keyed by layout resource id, with one entry per layout; the initial capacity of 12 matches the
   * puts below, and sw720dp variants get no separate entry here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each put maps a resource id to its internal code; a layout added later needs an entry here,
    // a constant above, a case in getDataBinder and its tags in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batch_fragment, LAYOUT_BATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment, LAYOUT_COMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_fragment, LAYOUT_COMMENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_select_fragment, LAYOUT_DATESELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deviation_fragment, LAYOUT_DEVIATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurement_activity, LAYOUT_MEASUREMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_fragment, LAYOUT_NUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pass_fail_fragment, LAYOUT_PASSFAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_fragment, LAYOUT_PICTUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.predefined_value_fragment, LAYOUT_PREDEFINEDVALUEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.probe_temperature_fragment, LAYOUT_PROBETEMPERATUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.string_fragment, LAYOUT_STRINGFRAGMENT);
  }

  /**
   * Returns a new one-element list on each call, holding the mapper from the androidx base
   * adapters library as the one other mapper this one depends on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a resource id not in the table, get yields 0, the test below fails, and the method
    // returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag on its view; a missing tag is a RuntimeException, while a
      // tag naming another layout or variant is rejected inside its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality, so the order of the default and
      // sw720dp checks does not change the result. Example: R.layout.number_fragment maps to 7,
      // tag layout-sw720dp/number_fragment_0 returns NumberFragmentBindingSw720dpImpl, and
      // layout/number_fragment_0 returns NumberFragmentBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_BATCHFRAGMENT: {
          if ("layout/batch_fragment_0".equals(tag)) {
            return new BatchFragmentBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so the mismatch between expected and actual
          // layout is visible in the error.
          throw new IllegalArgumentException("The tag for batch_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTFRAGMENT: {
          if ("layout/comment_fragment_0".equals(tag)) {
            return new CommentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLISTFRAGMENT: {
          if ("layout/comment_list_fragment_0".equals(tag)) {
            return new CommentListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_list_fragment is invalid. Received: " + tag);
        }
        // Two tags are accepted here because date_select_fragment has a sw720dp variant with its
        // own binding class.
        case  LAYOUT_DATESELECTFRAGMENT: {
          if ("layout/date_select_fragment_0".equals(tag)) {
            return new DateSelectFragmentBindingImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/date_select_fragment_0".equals(tag)) {
            return new DateSelectFragmentBindingSw720dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for date_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVIATIONFRAGMENT: {
          if ("layout/deviation_fragment_0".equals(tag)) {
            return new DeviationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for deviation_fragment is invalid. Received: " + tag);
        }
        // Only one tag is accepted for measurement_activity, matched the same way as the
        // single-variant fragment layouts.
        case  LAYOUT_MEASUREMENTACTIVITY: {
          if ("layout/measurement_activity_0".equals(tag)) {
            return new MeasurementActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for measurement_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMBERFRAGMENT: {
          if ("layout-sw720dp/number_fragment_0".equals(tag)) {
            return new NumberFragmentBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout/number_fragment_0".equals(tag)) {
            return new NumberFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for number_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSFAILFRAGMENT: {
          if ("layout/pass_fail_fragment_0".equals(tag)) {
            return new PassFailFragmentBindingImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/pass_fail_fragment_0".equals(tag)) {
            return new PassFailFragmentBindingSw720dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pass_fail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREFRAGMENT: {
          if ("layout-sw720dp/picture_fragment_0".equals(tag)) {
            return new PictureFragmentBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout/picture_fragment_0".equals(tag)) {
            return new PictureFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for picture_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREDEFINEDVALUEFRAGMENT: {
          if ("layout/predefined_value_fragment_0".equals(tag)) {
            return new PredefinedValueFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for predefined_value_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROBETEMPERATUREFRAGMENT: {
          if ("layout-sw720dp/probe_temperature_fragment_0".equals(tag)) {
            return new ProbeTemperatureFragmentBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout/probe_temperature_fragment_0".equals(tag)) {
            return new ProbeTemperatureFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for probe_temperature_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STRINGFRAGMENT: {
          if ("layout/string_fragment_0".equals(tag)) {
            return new StringFragmentBindingImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/string_fragment_0".equals(tag)) {
            return new StringFragmentBindingSw720dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for string_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id; each known code either returns a binding or throws
    // inside its case.
    return null;
  }

  /**
   * Handles a layout whose root is given as an array of views; a null or empty array returns null
   * before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view falls through to
      // null just as an unknown id does, while a known id whose first view has no tag still
      // throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag absent from the map, so a caller cannot tell
    // the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: layout/string_fragment_0 and layout-sw720dp/string_fragment_0 both return
    // R.layout.string_fragment, since each variant's tag is a key of its own.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is mapped to 0 here instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 or 1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The pairs 0 to _all and 1 to viewModel match the constants declared in BR, and the capacity of
   * 2 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Capacity 18 equals the entry count: twelve default tags plus six sw720dp tags, for
   * date_select, number, pass_fail, picture, probe_temperature and string.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // These keys are the same strings tested in getDataBinder; keeping both lists alike keeps
      // getLayoutId and getDataBinder in agreement for every tag.
      sKeys.put("layout/batch_fragment_0", com.norvolin.taskassistant.R.layout.batch_fragment);
      sKeys.put("layout/comment_fragment_0", com.norvolin.taskassistant.R.layout.comment_fragment);
      sKeys.put("layout/comment_list_fragment_0", com.norvolin.taskassistant.R.layout.comment_list_fragment);
      sKeys.put("layout/date_select_fragment_0", com.norvolin.taskassistant.R.layout.date_select_fragment);
      sKeys.put("layout-sw720dp/date_select_fragment_0", com.norvolin.taskassistant.R.layout.date_select_fragment);
      sKeys.put("layout/deviation_fragment_0", com.norvolin.taskassistant.R.layout.deviation_fragment);
      sKeys.put("layout/measurement_activity_0", com.norvolin.taskassistant.R.layout.measurement_activity);
      sKeys.put("layout-sw720dp/number_fragment_0", com.norvolin.taskassistant.R.layout.number_fragment);
      sKeys.put("layout/number_fragment_0", com.norvolin.taskassistant.R.layout.number_fragment);
      sKeys.put("layout/pass_fail_fragment_0", com.norvolin.taskassistant.R.layout.pass_fail_fragment);
      sKeys.put("layout-sw720dp/pass_fail_fragment_0", com.norvolin.taskassistant.R.layout.pass_fail_fragment);
      sKeys.put("layout-sw720dp/picture_fragment_0", com.norvolin.taskassistant.R.layout.picture_fragment);
      sKeys.put("layout/picture_fragment_0", com.norvolin.taskassistant.R.layout.picture_fragment);
      sKeys.put("layout/predefined_value_fragment_0", com.norvolin.taskassistant.R.layout.predefined_value_fragment);
      sKeys.put("layout-sw720dp/probe_temperature_fragment_0", com.norvolin.taskassistant.R.layout.probe_temperature_fragment);
      sKeys.put("layout/probe_temperature_fragment_0", com.norvolin.taskassistant.R.layout.probe_temperature_fragment);
      sKeys.put("layout/string_fragment_0", com.norvolin.taskassistant.R.layout.string_fragment);
      sKeys.put("layout-sw720dp/string_fragment_0", com.norvolin.taskassistant.R.layout.string_fragment);
    }
  }
}
