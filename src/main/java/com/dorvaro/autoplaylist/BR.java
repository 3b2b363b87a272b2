package com.dorvaro.autoplaylist;

/**
 * The ids of the layouts' variables, as DataBinderMapperImpl.PropertyNames names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int appInfo = 1;
    public static final int item = 2;
    public static final int itemBinding = 3;
    public static final int viewModel = 4;
}
