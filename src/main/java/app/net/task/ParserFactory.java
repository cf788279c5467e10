package app.net.task;

import android.content.Context;

import app.login.callback.LoginTask;

/**
 * 简单工厂，产生解析任务
 */

public class ParserFactory {

    /**
     * 产生解析任务
     * @param context 上下文
     * @return 新的解析任务
     */
    public static <T> LoginTask create(Context context) {
        return new HttpTask(context);
    }

}
