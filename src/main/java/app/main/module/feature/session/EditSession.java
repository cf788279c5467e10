package app.main.module.feature.session;

/** The editor's session: the template it edits and where it was opened from. */
public class EditSession {
    public String templateId;
    public String source;
}
