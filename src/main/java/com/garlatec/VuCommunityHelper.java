/*
 * Keeps one eagerly created shared instance whose initialize call stores the given Activity,
 * replacing any earlier one.
 */
package com.garlatec;

import android.app.Activity;

public class VuCommunityHelper
{
	private static VuCommunityHelper smInstance = new VuCommunityHelper();

	public static VuCommunityHelper getInstance()
	{
		return smInstance;
	}

	private Activity mActivity = null;

	public void initialize(Activity activity)
	{
		mActivity = activity;
	}
}
