package app.core.capture.text

import app.ads.camera.module.StringDecryptor

/** The code's string hiding in extension form: see [StringDecryptor.decode]. */
fun String.StringDecoder(): String = StringDecryptor.decode(this)
