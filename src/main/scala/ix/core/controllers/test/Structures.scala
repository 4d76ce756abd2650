package ix.core.controllers.test

import ix.core.controllers.Todo
import play.api.mvc.Controller

object Structures extends Controller {
  def load() = Todo("Structures.load")
  def index() = Todo("Structures.index")
}
