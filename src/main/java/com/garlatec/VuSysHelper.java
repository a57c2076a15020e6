/*
 * Process-wide singleton that holds the host activity and its version name, and posts error
 * dialogs and toasts to that activity's UI thread. initialize must run before handleError or
 * showToast, since both use the stored activity.
 */
package com.garlatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class VuSysHelper
{
	private static final String LOGTAG = "Sys";

	private static VuSysHelper smInstance = new VuSysHelper();

	public static VuSysHelper getInstance()
	{
		return smInstance;
	}

	private Activity mActivity = null;
	private String mVersion = "0000.00.00";

	public void initialize(Activity activity)
	{
		mActivity = activity;
		try
		{
			// If the package lookup throws, the placeholder version is kept.
			mVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
		}
	}

	public String getVersion()
	{
		return mVersion;
	}

	public void handleError(String text)
	{
		mActivity.runOnUiThread(new Runnable() 
		{
			public void run()
			{
				new AlertDialog.Builder(mActivity)
					.setMessage(text)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which)
						{
							// Confirming the error finishes the activity, and the dialog cannot be
							// cancelled any other way.
							mActivity.finish();
						}
					})
					.setCancelable(false)
					.show();
			}
		});
	}

	public void showToast(String text)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();
			}
		});
	}
}
