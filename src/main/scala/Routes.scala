import play.api.mvc.RequestHeader

/**
 * The root router, Play's default application.router: it mounts the API at /api/v1, the admin
 * routes at /admin and the test routes at /test.
 */
object Routes extends play.core.Router.Routes {
  private val routers = List(ix.core.api.v1.Routes, ix.core.admin.Routes, ix.core.test.Routes)
  private var _prefix = "/"

  def setPrefix(prefix: String) {
    _prefix = prefix
    routers.foreach(r => r.setPrefix(prefix + (if (prefix.endsWith("/")) "" else "/") + r.mount))
  }

  def prefix = _prefix

  def documentation = routers.flatMap(_.documentation)

  def routes = Function.unlift((rh: RequestHeader) => routers.view.flatMap(_.routes.lift(rh)).headOption)
}
