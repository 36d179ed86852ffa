/*
 * Registers the generated binder mapper of every feature module with MergedDataBinderMapper in its
 * constructor. Layouts from any module then resolve to their binding classes through this one
 * mapper. A module's bindings are found only once its mapper is added to this list.
 */
package androidx.databinding;

/** The app-level mapper that DataBindingUtil instantiates by name: it merges every module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selberen.module_bookdetail.DataBinderMapperImpl());
        addMapper(new com.selberen.module_bookreader.DataBinderMapperImpl());
        addMapper(new com.selberen.module_bookshelf.DataBinderMapperImpl());
        addMapper(new com.selberen.module_category.DataBinderMapperImpl());
        addMapper(new com.selberen.module_home.DataBinderMapperImpl());
        addMapper(new com.selberen.module_login.DataBinderMapperImpl());
        addMapper(new com.selberen.module_main.DataBinderMapperImpl());
        addMapper(new com.selberen.module_mine.DataBinderMapperImpl());
        addMapper(new com.selberen.module_splash.DataBinderMapperImpl());
        addMapper(new com.selberen.module_task.DataBinderMapperImpl());
        addMapper(new com.selberen.module_vip.DataBinderMapperImpl());
    }
}
