/*
 * Base for this app's network requests, fixing the order of each load. loadDataFromNetwork calls
 * onBeforeLoad, then fetchData, stores a RequestStatus with getRequestKey and the current time
 * when data came back, then calls onDataLoaded and returns the data. Subclasses supply fetchData
 * and the key and may override the two hooks.
 */
package me.melritec.app.api.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.database.RequestStatus;

import org.joda.time.LocalDateTime;

public abstract class MelriTecRequest<T, R> extends RetrofitSpiceRequest<T, R> {

    public MelriTecRequest(Class<T> clazz, Class<R> retrofitInterfaceClass) {
        super(clazz, retrofitInterfaceClass);
    }

    @Override
    public final T loadDataFromNetwork() throws Exception {
        onBeforeLoad();
        final T loadedData = fetchData();
        if (null != loadedData) {
            // A null result leaves no status record, so the request does not count as loaded.
            DatabaseHelperFactory.getHelper().getRequestStatusDao().save(new RequestStatus(getRequestKey(), LocalDateTime.now()));
        }
        // Called with null too, so every subclass save method checks for null itself.
        onDataLoaded(loadedData);
        return loadedData;
    }

    public abstract String getRequestKey();

    public void onBeforeLoad() {
    }

    public abstract T fetchData();

    public void onDataLoaded(T result) {
    }

}
