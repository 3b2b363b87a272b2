package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own, which brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorvaro.autoplaylist.DataBinderMapperImpl());
    }
}
