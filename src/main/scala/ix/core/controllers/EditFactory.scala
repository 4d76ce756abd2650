package ix.core.controllers

import play.api.mvc.Controller

object EditFactory extends Controller {
  def get(uuid: String) = Todo("EditFactory.get", uuid)
  def field(uuid: String, field: String) = Todo("EditFactory.field", uuid, field)
}
