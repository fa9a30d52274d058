package android.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates: the data binding compiler generates it
 * in each app. It merges this module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelravio.DataBinderMapperImpl());
    }
}
