package location; public abstract class GnssStatusCallbackListener extends android.location.GnssStatus.Callback {}
