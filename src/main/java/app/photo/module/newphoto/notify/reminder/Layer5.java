package app.photo.module.newphoto.notify.reminder;

/** The network reminder sent when the network goes down. */
public final class Layer5 extends Layer3 {
}
