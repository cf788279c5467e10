package app.core.main.base.repo.home;

/** A home tag page that reads its templates again when the header asks. */
public interface RefreshableTagPage {
    void refresh();
}
