package com.octo.android.robospice.e.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import logging.util.internal.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Posts request-state notifications to the main thread for every registered listener.
 */
public class f {

	/**
	 * Synchronized because listeners can be added or removed from other threads while posted
	 * runnables iterate it; runnables get this live list, not a copy.
	 */
	private final List<com.octo.android.robospice.e.a.h> a = Collections.synchronizedList(new ArrayList<com.octo.android.robospice.e.a.h>());

	private Handler b;

	public void a(com.octo.android.robospice.e.a.h listener) {
		a.add(listener);
		// The handler is created only when the first listener is added.
		if (b == null) {
			DebugLog.debug("Message Queue starting");
	        b  = new Handler(Looper.getMainLooper());
		}
	}
	
	public void a(com.octo.android.robospice.e.a_2<?> request) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		// Captured here because the runnable runs on the main thread, where currentThread() would
		// be the main thread instead of the caller.
		notification.a(Thread.currentThread());
		a(new k(request, a, notification));
	}

	public void a(com.octo.android.robospice.e.a_2<?> request, com.octo.android.robospice.e.a.d_2 status) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		notification.a(Thread.currentThread());
		notification.a(status);
		a(new m(request, a, notification));
	}
	
	public void a(com.octo.android.robospice.e.a_2<?> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		notification.a(Thread.currentThread());
		notification.a(listeners);
		a(new g(request, a, notification));
	}

	/**
	 * Before any listener is added the handler is null and the runnable is dropped without notice.
	 */
	protected void a(Runnable  r) {
		DebugLog.debug("Message queue is "+b);
		if (b!=null) {
			// Posted without a token, so these cannot be removed per request.
			b.postAtTime(r, SystemClock.uptimeMillis());
		}
	}
	
	public void b(com.octo.android.robospice.e.a.h listener) {
		a.remove(listener);
	}

	public void b(com.octo.android.robospice.e.a_2<?> request) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		notification.a(Thread.currentThread());
		a(new j(request, a, notification));
	}
	
	public void b(com.octo.android.robospice.e.a_2<?> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		notification.a(Thread.currentThread());
		notification.a(listeners);
		a(new h(request, a, notification));
	}

	public <T> void c(com.octo.android.robospice.e.a_2<T> request) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		notification.a(Thread.currentThread());
		a(new n(request, a, notification));
	}

	public void c(com.octo.android.robospice.e.a_2<?> request, Set<com.octo.android.robospice.e.a.c_2<?>> listeners) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		notification.a(Thread.currentThread());
		notification.a(listeners);
		a(new l(request, a, notification));
	}

	public void d(com.octo.android.robospice.e.a_2<?> request) {
		final com.octo.android.robospice.e.a.i notification = new com.octo.android.robospice.e.a.i();
		notification.a(Thread.currentThread());
		a(new i(request, a, notification));
	}
	
}
