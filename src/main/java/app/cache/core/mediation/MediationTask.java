package app.cache.core.mediation;

/** One load of a unit's source that a loader started; a loader is told when it is ready. */
public class MediationTask {
}
