// Stands in for fragment-ktx's FragmentManager.commit (androidx.fragment:fragment-ktx is not served):
// runs the body on a new transaction, then commits it.
package androidx.fragment.app

inline fun FragmentManager.commit(
    allowStateLoss: Boolean = false,
    body: FragmentTransaction.() -> Unit
) {
    val transaction = beginTransaction()
    transaction.body()
    if (allowStateLoss) {
        transaction.commitAllowingStateLoss()
    } else {
        transaction.commit()
    }
}
