package com.octo.android.robospice.e.c;

import com.octo.android.robospice.request.SpiceRequest;

/**
 * Request to use with the Retrofit library.
 */
public abstract class RetrofitSpiceRequest<T, R> extends SpiceRequest<T> {

    // ----------------------------------------------------------------------------------
    // FIELDS
    // ----------------------------------------------------------------------------------

    private R service;
    /**
     * Interface class handed to Retrofit; stored as given, with no null check.
     */
    private Class<R> retrofitedInterfaceClass;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTOR
    // ----------------------------------------------------------------------------------

    /**
     * Create a new request that will handle a POJO java class.
     *
     * @param clazz          the POJO result type.
     * @param interfaceClass the interface used with Retrofit.
     */
    public RetrofitSpiceRequest(Class<T> clazz, Class<R> interfaceClass) {
        super(clazz);
        // Kept so the service instance can be built later from this class.
        this.retrofitedInterfaceClass = interfaceClass;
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
        return retrofitedInterfaceClass;
    }

    /**
     * Return the interface instance that will be executed to call the
     * Retrofit method.
     *
     * @return the interface instance.
     */
    public R getService() {
        // Null until setService is called.
        return service;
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
        this.service = service;
    }
}
