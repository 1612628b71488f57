package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands every layout on to the app's mapper,
 * which in turn brings in the mappers of the libraries it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.DataBinderMapperImpl());
  }
}
