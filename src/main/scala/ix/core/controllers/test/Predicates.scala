package ix.core.controllers.test

import ix.core.controllers.Todo
import play.api.mvc.Controller

object Predicates extends Controller {
  def index(size: Int) = Todo("Predicates.index", size)
  def xrefs(top: Int, skip: Int, filter: String) = Todo("Predicates.xrefs", top, skip, filter)
}
