// Stand-in for Play services' IAccountAccessor (shrunk to qd.j_2).
package qd;

import android.os.IInterface;

public interface j_2 extends IInterface {
}
