/*
 * Runs a callback's three steps across threads through AsyncTask. start and showing the loading
 * view happen on the UI thread, doWork runs on a background thread, then hiding the view and end
 * run back on the UI thread. pCallback must not be null, since every step calls it unguarded; the
 * loading view may be null.
 */
package net.valnotec.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import net.valnotec.interfaces.IAsyncTaskCallback;

/**
 * Loads a screen's data: start() and the loading view first, doWork() in the background, then
 * end() on the UI thread once the loading view is hidden again.
 */
public class LoadDataTask extends AsyncTask<Void, Void, Void> {
    private final IAsyncTaskCallback mCallback;
    private final LinearLayout mLoadingView;

    public LoadDataTask(Context pContext, IAsyncTaskCallback pCallback, LinearLayout pLoadingView) {
        mCallback = pCallback;
        mLoadingView = pLoadingView;
    }

    @Override
    protected void onPreExecute() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        mCallback.start();
    }

    @Override
    protected Void doInBackground(Void... pVoids) {
        // Runs off the UI thread, so doWork must not touch views.
        mCallback.doWork();
        return null;
    }

    /**
     * AsyncTask skips onPostExecute when the task is cancelled, so in that case the loading view
     * stays shown and end is never called.
     */
    @Override
    protected void onPostExecute(Void pVoid) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        mCallback.end();
    }
}
