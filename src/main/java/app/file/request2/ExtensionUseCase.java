/*
 * Toggles a file's hidden state by renaming it: a hidden file loses its leading dots and a visible
 * one gains a leading dot. The new name goes through FileOptions.resolve, and the renamed file
 * from that result is wrapped in a ToggleHiddenResult. When no usable name can be made, no rename
 * is attempted and the result carries a null file.
 */
package app.file.request2;

import app.file.request.RenameRequest;
import app.file.request.ToggleHiddenRequest;
import media.result.ToggleHiddenResult;
import media.result.RenameResult;
import app.fileops.ViewFinder;
import app.files.FileNode;
import app.filetask.FileOptions;
import usecase.UseCase;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;

public final class ExtensionUseCase extends UseCase {

    @Override // usecase.UseCase
    public Event execute(RequestMatcher payload, UseCaseRunner responseHandler) {
        ExtensionRequest extensionRequest = (ExtensionRequest) payload;
        Checks.checkNotNullParameter(extensionRequest, "requestValue");
        Checks.checkNotNullParameter(responseHandler, "publishProgress");
        FileOptions fileOptions = extensionRequest.options;
        // Throws NullPointerException here if the request carries no FileOptions.
        fileOptions.getClass();
        ToggleHiddenRequest toggleHiddenRequest = extensionRequest.target;
        Checks.checkNotNullParameter(toggleHiddenRequest, "request");
        FileNode file = toggleHiddenRequest.file;
        String fileName = file.getTitle();
        int startIndex = 0;
        String hiddenName;
        boolean isHidden = ViewFinder.isHidden(file);
        if (isHidden) {
            // Strip the leading dots to unhide the file
            hiddenName = fileName;
            int fileNameLength = fileName.length();
            // Finds the first index that is not a dot; if every character is a dot, startIndex
            // becomes -1.
            while (true) {
                if (startIndex >= fileNameLength) {
                    startIndex = -1;
                    break;
                }
                if (fileName.charAt(startIndex) != '.') {
                    break;
                }
                startIndex++;
            }
            // For "..cfg" startIndex is 2 and the name becomes "cfg"; for "..." (startIndex -1),
            // or for a hidden name with no leading dot (startIndex 0), hiddenName is null.
            if (startIndex > 0 && startIndex < hiddenName.length()) {
                hiddenName = hiddenName.subSequence(startIndex, hiddenName.length()).toString();
            } else {
                hiddenName = null;
            }
        } else {
            hiddenName = "." + file.getTitle();
        }
        // A null or empty new name skips the rename, so FileOptions is never called for it.
        RenameRequest renameRequest = hiddenName == null || hiddenName.length() == 0 ? null : new RenameRequest(toggleHiddenRequest.parent, file, hiddenName);
        ToggleHiddenResult extensionResult;
        if (renameRequest != null) {
            RenameResult resolved = fileOptions.resolve(renameRequest);
            extensionResult = new ToggleHiddenResult(toggleHiddenRequest, resolved.file);
        } else {
            extensionResult = new ToggleHiddenResult(toggleHiddenRequest, null);
        }
        return new ExtensionResponse(extensionRequest, extensionResult);
    }
}
