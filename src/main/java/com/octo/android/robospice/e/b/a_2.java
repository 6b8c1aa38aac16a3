package com.octo.android.robospice.e.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Set;

/**
 * Posts listener notifications to the main looper, tagged with the request's d() token so pending
 * ones for one request can be dropped together.
 */
public class a_2 implements e_2 {

	private final Handler a = new Handler(Looper.getMainLooper());

	private void a(final Runnable cmd, Object token) {
		// Posting at the current uptime runs the callback once the main loop reaches it; the token
		// is what removeCallbacksAndMessages matches on.
		a.postAtTime(cmd, token, SystemClock.uptimeMillis());
	}

	@Override
	public <T> void a(com.octo.android.robospice.e.a_2<T> request, com.octo.android.robospice.c.a.e_2 error, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		a(new d_2(listeners, error), request.d());
	}

	@Override
	public <T> void a(com.octo.android.robospice.e.a_2<T> request, T result, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		a(new d_2(listeners, result), request.d());
	}

	@Override
	public <T> void a(com.octo.android.robospice.e.a_2<T> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		a(new b_2(listeners), request.d());
	}

	@Override
	public <T> void a(com.octo.android.robospice.e.a_2<T> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners, com.octo.android.robospice.e.a.d_2 status) {
		a(new c_2(listeners, status), request.d());
	}

	@Override
	public <T> void b(com.octo.android.robospice.e.a_2<T> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		// not supported with this class
	}

	@Override
	public <T> void c(com.octo.android.robospice.e.a_2<T> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		// not supported with this class
	}

	@Override
	public <T> void d(com.octo.android.robospice.e.a_2<T> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		// Cancellation goes through the same runnable type as results and errors, carrying an
		// exception with a fixed message.
		a(new d_2(listeners, new com.octo.android.robospice.a.c_2("Request has been cancelled explicitely.")), request.d());
	}

	@Override
	public <T> void e(com.octo.android.robospice.e.a_2<T> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		// Drops every notification for this request that is queued but has not run yet; ones
		// already run are unaffected.
		a.removeCallbacksAndMessages(request.d());
	}
}
