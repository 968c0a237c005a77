package label;

/**
 * What an image row (app.home.categories.ImageFileItem) takes its label from: the image's
 * decoded facts (filemeta.Metadata).
 */
public interface LabelSource {

    /** The label as the row shows it. */
    String getText();
}
