package ix.core.controllers.v1

import ix.core.controllers.Todo
import play.api.mvc.Controller

object LogController extends Controller {
  def getLogFileListAsJsonNode() = Todo("LogController.getLogFileListAsJsonNode")
  def downloadLogFile(path: String) = Todo("LogController.downloadLogFile", path)
  def getAllFilesListAsJsonNode() = Todo("LogController.getAllFilesListAsJsonNode")
  def downloadFile(path: String) = Todo("LogController.downloadFile", path)
}
