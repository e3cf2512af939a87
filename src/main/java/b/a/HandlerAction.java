package b.a;

/**
 * Posts work to the main thread on behalf of a screen, so that all of it can be removed at once
 * when the screen goes away. The bodies are in {@link MainThreadPoster}.
 */
public interface HandlerAction {

    /** removes everything this action posted */
    void removeCallbacks();

    boolean postAtTime(Runnable runnable, long uptimeMillis);

    boolean postDelayed(Runnable runnable, long delayMillis);
}
