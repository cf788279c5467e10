package app.network.camera.camera.camera.model

/** One category of the module list: its name, how many entries it holds, a line of text and its picture. */
class ModuleCategory(
    val name: String?,
    val count: Int,
    val description: String?,
    val imageUrl: String?
)
