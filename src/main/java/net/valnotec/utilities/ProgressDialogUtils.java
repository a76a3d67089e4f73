/*
 * Wraps an Android ProgressDialog for one Activity. A show call builds a fresh non-cancelable
 * dialog with the given message and displays it, hideProgressDialog dismisses it, and
 * updateMessage changes its text while it is showing. The dialog reference is static, so every
 * instance shares the most recently shown dialog.
 */
package net.valnotec.utilities;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtils {
	
	private Activity mActivity;
	private static ProgressDialog progressDialog;

	public ProgressDialogUtils(Activity context) {
		this.mActivity = context;
	}

	public ProgressDialog showProgressDialog(int stringMessageResource) {
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(mActivity
				.getString(stringMessageResource));
		
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}
	
	public ProgressDialog showProgressDialog(String stringMessage) {
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(stringMessage);
		
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	public boolean hideProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			return true;
		}
		return false;
	}
	
	public boolean isShowing()
	{
	    return progressDialog != null && progressDialog.isShowing();	
	}
	
	public void updateMessage(final String message)
	{
		if(isShowing())
		{
			// runOnUiThread lets background threads update the text. The isShowing check runs on
			// the caller's thread before the update is posted.
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					progressDialog.setMessage(message);
				}
			});
		}
	}
	
	public void updateMessage(final int message)
	{
		if(isShowing())
		{
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					progressDialog.setMessage(mActivity.getString(message));
				}
			});
		}
	}
}
