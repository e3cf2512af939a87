package b.a;

/**
 * Posts work to the main thread on behalf of a screen, so that all of it can be removed at once
 * when the screen goes away. The bodies are in {@link h_2}.
 */
public interface i_2 {

    /** removes everything this action posted */
    void e();

    /** postAtTime(runnable, uptimeMillis) */
    boolean a(Runnable runnable, long uptimeMillis);

    boolean postDelayed(Runnable runnable, long delayMillis);
}
