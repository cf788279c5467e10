package app.ads.camera.module.material.remote.model.data;

/** A template the make-head screen binds, known by its id (the head list's templates are such). */
public interface MakeHeadTemplate {
    String getId();
}
