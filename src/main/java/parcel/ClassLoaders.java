package parcel;

public final class ClassLoaders {
    // The loader of the app's own classes, for reading its Parcelables back.
    public static final ClassLoader appClassLoader = ClassLoaders.class.getClassLoader();

    private ClassLoaders() {
    }
}
