package album.portrait;

public interface AdItemCallback {
    void onConfirm();
    void onCancel();
}
