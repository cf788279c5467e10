/*
 * A login task that runs through execute, with builder returning a builder typed by the task's own
 * parameter.
 */
package app.login.callback;

public interface LoginTask<T> {

    void execute();

    LoginBuilder<T> builder();
}
