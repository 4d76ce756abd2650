package ix.core.controllers

import ix.core.controllers.v1.RouteFactory.{found, view}
import play.api.mvc.{Action, Controller}

/** One recorded edit, by its uuid (or id), and a field path of it. */
object EditFactory extends Controller {
  def get(uuid: String) = Action(found("edit " + uuid, Store.flex("edits", uuid))(e => Ok(view(e, "oldValue,newValue"))))
  def field(uuid: String, field: String) = Action(found("edit " + uuid, Store.flex("edits", uuid).flatMap(Store.at(_, field)))(Ok(_)))
}
