package me.melritec.app.fragment;

import android.support.v4.app.Fragment;

import com.octo.android.robospice.SpiceManager;
import com.selsadex.brodie.android.BrodieApplication;

import de.greenrobot.event.EventBus;

import me.melritec.app.api.MelriTecService;

/**
 * Base for fragments that send spice requests and receive EventBus events; it reports being
 * created, started and paused to the application's fragment logger.
 */
public abstract class BaseSpiceFragment extends Fragment {
	private static final String TAG = BaseSpiceFragment.class.getSimpleName(); 
	
	
	private SpiceManager spiceManager = new SpiceManager(MelriTecService.class);
	
	public BaseSpiceFragment() {
		BrodieApplication.getInstance().getFragmentLogger().logNew(this);
	}

	protected SpiceManager getSpiceManager() {
		return spiceManager;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		BrodieApplication.getInstance().getFragmentLogger().logPause(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The manager is bound to the hosting activity on each start and asked to stop in onStop,
		// so requests run only between the two.
		spiceManager.start(getActivity());
		EventBus.getDefault().register(this);
		
		BrodieApplication.getInstance().getFragmentLogger().logStart(this);
	}
	
	@Override
	public void onStop() {
		// A stop is only requested when the manager was started.
		if( spiceManager.isStarted() ) {
			spiceManager.shouldStop();
		}
		EventBus.getDefault().unregister(this);
		super.onStop();
	}
	
	// receives events posted to the EventBus while registered
	public void onEvent( Object event ) {
	}
}
