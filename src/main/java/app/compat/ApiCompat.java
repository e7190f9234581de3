/*
 * Wraps single platform and library calls in static methods, so callers reach job-trigger
 * settings, location listeners, locale lookup, settings defaults and spliterator creation through
 * one class. Each method holds at most one call and keeps no state, so the methods can be called
 * in any order.
 */
package app.compat;

import items.ItemCollection;

import sources.SourceCollection;

import location.NmeaMessageListener;
import location.GnssStatusCallbackListener;

import android.app.Service;
import android.app.job.JobInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.LocaleList;

import com.baseflow.geolocator.GeolocatorLocationService;

import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiCompat {
  /**
   * The delay caps how long content-change triggers may be held back before the job is run.
   */
  public static void setTriggerMaxDelay(JobInfo.Builder jobInfoBuilder, long delay) {
    jobInfoBuilder.setTriggerContentMaxDelay(delay);
  }

  public static JobInfo.TriggerContentUri createTriggerUri(Uri uri, int flags) {
    return new JobInfo.TriggerContentUri(uri, flags);
  }

  public static Object lookupWithDefault(SettingsMap settings, String key) {
    // Passes 1000 as the fallback value; the result comes back as a plain Object, so callers must
    // cast it.
    return settings.getOrDefault(key, 1000);
  }

  public static Locale getPrimaryLocale(LocaleList localeList) {
    return localeList.get(0);
  }

  /**
   * Spliterators also reports SIZED and SUBSIZED from the collection's size.
   */
  public static Spliterator newSpliterator(ItemCollection collection) {
    return Spliterators.spliterator(
        collection, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
  }

  /**
   * Uses the same flags as the method above and differs only in the collection type it accepts.
   */
  public static Spliterator newSpliteratorFromSource(SourceCollection collection) {
    return Spliterators.spliterator(
        collection, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
  }

  public static void doNothing() {}

  public static void setContentUpdateDelay(JobInfo.Builder jobInfoBuilder, long delay) {
    jobInfoBuilder.setTriggerContentUpdateDelay(delay);
  }

  public static void addContentUri(
      JobInfo.Builder jobInfoBuilder, JobInfo.TriggerContentUri triggerContentUri) {
    jobInfoBuilder.addTriggerContentUri(triggerContentUri);
  }

  public static void addNmeaListener(
      LocationManager locationManager, NmeaMessageListener listener) {
    // A null handler leaves NMEA callbacks on the calling thread's Looper.
    locationManager.addNmeaListener(listener, null);
  }

  public static void registerGnssCallback(
      LocationManager locationManager, GnssStatusCallbackListener listener) {
    // As above, the null handler leaves GNSS status callbacks on the calling thread's Looper.
    locationManager.registerGnssStatusCallback(listener, null);
  }

  public static void stopForegroundService(GeolocatorLocationService service) {
    // STOP_FOREGROUND_REMOVE also removes the foreground notification, not just the foreground
    // state.
    service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
  }
}
