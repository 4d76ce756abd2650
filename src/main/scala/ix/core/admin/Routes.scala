/*
 * Binds each admin path's parameter, ids as Long and the namespace name as String, and passes it
 * through call to the matching AdminFactory action.
 */
package ix.core.admin

import ix.core.controllers.AdminFactory

/** The admin routes, mounted at /admin; the bare $namespace last. */
object Routes extends ix.core.api.RoutesTable("admin") {
  /**
   * Any one-segment GET reaches get, so GET /admin/principal looks for a namespace named
   * principal.
   */
  lazy val table = Seq(
    R("GET", "principal/$id<[^/]+>") { implicit p => call(path[Long]("id"))(AdminFactory.getUser) },
    R("DELETE", "principal/$id<[^/]+>") { implicit p => call(path[Long]("id"))(AdminFactory.deleteUser) },
    R("POST", "principal")(_ => AdminFactory.createUser),
    R("GET", "namespace/$id<[^/]+>") { implicit p => call(path[Long]("id"))(AdminFactory.getNamespace) },
    R("DELETE", "namespace/$id<[^/]+>") { implicit p => call(path[Long]("id"))(AdminFactory.deleteNamespace) },
    R("POST", "test1")(_ => AdminFactory.createTest1),
    R("GET", "$namespace<[^/]+>") { implicit p => call(path[String]("namespace"))(AdminFactory.get) }
  )
}
