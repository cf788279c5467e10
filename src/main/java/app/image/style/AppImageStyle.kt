package app.image.style

import java.io.Serializable

/**
 * How a saved picture was made: [styleType] 1 an effect ([effectName]), 2 cutout, 3 beauty,
 * 4 filter, 5 animation ([isPremium] for a paid one).
 */
class AppImageStyle(
  var styleType: Int? = null,
  var effectName: String? = null,
  var isPremium: Boolean = false
) : Serializable
