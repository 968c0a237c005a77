/*
 * Immutable bundle of the file being worked on, an ErrorFactory, an EnumErrorFactory and the
 * ProgressCallbacks. The constructor throws on any null argument, so every field is set once an
 * instance exists.
 */
package app.file.request2;

import app.state4.ErrorFactory;
import app.files.FileNode;
import viewer.EnumErrorFactory;
import range.Checks;

public final class FileContext {
    public final FileNode file;
    public final ErrorFactory toolsFile;
    public final EnumErrorFactory toolsFolder;
    public final ProgressCallbacks callBacks;

    public FileContext(FileNode file, ErrorFactory toolsFile, EnumErrorFactory toolsFolder, ProgressCallbacks callBacks) {
        Checks.checkParameterIsNotNull(file, "file");
        Checks.checkParameterIsNotNull(toolsFile, "toolsFile");
        Checks.checkParameterIsNotNull(toolsFolder, "toolsFolder");
        Checks.checkParameterIsNotNull(callBacks, "callBacks");
        this.file = file;
        this.toolsFile = toolsFile;
        this.toolsFolder = toolsFolder;
        this.callBacks = callBacks;
    }
}
