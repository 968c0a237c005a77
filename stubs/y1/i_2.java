// Stand-in for Room's IMultiInstanceInvalidationService (shrunk to y1.i_2), as the copied service
// connection android.support.v4.media.m_2 (case 1) holds it.
package y1;

import android.os.IInterface;

public interface i_2 extends IInterface {
}
