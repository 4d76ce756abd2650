package ix.core.controllers

import play.api.mvc.Controller

object AdminFactory extends Controller {
  def getUser(id: Long) = Todo("AdminFactory.getUser", id)
  def createUser() = Todo("AdminFactory.createUser")
  def deleteUser(id: Long) = Todo("AdminFactory.deleteUser", id)
  def getNamespace(id: Long) = Todo("AdminFactory.getNamespace", id)
  def deleteNamespace(id: Long) = Todo("AdminFactory.deleteNamespace", id)
  def get(namespace: String) = Todo("AdminFactory.get", namespace)
  def createTest1() = Todo("AdminFactory.createTest1")
}
