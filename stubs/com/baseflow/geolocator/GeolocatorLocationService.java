// Stand-in for outside code that can't be had here.
package com.baseflow.geolocator;

public class GeolocatorLocationService extends android.app.Service {
  public android.os.IBinder onBind(android.content.Intent intent) { return null; }
}
