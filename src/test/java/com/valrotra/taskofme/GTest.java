/*
 * Robolectric tests for G.setTimeout and G.getPermissionCheck. The first checks that the Runnable
 * runs no sooner than its delay. The second checks that only the permissions not yet granted are
 * requested, and that once all are granted the check returns true without a new request.
 */
package com.valrotra.taskofme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GTest {
	@Test
	public void setTimeoutRunsAfterTheDelay() throws Exception {
		// The latch lets the test wait up to five seconds for run instead of sleeping a fixed
		// time.
		final CountDownLatch ran = new CountDownLatch(1);
		long start = System.nanoTime();
		G.setTimeout(new Runnable() {
			public void run() {
				ran.countDown();
			}
		}, 200);
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		// 200 ms is 200,000,000 ns, measured from before the call.
		assertTrue(System.nanoTime() - start >= 200000000L);
	}

	@Test
	public void permissionCheckAsksForWhatIsMissing() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Six are granted, so exactly WAKE_LOCK and SET_ALARM remain missing, in that order.
		shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.VIBRATE);
		// false because permissions are missing.
		assertFalse(G.getPermissionCheck(a));
		ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
		assertEquals(G.MY_PERMISSIONS_REQUEST, asked.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.WAKE_LOCK, "com.android.alarm.permission.SET_ALARM"},
				asked.requestedPermissions);

		shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK, "com.android.alarm.permission.SET_ALARM");
		assertTrue(G.getPermissionCheck(a));
		// The same request object means no new request was made once everything was granted.
		assertSame(asked, shadowOf(a).getLastRequestedPermission());
	}
}
