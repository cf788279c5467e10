package app.template.bean

/** A template of the template feed: its id, the topic it belongs to and its recommendation strategy. */
class AppTemplateBean(
  var id: String = "",
  var topicId: Long = 0,
  var topicName: String? = null,
  var strategy: String? = null
)
