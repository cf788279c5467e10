package app.home.template.presenter.model

/** What the home template feed asks its source for: the kind of items ("dt"), null for every kind. */
data class TemplateRequest(val dataType: String? = null)
