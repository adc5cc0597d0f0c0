/* Stand-in for the AdMob SDK: an empty banner area; no ad is fetched or shown. See README. */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;
	private final String adUnitId;

	public AdView(final Activity activity, final AdSize adSize, final String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
	}

	public void loadAd(final AdRequest request) {
		Log.i("AdMob", "ad requested for " + this.adUnitId);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final float density = this.getResources().getDisplayMetrics().density;
		this.setMeasuredDimension((int) (this.adSize.width * density), (int) (this.adSize.height * density));
	}
}
