/*
 * Builds a new FileDownloader from the application context on every invocation, so callers never
 * share an instance.
 */
package app.home.template.presenter.factory

import com.bramerel.edit.free.CameraApp
import task.AssetDownloader as FileDownloader

object CameraAppModelFactory : () -> FileDownloader {
    override fun invoke(): FileDownloader = FileDownloader(CameraApp.appContext())
}
