/*
 * Looks up, creates and deletes principals and namespaces in Store for the admin routes, and
 * stores test1 objects.
 */
package ix.core.controllers

import ix.core.controllers.v1.RouteFactory.{bad, found, json}
import ix.core.controllers.v1.UserController
import play.api.libs.json.{JsObject, Json}
import play.api.mvc.{Action, Controller}

/** Principals and namespaces by id, a namespace by its name, and the test1 store. */
object AdminFactory extends Controller {
  def getUser(id: Long) = Action(found("principal " + id, Store.byId("principals", id))(Ok(_)))
  def createUser() = Action(UserController.create(_))
  def deleteUser(id: Long) = Action(found("principal " + id, Store.byId("principals", id))(UserController.remove))
  def getNamespace(id: Long) = Action(found("namespace " + id, Store.byId("namespaces", id))(Ok(_)))

  def deleteNamespace(id: Long) = Action(found("namespace " + id, Store.byId("namespaces", id)) { n =>
    Store.remove("namespaces", n)
    Ok(n)
  })

  /**
   * Scans every namespace for an exact, case-sensitive name and takes the first; an entity without
   * a string name never matches.
   */
  def get(namespace: String) = Action(found("namespace " + namespace, Store.all("namespaces").find(n => (n \ "name").asOpt[String].contains(namespace)))(Ok(_)))

  /**
   * Only a JSON object body is stored; an array, a scalar or no JSON at all answers bad, and
   * Store.create replaces any id, uuid or created the body holds.
   */
  def createTest1() = Action(req => json(req).collect { case o: JsObject => Created(Store.create("test1", o)) }.getOrElse(bad("the body must be a JSON object")))
}
