/*
 * Lists stored predicates and pages the xrefs context through RouteFactory.page.
 */
package ix.core.controllers.test

import ix.core.controllers.Store
import ix.core.controllers.v1.RouteFactory
import play.api.libs.json.JsArray
import play.api.mvc._

/** The entities of the "predicates" and "xrefs" contexts. */
object Predicates extends Controller {
  /**
   * At most size entities, in id order; zero or less gives an empty array.
   */
  def index(size: Int) = Action(Ok(JsArray(Store.all("predicates").take(size))))
  def xrefs(top: Int, skip: Int, filter: String) = RouteFactory.page("xrefs", top, skip, filter)
}
