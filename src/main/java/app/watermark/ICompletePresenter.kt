package app.watermark

import app.image.style.AppImageStyle

/** What the saved (complete) page asks of its presenter. */
interface ICompletePresenter {
  fun onBackPressed()

  fun onResume()

  fun saveNoWaterMarkImage()

  fun onEditAgain()

  fun loadTemplateList()

  fun onRefresh()

  fun onTemplateClick(id: String)

  fun onSaved(path: String, pathNoWatermark: String, style: AppImageStyle?)
}
