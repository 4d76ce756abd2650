package ix.core.controllers.v1

import ix.core.controllers.Todo
import play.api.mvc.Controller

object LoadController extends Controller {
  def loadJsonViaAPI() = Todo("LoadController.loadJsonViaAPI")
  def monitor(id: String) = Todo("LoadController.monitor", id)
}
