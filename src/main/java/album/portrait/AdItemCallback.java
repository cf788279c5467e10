package album.portrait;

public interface AdItemCallback {
    void onScrollIdle();
    void onScrollDragging();
}
