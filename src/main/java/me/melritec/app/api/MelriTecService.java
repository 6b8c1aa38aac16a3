package me.melritec.app.api;

import com.alexfitness.android.R;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;
import com.squareup.okhttp.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * Spice service whose requests call IMelriTecRestAPI at the URL returned by getServerUrl.
 */
public class MelriTecService extends RetrofitGsonSpiceService {

    @Override
    protected String getServerUrl() {
        return getString(R.string.api_url);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requests typed on IMelriTecRestAPI need this interface registered.
        addRetrofitInterface(IMelriTecRestAPI.class);
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        final RestAdapter.Builder builder = super.createRestAdapterBuilder();
        // Retrofit request logging is turned off, and HTTP calls go through OkHttp.
        builder.setLogLevel(RestAdapter.LogLevel.NONE);
        builder.setClient(new OkClient(new OkHttpClient()));
        return builder;
    }

    @Override
    public int getThreadCount() {
        // At most two requests run at the same time.
        return 2;
    }

}
