// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no network and no ads.
// Once loaded, a plain grey box of the banner's size shows where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize = null;
	private String adUnitId = null;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(0xFF9E9E9E);
	}

	/**
	 * Only clears the grey background, whereas the SDK's destroy also releases the ad and its
	 * resources.
	 */
	public void destroy() {
		setBackground(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.getWidth() * density + 0.5f), (int) (adSize.getHeight() * density + 0.5f));
	}
}
