package androidx.databinding;

/**
 * App-level mapper that the data-binding compiler generates and DataBindingUtil loads by name;
 * it hands on to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's generated mapper is the only one merged here.
    addMapper(new com.norvolin.taskassistant.DataBinderMapperImpl());
  }
}
