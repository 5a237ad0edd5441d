/*
 * Registers the app's TriviaDataBinderMapper with the merged mapper, so the app's layouts resolve
 * to their bindings.
 */
package androidx.databinding;

/**
 * The app's mapper entry point that DataBindingUtil loads by this name (the build would normally
 * generate it): merges the app's own TriviaDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alralor.trivaa.TriviaDataBinderMapper());
  }
}
