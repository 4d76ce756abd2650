package ix.core.controllers.v1

import ix.core.controllers.Todo
import play.api.libs.json.JsObject
import play.api.mvc.{Controller, RequestHeader}

object UserController extends Controller {
  /** The current user's principal; nobody until the users issue. */
  def current(req: RequestHeader): Option[JsObject] = None

  def getUsersSummary() = Todo("UserController.getUsersSummary")
  def createNewUser() = Todo("UserController.createNewUser")
  def getUserByUsername(username: String) = Todo("UserController.getUserByUsername", username)
  def getUserById(id: Long) = Todo("UserController.getUserById", id)
  def updateUserByUsername(username: String) = Todo("UserController.updateUserByUsername", username)
  def updateUserById(id: Long) = Todo("UserController.updateUserById", id)
  def deactivateByUsername(username: String) = Todo("UserController.deactivateByUsername", username)
  def deactivateById(id: Long) = Todo("UserController.deactivateById", id)
  def changePasswordByUsername(username: String) = Todo("UserController.changePasswordByUsername", username)
  def changePasswordById(id: Long) = Todo("UserController.changePasswordById", id)
  def changeMyPassword() = Todo("UserController.changeMyPassword")
  def getAllGroupNames() = Todo("UserController.getAllGroupNames")
}
