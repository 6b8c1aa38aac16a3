/*
 * An AsyncTask that runs doWork on its first argument in the background and hands the result to
 * deliver on the UI thread. A failure is carried across threads inside an Either instead of being
 * thrown. On the UI thread, any failure goes to logError and onError, and hooks run before and
 * after delivery.
 */
package com.selsadex.adapter;

import android.os.AsyncTask;
import android.util.Log;

import com.selsadex.common.core.result.Either;
import com.selsadex.common.core.result.WrappedException;

@SuppressWarnings("unchecked")
public abstract class SafeAsyncTask<M, R> extends AsyncTask {
    private static final String logTag = SafeAsyncTask.class.getCanonicalName();

    @Override
    protected Object doInBackground(Object[] params) {
        // The task is a raw AsyncTask, so the parameters are cast to M. A wrong argument type
        // fails here or inside doWork.
        return runTask((M[]) params);
    }

    @Override
    protected void onPostExecute(Object val) {
        deliverResult((Either<R>) val);
    }

    protected final Either<R> runTask(M... vals) {
        // Only the first argument is used. With none, this throws before the try, so that error is
        // not wrapped.
        M arg = vals[0];
        Either<R> result;

        // Exceptions from doWork are wrapped into the Either instead of escaping the background
        // thread.
        try {
            R evaluated = doWork(arg);
            result = new Either<R>(evaluated);
        } catch (Exception e) {
            result = new Either<R>(new WrappedException(e));
        }

        return result;
    }

    protected abstract R doWork(M val) throws Exception;

    protected final void deliverResult(Either<R> val) {
        // Runs outside the try, so an exception from beforeDeliver skips error handling and
        // afterDeliver.
        beforeDeliver();

        // Exceptions thrown by deliver itself also reach logError and onError.
        try {
            R result = val.getOrThrow();
            deliver(result);
        } catch (Exception e) {
            logError(e);
            onError(e);
        } finally {
            afterDeliver();
        }
    }

    protected void logError(Exception e) {
        Log.e(logTag, e.getLocalizedMessage(), e);
    }

    protected void afterDeliver() {

    }

    protected void beforeDeliver() {

    }

    protected void onError(Exception e) {

    }

    protected abstract void deliver(R val);
}
