package ix.core.controllers.v1

import ix.core.controllers.Todo
import play.api.mvc.Controller

object DownloadController extends Controller {
  def viewMyDownloads(rows: Int, page: Int, q: String) = Todo("DownloadController.viewMyDownloads", rows, page, q)
  def getDownloadRecordAsJson(id: String) = Todo("DownloadController.getDownloadRecordAsJson", id)
  def downloadExport(id: String) = Todo("DownloadController.downloadExport", id)
  def deleteDownload(id: String) = Todo("DownloadController.deleteDownload", id)
}
