package ix.core.api

import play.api.mvc.{Handler, PathBindable, QueryStringBindable, RequestHeader}
import play.core.{DynamicPart, PathPattern, StaticPart}
import play.core.Router.{Param, RouteParams}

/**
 * What Play's routes compiler would generate for a routes file, written by hand: a router is a
 * table of routes tried in order, each a verb, a path pattern in the routes file's syntax
 * ("users/$id<[0-9]+>", appended to prefix and defaultPrefix) and the call of its action with
 * the parameters bound from the path and the query string. mount is the path under which the
 * root router includes it.
 */
abstract class RoutesTable(val mount: String) extends play.core.Router.Routes {
  case class R(verb: String, path: String)(val handler: RouteParams => Handler)

  def table: Seq[R]

  private var _prefix = "/" + mount
  def setPrefix(prefix: String) { _prefix = prefix }
  def prefix = _prefix
  def defaultPrefix = if (prefix.endsWith("/")) "" else "/"

  def documentation = table.map(r => (r.verb, pattern(r.path).toString, ""))

  private val Dynamic = """\$(\w+)<(.+?)>""".r

  private def pattern(path: String): PathPattern = {
    var at = 0
    val parts = Dynamic.findAllMatchIn(path).toList.flatMap { m =>
      val static = StaticPart(path.substring(at, m.start))
      at = m.end
      List(static, DynamicPart(m.group(1), m.group(2), m.group(2) == "[^/]+"))
    }
    PathPattern(StaticPart(prefix) :: (if (path.isEmpty) Nil else StaticPart(defaultPrefix) :: parts) ::: List(StaticPart(path.substring(at))))
  }

  private var compiled: (String, Seq[(PathPattern, R)]) = ("", Nil)

  private def patterns = synchronized {
    if (compiled._1 != prefix || compiled._2.isEmpty) compiled = (prefix, table.map(r => (pattern(r.path), r)))
    compiled._2
  }

  /** An HTTP client sends the literal '>' of the editsUUID and hierarchyUUID paths as %3E. */
  def routes = Function.unlift { rh: RequestHeader =>
    val decoded = rh.path.replaceAll("%3[Ee]", ">")
    patterns.iterator.filter(_._2.verb == rh.method).map { case (p, r) =>
      p(rh.path).orElse(p(decoded)).map(groups => r.handler(RouteParams(groups, rh.queryString)))
    }.collectFirst { case Some(handler) => handler }
  }

  def path[T: PathBindable](name: String)(implicit p: RouteParams): Param[T] = p.fromPath[T](name)
  def query[T: QueryStringBindable](name: String, default: T)(implicit p: RouteParams): Param[T] = p.fromQuery[T](name, Some(default))
  def required[T: QueryStringBindable](name: String)(implicit p: RouteParams): Param[T] = p.fromQuery[T](name)
}
