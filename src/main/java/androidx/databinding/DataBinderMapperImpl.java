package androidx.databinding;

/** What the data-binding compiler generates: the merged mapper that DataBindingUtil loads, with the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.eltalin.agent.universe.DataBinderMapperImpl());
    }
}
