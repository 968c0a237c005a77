/*
 * Named request type that only passes its DirCounterState to SelectionRequest; all of its
 * behaviour comes from that superclass.
 */
package requests;

import app.file.request2.SelectionRequest;
import app.state5.DirCounterState;

/** The listing of a folder's entries into its state (MediaLoader kind 3), as the folder presenter names it. */
public final class LoadExtrasRequest extends SelectionRequest {
    public LoadExtrasRequest(DirCounterState state) {
        super(state);
    }
}
