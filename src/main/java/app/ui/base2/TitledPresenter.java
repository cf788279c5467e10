/*
 * A screen base class that sets its own title field directly.
 */
package app.ui.base2;

public abstract class TitledPresenter<T> extends BaseScreen<T> {

    public void setTitle(String title){
        this.title = title;
    }
}
