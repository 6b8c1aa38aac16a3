/*
 * Base for async tasks on the issue REST client that show a progress dialog while they run. The
 * dialog is shown in onPreExecute and dismissed in beforeDeliver, and both are final, so
 * subclasses cannot skip either step. setProgressMessage changes the text while the task runs.
 */
package com.selsadex.app.settings;

import android.content.Context;

import com.selsadex.adapter.ProgressDialogHelper;
import com.selsadex.adapter.SafeAsyncTask;
import com.selsadex.rest.IssueRestClient;

/**
 * Simple async task with progress indication
 *
 */
public abstract class SerpaProgressTask<R> extends
    SafeAsyncTask<IssueRestClient, R> {

  private final ProgressDialogHelper progress;

  /**
   * The message resource is resolved immediately with the given context.
   */
  public SerpaProgressTask(Context context, int messageResourceId) {
    this(context, context.getString(messageResourceId));
  }

  public SerpaProgressTask(Context context, String message) {
    this.progress = new ProgressDialogHelper(context, message);
  }

  @Override
  protected final void beforeDeliver() {
    super.beforeDeliver();
    progress.dismiss();
  }

  protected final void setProgressMessage(String message) {
    progress.updateMessage(message);
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    progress.show();
  }
}
