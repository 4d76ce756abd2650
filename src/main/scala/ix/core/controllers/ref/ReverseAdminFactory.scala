/*
 * Builds Play handler references for the admin controller actions, each pairing a call to the
 * matching AdminFactory action with a HandlerDef that records the controller and method names,
 * parameter types, HTTP verb, a comment string and the route pattern. Every pattern begins with
 * the admin router's prefix, so changing that prefix moves all of them together. The class holds
 * no state, and its methods can be called in any order.
 */
package ix.core.controllers.ref

import play.core.Router.HandlerDef
                                                     

class ReverseAdminFactory {
                          

/**
 * The $id<[^/]+> pattern matches exactly one path segment, such as prefix + principal/42.
 * deleteUser uses the same pattern and differs only in its DELETE verb.
 */
def getUser(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.AdminFactory.getUser(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.AdminFactory", "getUser", Seq(classOf[Long]), "GET", """
 ADMIN (not done)
""", ix.core.admin.Routes.prefix + """principal/$id<[^/]+>"""))
                      

/**
 * There are no parameters, so the type list is empty. The route is a POST to the bare principal
 * path that getUser and deleteUser extend with an id.
 */
def createUser(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.AdminFactory.createUser(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.AdminFactory", "createUser", Seq(), "POST", """""", ix.core.admin.Routes.prefix + """principal"""))
                      

def deleteNamespace(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.AdminFactory.deleteNamespace(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.AdminFactory", "deleteNamespace", Seq(classOf[Long]), "DELETE", """""", ix.core.admin.Routes.prefix + """namespace/$id<[^/]+>"""))
                      

def createTest1(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.AdminFactory.createTest1(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.AdminFactory", "createTest1", Seq(), "POST", """""", ix.core.admin.Routes.prefix + """test1"""))
                      

def deleteUser(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.AdminFactory.deleteUser(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.AdminFactory", "deleteUser", Seq(classOf[Long]), "DELETE", """""", ix.core.admin.Routes.prefix + """principal/$id<[^/]+>"""))
                      

def getNamespace(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.AdminFactory.getNamespace(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.AdminFactory", "getNamespace", Seq(classOf[Long]), "GET", """GET     /role/:id         ix.core.controllers.AdminFactory.getRole(id:Long)
DELETE  /role/:id         ix.core.controllers.AdminFactory.deleteRole(id:Long)""", ix.core.admin.Routes.prefix + """namespace/$id<[^/]+>"""))
                      

/**
 * The pattern is a single bare segment right after the prefix, so a path such as prefix + foo
 * binds foo as the namespace.
 */
def get(namespace:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.AdminFactory.get(namespace), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.AdminFactory", "get", Seq(classOf[String]), "GET", """""", ix.core.admin.Routes.prefix + """$namespace<[^/]+>"""))
                      

}
