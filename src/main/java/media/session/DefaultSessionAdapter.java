/*
 * File listener entry whose BaseFileListener is built with an l0_2 made from 14.
 */
package media.session;

import android.support.v4.media.session.l0_2;

import listener.BaseFileListener;
import listener.FileListenerEntry;

public final class DefaultSessionAdapter extends BaseFileListener implements FileListenerEntry {

    public DefaultSessionAdapter() {
        super(new l0_2(14));
    }

}
