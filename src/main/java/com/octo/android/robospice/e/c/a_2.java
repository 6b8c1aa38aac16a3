package com.octo.android.robospice.e.c;

import com.octo.android.robospice.request.SpiceRequest;

/**
 * Request to use with the Retrofit library.
 */
public abstract class a_2<T, R> extends SpiceRequest<T> {

    // ----------------------------------------------------------------------------------
    // FIELDS
    // ----------------------------------------------------------------------------------

    private R b_4;
    /**
     * Interface class handed to Retrofit; stored as given, with no null check.
     */
    private Class<R> a;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTOR
    // ----------------------------------------------------------------------------------

    /**
     * Create a new request that will handle a POJO java class.
     *
     * @param clazz          the POJO result type.
     * @param interfaceClass the interface used with Retrofit.
     */
    public a_2(Class<T> clazz, Class<R> interfaceClass) {
        super(clazz);
        // Kept so the service instance can be built later from this class.
        this.a = interfaceClass;
    }

    // ----------------------------------------------------------------------------------
    // ACCESSORS
    // ----------------------------------------------------------------------------------

    /**
     * Returns the interface class used with Retrofit library in order to create the
     * service instance.
     *
     * @return the interface class used by Retrofit.
     */
    public Class<R> getRetrofitedInterfaceClass() {
        return a;
    }

    /**
     * Return the interface instance that will be executed to call the
     * Retrofit method.
     *
     * @return the interface instance.
     */
    public R getService() {
        // Null until setService is called.
        return b_4;
    }

    // ----------------------------------------------------------------------------------
    // ACCESSORS
    // ----------------------------------------------------------------------------------

    /**
     * Sets the interface instance created by Retrofit.
     *
     * @param service the instance of the interface class provided by Retrofit.
     */
    public void setService(R service) {
        // Replaces any earlier instance; getService returns whatever was set last.
        this.b_4 = service;
    }
}
