package app.template.record;

/** The template a cutout page is about to apply, kept by the edit history as its pending item (no member is read yet). */
public class TemplateRecord {
}
