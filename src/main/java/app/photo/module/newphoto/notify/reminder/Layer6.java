package app.photo.module.newphoto.notify.reminder;

/** The network reminder sent when the network turns to Wi-Fi. */
public final class Layer6 extends Layer3 {
}
