/*
 * Fetches the configuration for all ids in AppConstants.INSTANCE_IDS in one call and replaces the
 * stored instances, clubs and cities. MelriTecRequest records the request status and then hands
 * the response to saveConfiguration. Only when the response is non-null are the three tables
 * replaced and ConfigSynced posted.
 */
package me.melritec.app.api.request;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import com.selsadex.brodie.response.InstanceDataResponse;

import java.util.Arrays;

import me.melritec.app.AppConstants;
import me.melritec.app.api.IMelriTecRestAPI;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.event.ConfigSynced;

/** Downloads the app configuration from the server
 *  and saves it in database.
 */
public class ConfigurationRequest extends MelriTecRequest<InstanceDataResponse, IMelriTecRestAPI> {

    public ConfigurationRequest() {
        super(InstanceDataResponse.class, IMelriTecRestAPI.class);
    }

    public void saveConfiguration(InstanceDataResponse result) {
        if (null != result) {
            DatabaseHelper helper = DatabaseHelperFactory.getHelper();
            // Each table is replaced in full, so rows missing from the response leave the
            // database.
            helper.getInstanceDao().replaceAll(result.getInstances());
            helper.getClubDao().replaceAll(result.getClubs());
            helper.getCityDao().replaceAll(result.getCities());
            // Posted only after all three writes, so subscribers read the new data.
            EventBus.getDefault().post(new ConfigSynced());
        }
    }

    @Override
    public void onDataLoaded(InstanceDataResponse result) {
        saveConfiguration(result);
    }

    @Override
    public InstanceDataResponse fetchData() {
        return fetchConfiguration();
    }

    public InstanceDataResponse fetchConfiguration() {
        // Ids are joined with commas, e.g. {"a", "b"} becomes "a,b".
        return getService().getConfiguration(TextUtils.join(",", Arrays.asList(AppConstants.INSTANCE_IDS)));
    }

    @Override
    public String getRequestKey() {
        // A constant key, since this request has no parameters and only one status record exists.
        return "ConfigurationRequest";
    }
    
}
