package androidx.databinding;

/** Generated in a normal app build; DataBindingUtil loads it. The app mapper brings in the module and adapter mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.hp.babyplus.DataBinderMapperImpl());
    }
}
