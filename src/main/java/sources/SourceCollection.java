package sources; public class SourceCollection extends java.util.ArrayList<Object> {}
