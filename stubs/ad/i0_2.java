// Stand-in for the Google Mobile Ads SDK's loaded-ad manager (obfuscated ad.i0_2): answers the
// response info of its last load.
package ad;

import android.os.RemoteException;

public final class i0_2 {
    public x1_2 responseInfo;

    /** getResponseInfo */
    public x1_2 l() throws RemoteException {
        return responseInfo;
    }
}
