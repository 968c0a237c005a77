/*
 * Drives each file use case on real files in a JUnit temporary folder, then checks the disk. run
 * wraps the use case in a UseCaseRunner whose executor runs tasks inline, so execute returns only
 * after the work is done, and events passed to onError are collected in posted. Every request
 * carries the same FileOptions. dir is a LocalDirectory over the temporary root, and node looks
 * children up through it, so a test must write its files before calling node.
 */
package app.file.request2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.file.request.CompressRequest;
import app.file.request.CopyRequest;
import app.file.request.DeleteRequest;
import app.file.request.NewEmptyFileRequest;
import app.file.request.NewFolderRequest;
import app.file.request.RenameRequest;
import app.file.request.SimpleFileRequest;
import app.file.request.ToggleHiddenRequest;
import app.files.DirectoryNode;
import app.files.DocumentDirectory;
import app.files.FileNode;
import app.files.LocalDirectory;
import app.filetask.FileOptions;
import app.timing.TimeUnit2;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseCallback;
import app.usecase.UseCaseRunner;
import usecase.UseCase;

/** The file operations of the FILE tab, run through their use cases on real files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileOperationsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    private File root;
    private DirectoryNode dir;
    private final FileOptions options = new FileOptions();
    /**
     * Collects events across all run calls of a test; the copy and move tests read its last entry.
     */
    private final List<Event> posted = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        root = tmp.getRoot();
        dir = new LocalDirectory(root, true);
    }

    private Event run(UseCase useCase, RequestMatcher request) {
        UseCaseCallback callback = new UseCaseCallback() {
            @Override
            public void onError(Event event) {
                posted.add(event);
            }

            @Override
            public void onSuccess(Event event) {
            }
        };
        // Runnable::run makes the executor do the work on the calling thread.
        UseCaseRunner runner = new UseCaseRunner(useCase, request, callback, Runnable::run);
        return useCase.execute(request, runner);
    }

    private File write(File file, String text) throws IOException {
        // Creates missing parent folders, so a path like old/inner/c.txt can be written in one
        // call.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The text is written in the platform default charset; all the texts here are plain
            // ASCII.
            out.write(text.getBytes());
        }
        return file;
    }

    private FileNode node(String name) {
        // Children are fetched from dir only when asked for, after the test has written the file.
        return dir.getChild(name);
    }

    @Test
    public void renameMovesTheFileToItsNewName() throws IOException {
        write(new File(root, "a.txt"), "x");

        ResolveResponse response = (ResolveResponse) run(new ResolveUseCase(),
                new ResolveRequest(options, new RenameRequest(dir, node("a.txt"), "b.txt")));

        assertTrue(response.outcome.success);
        assertTrue(new File(root, "b.txt").exists());
        assertFalse(new File(root, "a.txt").exists());
    }

    @Test
    public void newFolderTwiceGetsAFreeSecondName() {
        // The same request runs twice; the second folder takes the free name "docs (1)" because
        // "docs" already exists.
        NewFolderRequest request = new NewFolderRequest(dir, "docs", true);
        LoadResult first = (LoadResult) run(new LoadUseCase(), new FileOptionsRequest(options, request));
        LoadResult second = (LoadResult) run(new LoadUseCase(), new FileOptionsRequest(options, request));

        assertTrue(first.loader.success && second.loader.success);
        assertTrue(new File(root, "docs").isDirectory());
        assertTrue(new File(root, "docs (1)").isDirectory());
    }

    @Test
    public void newEmptyFileTwiceGetsAFreeSecondName() {
        NewEmptyFileRequest request = new NewEmptyFileRequest(dir, "note.txt");
        run(new CreateFileUseCase(), new FileDeleteRequest(options, request));
        FileDeleteResult second = (FileDeleteResult) run(new CreateFileUseCase(), new FileDeleteRequest(options, request));

        assertTrue(second.deleteInfo.success);
        // The first file stays empty, and the second gets its count before the extension:
        // note.txt, then note (1).txt.
        assertEquals(0, new File(root, "note.txt").length());
        assertTrue(new File(root, "note (1).txt").isFile());
    }

    @Test
    public void toggleHiddenAddsThenStripsTheDot() throws IOException {
        write(new File(root, "a.txt"), "x");

        run(new ExtensionUseCase(), new ExtensionRequest(options, new ToggleHiddenRequest(node("a.txt"), dir)));
        assertTrue(new File(root, ".a.txt").exists());

        // The node is looked up again under its new name, since the first toggle renamed it.
        run(new ExtensionUseCase(), new ExtensionRequest(options, new ToggleHiddenRequest(node(".a.txt"), dir)));
        assertTrue(new File(root, "a.txt").exists());
        assertFalse(new File(root, ".a.txt").exists());
    }

    @Test
    public void deleteRemovesAFolderWithItsContents() throws IOException {
        write(new File(root, "old/inner/c.txt"), "c");

        PrepareResult result = (PrepareResult) run(new PrepareFileUseCase(),
                new ProbeRequest(context, options, new DeleteRequest(node("old"), dir)));

        assertTrue(result.fileInfo.success);
        // The folder is removed even though it holds a nested subfolder and a file.
        assertFalse(new File(root, "old").exists());
    }

    @Test
    public void copyReportsProgressUpToAllBytes() throws IOException {
        write(new File(root, "src/a.txt"), "hello");
        write(new File(root, "src/sub/b.txt"), "world!");
        new File(root, "dst").mkdir();
        DirectoryNode target = (DirectoryNode) node("dst");

        ProcessResponse response = (ProcessResponse) run(new ProcessUseCase(),
                new ProcessRequest(context, options, new CopyRequest(node("src"), target)));

        assertTrue(response.result.success);
        // The copy keeps the folder name under the target: src/sub/b.txt lands at
        // dst/src/sub/b.txt.
        assertEquals("world!", new String(Files.readAllBytes(new File(root, "dst/src/sub/b.txt").toPath())));
        // Progress counts bytes: "hello" is 5 and "world!" is 6, so the finished total is 11.
        assertEquals(11, response.progress.seconds);
        assertEquals(11, response.progress.minutes);
        // The returned response is also the last event given to onError; assertSame checks that it
        // is the same object.
        assertSame(response, posted.get(posted.size() - 1));
        // A copy leaves the source in place.
        assertTrue(new File(root, "src/a.txt").exists());
    }

    @Test
    public void moveAcrossStoresReportsProgressUpToAllBytes() throws IOException {
        write(new File(root, "m.txt"), "hello");
        File docs = new File(root, "docs");
        docs.mkdir();
        // A document folder counts as another store, as the SD card does on a device.
        DirectoryNode target = new DocumentDirectory(androidx.documentfile.provider.DocumentFile.fromFile(docs), docs, true);

        FileProgressResult result = (FileProgressResult) run(new OpenFileUseCase(),
                new FileOpenRequest(context, options, new SimpleFileRequest(node("m.txt"), dir, target)));

        assertTrue(result.fileInfoHolder.success);
        assertEquals("hello", new String(Files.readAllBytes(new File(docs, "m.txt").toPath())));
        // A move removes the source after the bytes reach the document folder.
        assertFalse(new File(root, "m.txt").exists());
        assertEquals(TimeUnit2.DAYS, result.progress.unit);
        // The 5 bytes of "hello" make up the full total.
        assertEquals(5, result.progress.seconds);
        assertEquals(5, result.progress.minutes);
        assertSame(result, posted.get(posted.size() - 1));
    }

    @Test
    public void zipOfOneFileExtractsItHere() throws IOException {
        byte[] content = "zip me".getBytes();
        // The same text as content, so the bytes compare equal after extraction.
        write(new File(root, "a.txt"), "zip me");

        ZipResponse zipped = (ZipResponse) run(new ZipUseCase(),
                new ZipRequest(options, new CompressRequest(context, dir, node("a.txt"), false)));
        assertTrue(zipped.outcome.success);
        // The zip is named after the file with its extension replaced: a.txt gives a.zip.
        File zip = new File(root, "a.zip");
        assertTrue(zip.isFile());

        // The original is deleted, so the check below reads the extracted file and not the one
        // that was zipped.
        new File(root, "a.txt").delete();
        ZipResponse extracted = (ZipResponse) run(new ZipUseCase(),
                new ZipRequest(options, new CompressRequest(context, dir, node("a.zip"), true)));

        assertTrue(extracted.outcome.success);
        assertArrayEquals(content, Files.readAllBytes(new File(root, "a.txt").toPath()));
    }

    @Test
    public void zipOfAFolderExtractsIntoAFolderNamedAfterTheZip() throws IOException {
        write(new File(root, "t/a.txt"), "A");
        write(new File(root, "t/sub/b.txt"), "B");
        run(new ZipUseCase(), new ZipRequest(options, new CompressRequest(context, dir, node("t"), false)));

        ZipResponse extracted = (ZipResponse) run(new ZipUseCase(),
                new ZipRequest(options, new CompressRequest(context, dir, node("t.zip"), true)));

        assertTrue(extracted.outcome.success);
        // The folder t still exists, so extraction goes into the free name t (1) and keeps the
        // subfolder layout.
        File into = new File(root, "t (1)");
        assertEquals("A", new String(Files.readAllBytes(new File(into, "a.txt").toPath())));
        assertEquals("B", new String(Files.readAllBytes(new File(into, "sub/b.txt").toPath())));
    }
}
