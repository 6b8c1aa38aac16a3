/*
 * Fetches course data for one instance id and stores the course types, courses and schedules it
 * holds. MelriTecRequest calls fetchData, records the request status for a non-null response, then
 * passes the response to saveFtConfiguration. Unlike ConfigurationRequest, this uses saveAll
 * rather than replaceAll for its tables. The ConfigSynced event it posts is the same empty class
 * ConfigurationRequest posts, so subscribers cannot tell from the event which of the two finished.
 */
package me.melritec.app.api.request;

import de.greenrobot.event.EventBus;

import com.selsadex.brodie.response.CourseDataResponse;

import me.melritec.app.api.IMelriTecRestAPI;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.event.ConfigSynced;

public class FtConfigurationRequest extends MelriTecRequest<CourseDataResponse, IMelriTecRestAPI> {

    public static final String TAG = FtConfigurationRequest.class.getSimpleName();

    private String instanceId;

    public FtConfigurationRequest(String instanceId) {
        super(CourseDataResponse.class, IMelriTecRestAPI.class);
        this.instanceId = instanceId;
    }

    public void saveFtConfiguration(CourseDataResponse result) {
        if (null != result) {
            DatabaseHelper helper = DatabaseHelperFactory.getHelper();
            // Course types, courses and schedules are saved in that order, then ConfigSynced is
            // passed to EventBus.getDefault().post. A null result writes and sends nothing.
            helper.getCourseTypeDao().saveAll(result.getCourseTypes());
            helper.getCourseDao().saveAll(result.getCourses());
            helper.getCourseScheduleDao().saveAll(result.getCourseSchedules());
            EventBus.getDefault().post(new ConfigSynced());
        }
    }

    @Override
    public void onDataLoaded(CourseDataResponse result) {
        saveFtConfiguration(result);
    }

    @Override
    public CourseDataResponse fetchData() {
        return fetchFtConfiguration();
    }

    public CourseDataResponse fetchFtConfiguration() {
        // The single instance id goes as the instance_id query.
        return getService().getFtConfiguration(instanceId);
    }

    @Override
    public String getRequestKey() {
        // The instance id in the key keeps a separate status record per instance.
        return "FtConfigurationRequest@" + instanceId;
    }

}
