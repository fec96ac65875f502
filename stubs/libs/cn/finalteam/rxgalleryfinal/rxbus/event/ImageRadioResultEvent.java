// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent (the
// library is not served). Written from its callers: the app uses it only as the type argument of
// RxBusResultDisposable and never reads it, so here it is a bare "an image was picked" event.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class ImageRadioResultEvent {
}
