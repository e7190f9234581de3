package location; public interface NmeaMessageListener extends android.location.OnNmeaMessageListener {}
