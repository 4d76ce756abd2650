/*
 * Tests the publication fetch, related-article and index routes against a local E-utilities stub,
 * plus the predicates and xrefs test routes. The companion object starts the stub once per JVM and
 * points the ix.eutils system property at it. Each instance reads that lazy value before any
 * request, so the property is set before fetch runs.
 */
package ix.core

import ix.core.controllers.test.{ReversePredicates, ReversePublications}
import ix.core.controllers.v1.ReverseRouteFactory
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

object PublicationsTest {
  /**
   * Port 0 lets the OS pick a free port. The assignment makes this lazy val's value Unit; it is
   * read only for its side effect.
   */
  lazy val eutils = sys.props("ix.eutils") = s"http://localhost:${stubs.EUtils.start(0, "stubs/articles.json").getAddress.getPort}/eutils"
}

class PublicationsTest extends ServiceTest {
  PublicationsTest.eutils
  val P = new ReversePublications
  val T = new ReversePredicates
  val F = new ReverseRouteFactory

  def pmids(js: JsValue) = (js \\ "pmid").map(_.as[Long])

  @Test def fetchStoresTheSummaryAndIndexListsIt() {
    // The pmid is accepted as a form field, a JSON number or a JSON string. The first fetch of a
    // pmid answers 201, and fetching the same pmid again answers 200.
    assertEquals(201, status(sendBody(P.fetch(), Map("pmid" -> Seq("1004")))))
    val p = json(sendBody(P.fetch(), Json.obj("pmid" -> 1005)))
    assertEquals(Json.obj("pmid" -> 1005, "title" -> "Low dose aspirin after stroke", "journal" -> "Imaginary Pharmacology",
      "year" -> 2018, "authors" -> Seq("Gill T", "Faro P")), JsObject(p.as[JsObject].fields.filter(f => Set("pmid", "title", "journal", "year", "authors")(f._1))))
    assertEquals(200, status(sendBody(P.fetch(), Json.obj("pmid" -> "1004"))))
    // Other tests store more pmids, so only the window 1004–1005 is compared.
    assertEquals(Seq(1004L, 1005L), pmids(json(send(P.index()))).filter(_ > 1003).filter(_ < 1006))
  }

  @Test def relatedAreRankedBySharedTitleWordsWithStoredTitles() {
    sendBody(P.fetch(), Json.obj("pmid" -> 1007))
    val related = json(send(P.relatedByPMID(1001)))
    assertEquals(Seq(1007L, 1002L, 1003L), pmids(related))
    assertEquals(Seq(JsString("Chronic myeloid leukemia in children")), related \\ "title")
  }

  @Test def unknownOrBadPmids() {
    assertEquals(404, status(sendBody(P.fetch(), Json.obj("pmid" -> 42))))
    assertEquals(404, status(send(P.relatedByPMID(42))))
    assertEquals(400, status(sendBody(P.fetch(), Json.obj("pmid" -> "x"))))
  }

  @Test def predicatesUpToSize() {
    Seq("is_a", "part_of", "treats").foreach(n => sendBody(F.create("predicates"), Json.obj("name" -> n)))
    // index(2) caps the list at two, though three predicates were just created.
    assertEquals(2, json(send(T.index(2))).as[Seq[JsObject]].size)
    assertTrue(json(send(T.index())).as[Seq[JsObject]].size >= 3)
  }

  @Test def xrefsArePagedAndFiltered() {
    Seq("a" -> "dbx", "b" -> "dby", "c" -> "dbx").foreach { case (n, s) => sendBody(F.create("xrefs"), Json.obj("name" -> n, "source" -> s)) }
    // Of the two xrefs with source dbx, the page holds one, the one named c.
    val page = json(send(T.xrefs(1, 1, "source=dbx")))
    assertEquals((2, 1), ((page \ "total").as[Int], (page \ "count").as[Int]))
    assertEquals(Seq(JsString("c")), page \ "content" \\ "name")
    // A filter without an "=value" part is refused.
    assertEquals(400, status(send(T.xrefs(filter = "source"))))
  }
}
