package ix.core.controllers.test

import ix.core.controllers.Todo
import play.api.mvc.Controller

object Publications extends Controller {
  def fetch() = Todo("Publications.fetch")
  def index() = Todo("Publications.index")
  def relatedByPMID(id: Long) = Todo("Publications.relatedByPMID", id)
}
