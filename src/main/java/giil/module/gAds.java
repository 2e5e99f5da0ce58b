/*
 * Places an AdMob banner into a caller-supplied layout and tears it down again. show records its
 * arguments in public fields, picks one of two adMakerInfo triples by whether appname is "1", then
 * adds a BANNER AdView using sid as the ad unit id and starts loading. destroy releases and nulls
 * webView and admob_adView, so repeated calls are harmless.
 */
package giil.module;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class gAds implements adListener {
	/**
	 * Static, so it is shared by every instance; close sets it back to -1.
	 */
	public static int	mode			= -1;

	public static String	appMode			= "11111";

	public WebView			webView			= null;
	public AdView			admob_adView	= null;
	public RelativeLayout	layoutView		= null;
	public Activity			a				= null;
	public String			id				= "";

	public String			appid			= "";
	public String			adamid			= "";

	public String			lang			= "en";
	/**
	 * Bound to the constructing thread's looper, so gAds must be built on a thread that has one.
	 */
	public final Handler	mHandler		= new Handler();

	public adview			adv				= new adview(this);

	public String[]			adMakerInfo		= new String[3];
	public TextView			tvNoGwang;

	public void close()
	{
		mode = -1;
		this.destroy();
	}

	public void destroy()
	{
		if (webView != null) {
			webView.destroy();
			webView = null;
		}

		if (admob_adView != null) {
			admob_adView.destroy();
			admob_adView = null;
		}
	}

	public void initAdam()
	{

	}

	public void show(Activity context, RelativeLayout layout, String lang, String appname, String sid, String adamid, TextView noGwang)
	{
		this.layoutView = layout;
		this.a = context;
		this.id = sid;
		this.appid = appname;
		this.adamid = adamid;
		this.lang = lang;
		this.tvNoGwang = noGwang;

		// appname must not be null, since equals is called on it.
		if (appname.equals("1")) {
			adMakerInfo[0] = "YOUR_AD_MAKER_SITE_ID";
			adMakerInfo[1] = "YOUR_AD_MAKER_ZONE_ID_1";
			adMakerInfo[2] = "http://images.ad-maker.info/apps/YOUR_AD_MAKER_PAGE_1.html";
		} else {
			adMakerInfo[0] = "YOUR_AD_MAKER_SITE_ID";
			adMakerInfo[1] = "YOUR_AD_MAKER_ZONE_ID_2";
			adMakerInfo[2] = "http://images.ad-maker.info/apps/YOUR_AD_MAKER_PAGE_2.html";
		}

		admob_adView = new AdView(a);
		admob_adView.setAdSize(AdSize.BANNER);
		admob_adView.setAdUnitId(id);
		layoutView.addView(admob_adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		admob_adView.loadAd(adRequest);
	}

	@Override
	public void adView_show(int code)
	{

	}

}
