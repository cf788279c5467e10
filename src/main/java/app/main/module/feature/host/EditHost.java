package app.main.module.feature.host;

/** The host of the feature editors. */
public class EditHost {
    /** An editor the host shows. */
    public interface Edit2 {
    }
}
