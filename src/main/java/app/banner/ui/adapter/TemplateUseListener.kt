package app.banner.ui.adapter

import app.data.template.model.entity.template.TemplateUseRecord

/** Told when a template use record is picked to use again ([fromDraft]: from the drafts) or removed. */
interface TemplateUseListener {
    fun onUse(record: TemplateUseRecord, fromDraft: Boolean)

    fun onRemove(record: TemplateUseRecord)
}
