/*
 * Declares a single yes/no check that can be registered in Layer2.
 */
package bridge.api;

/**
 * 其他对外接口
 */
public interface Checker
{
    boolean check();
}
