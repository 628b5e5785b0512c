/*
 * Package-private constructor, so only androidx.databinding code such as DataBindingUtil creates
 * it; the single registration runs at construction.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: it hands each layout to the app's own mapper
 * (com.telvolia.promotor.DataBinderMapperImpl, loaded by its package name on first use), which
 * adds the databinding-adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.telvolia.promotor");
    }
}
