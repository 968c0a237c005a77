// Stand-in for androidx.fragment's operation completion listener as app.inputcontent.OnTapListener
// names it.
package lifecycle;

public interface CompletionCallback {
    void onComplete();
}
