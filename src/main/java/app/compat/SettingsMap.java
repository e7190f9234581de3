package app.compat; public class SettingsMap extends java.util.HashMap<String, Object> {}
