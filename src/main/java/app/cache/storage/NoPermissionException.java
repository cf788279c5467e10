/*
 * Checked exception whose message puts "no permission" before the detail.
 */
package app.cache.storage;

/**
 * 权限不足的异常类
 */

public class NoPermissionException extends Exception {

    @Override
    public String getMessage() {
        return "no permission" + super.getMessage();
    }

}
