/*
 * Seven test endpoints, each mapping a method and path to a Publications, Predicates or Structures
 * handler. eutils takes a Long id from the path, and predicates and xrefs read query values with
 * defaults (size 50; top 10, skip 0, filter null).
 */
package ix.core.test

import ix.core.controllers.test.{Predicates, Publications, Structures}

/** The test routes, mounted at /test. */
object Routes extends ix.core.api.RoutesTable("test") {
  lazy val table = Seq(
    R("GET", "eutils/$id<[^/]+>/related") { implicit p => call(path[Long]("id"))(Publications.relatedByPMID) },
    R("POST", "publications")(_ => Publications.fetch),
    R("GET", "publications")(_ => Publications.index),
    R("GET", "predicates") { implicit p => call(query("size", 50))(Predicates.index) },
    R("GET", "xrefs") { implicit p => call(query("top", 10), query("skip", 0), query[String]("filter", null))(Predicates.xrefs) },
    R("POST", "structures")(_ => Structures.load),
    R("GET", "structures")(_ => Structures.index)
  )
}
