/*
 * Runs gAds against the stub ad SDK on a Robolectric activity: show must put its AdView first in
 * the layout as a loaded banner for the given unit, which the stub marks with a grey background;
 * close must reset the static mode and destroy the banner, which the stub shows by clearing that
 * background.
 */
package giil.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class gAdsTest {
	@Test
	public void showPutsALoadedBannerInTheLayoutAndCloseDestroysIt() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout layout = new RelativeLayout(a);
		gAds ads = new gAds();
		ads.show(a, layout, "en", "app", "unit-1", "adam-1", new TextView(a));

		AdView banner = (AdView) layout.getChildAt(0);
		assertSame(ads.admob_adView, banner);
		assertSame(AdSize.BANNER, banner.getAdSize());
		assertEquals("unit-1", banner.getAdUnitId());
		assertEquals(0xFF9E9E9E, ((ColorDrawable) banner.getBackground()).getColor());
		assertEquals("YOUR_AD_MAKER_ZONE_ID_2", ads.adMakerInfo[1]);

		// Set beforehand so that the -1 check proves close resets this static field.
		gAds.mode = 2;
		ads.close();
		assertEquals(-1, gAds.mode);
		assertNull(ads.admob_adView);
		assertNull(banner.getBackground());
		ads.destroy();
		assertNull(ads.admob_adView);
	}
}
