package app.deeplink

import android.content.Context
import android.net.Uri
import app.main.core.ui.router.Navigator

/** The app's deep links: the link of a route, and opening a link. */
object DeepLinkManager {
  private const val BASE = "xapplink://photoeditor.example/"

  fun getFullDeepLinkUri(route: String): Uri = Uri.parse(BASE + route)

  fun launch(deepLink: String, context: Context): Boolean =
    Navigator.DeepLinkHelper.openDeepLink(context, deepLink, "saved_page", Uri.parse(deepLink).lastPathSegment)
}
