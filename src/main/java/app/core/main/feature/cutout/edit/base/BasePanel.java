package app.core.main.feature.cutout.edit.base;

public abstract class BasePanel<H> {
}
