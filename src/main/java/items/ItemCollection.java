package items; public class ItemCollection extends java.util.ArrayList<Object> {}
