package app.main.core.ui.fragment.header.title.info;

/** The title and subtitle a preview entry shows (PreviewItem.bind). */
public interface TitleInfo {
    String getTitle();

    String getSubtitle();
}
