/*
 * Wraps a FileRequest as an OpenResult and gives it a public, untyped children list that starts
 * empty and is never replaced.
 */
package app.file.request2;

import java.util.ArrayList;

import range.Checks;

public final class ChildRequest extends OpenResult {

    public final ArrayList children;

    public ChildRequest(FileRequest fileRequest) {
        super(fileRequest);
        Checks.checkNotNullParameter(fileRequest, "request");
        this.children = new ArrayList();
    }
}
