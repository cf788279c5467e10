package app.net.task;

import app.login.callback.LoginTask;

public abstract class ParserBase<T> implements LoginTask<T> {

}
