/*
 * Robolectric tests check the observable results of ApiCompat helpers on real or shadowed Android
 * objects: content-trigger job settings, locale and map lookups, spliterators over item and source
 * collections, NMEA and GNSS callbacks, and stopping a foreground service. Each test calls the
 * helpers, then reads the effect back through platform getters or Robolectric shadows.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.location.LocationManager;
import android.net.Uri;
import android.os.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
  @Test
  public void contentJob() {
    var builder = new JobInfo.Builder(1, new ComponentName("a", "b"));
    var uri = Uri.parse("content://a");
    ApiCompat.addContentUri(builder, ApiCompat.createTriggerUri(uri, 0));
    ApiCompat.setContentUpdateDelay(builder, 2);
    ApiCompat.setTriggerMaxDelay(builder, 3);
    var job = builder.build();
    assertEquals(uri, job.getTriggerContentUris()[0].getUri());
    assertEquals(2, job.getTriggerContentUpdateDelay());
    assertEquals(3, job.getTriggerContentMaxDelay());
  }

  @Test
  public void localeAndSetting() {
    assertEquals(Locale.UK, ApiCompat.getPrimaryLocale(new LocaleList(Locale.UK, Locale.US)));
    // The map is empty, so key "a" is absent and the expected 1000 can only come from the helper's
    // default.
    assertEquals(1000, ApiCompat.lookupWithDefault(new SettingsMap(), "a"));
  }

  @Test
  public void spliterators() {
    var itemList = new items.ItemCollection();
    var sourceList = new sources.SourceCollection();
    itemList.add(1);
    sourceList.add(2);
    var split = ApiCompat.newSpliteratorFromSource(sourceList);
    // Exactly one element was added to the source collection, so the size must be known and equal
    // 1.
    assertEquals(1, split.getExactSizeIfKnown());
    var got = new ArrayList<>();
    // The item spliterator is drained before the source one, which fixes the expected order as 1
    // then 2.
    ApiCompat.newSpliterator(itemList).forEachRemaining(got::add);
    split.forEachRemaining(got::add);
    assertEquals(List.of(1, 2), got);
  }

  @Test
  public void location() {
    var manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    var got = new ArrayList<>();
    ApiCompat.addNmeaListener(manager, (message, time) -> got.add(message));
    ApiCompat.registerGnssCallback(manager, new location.GnssStatusCallbackListener() {
      public void onStarted() {
        got.add(0);
      }
    });
    shadowOf(manager).simulateNmeaMessage("$GP", 1);
    shadowOf(manager).simulateGnssStatusStarted();
    // Running what is pending on the main looper lets both listeners fire before the assertion;
    // the NMEA message was simulated first, so it precedes the 0.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("$GP", 0), got);
  }

  @Test
  public void stopForeground() {
    var service = new com.baseflow.geolocator.GeolocatorLocationService();
    ApiCompat.stopForegroundService(service);
    // The shadow records whether stopping the foreground service asked for its notification to be
    // removed.
    assertTrue(shadowOf(service).getNotificationShouldRemoved());
  }
}
