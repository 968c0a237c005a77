// Stand-in for androidx.fragment's FragmentManager.executePendingTransactions task (shrunk to
// androidx.fragment.app.l_2): d() runs the manager's pending transactions.
package androidx.fragment.app;

public final class l_2 {
    public final FragmentManager manager;

    public l_2(FragmentManager manager) {
        this.manager = manager;
    }

    public void d() {
        manager.executePendingTransactions();
    }
}
