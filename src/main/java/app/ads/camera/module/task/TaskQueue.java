package app.ads.camera.module.task;

/** The queue of the cutout editor's tasks. */
public class TaskQueue {
}
