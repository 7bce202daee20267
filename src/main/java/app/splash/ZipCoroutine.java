package app.splash;

/** Injector of the splash fragment's component (the fragment has no injected fields). */
public interface ZipCoroutine {
}
