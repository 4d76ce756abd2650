/*
 * Exercises text search, facet, stored-result-context and suggest routes over three records in the
 * context srch. The companion flag made lets only the first instance seed them, so the counts
 * below stay fixed across JUnit's per-test instances. Record names start with Qw, which the
 * suggest checks and the searchREST query match on. searchREST also adds a fourth Qw record in
 * srch_other when that test runs.
 */
package ix.core

import ix.core.controllers.search.ReverseSearchFactory
import ix.core.controllers.v1.ReverseRouteFactory
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class SearchTest extends ServiceTest {
  val F = new ReverseRouteFactory()
  val S = new ReverseSearchFactory()

  /**
   * The 201 assertion means a failed seed fails the test whose instance ran it.
   */
  def create(context: String, body: JsObject) = assertEquals(201, status(sendBody(F.create(context), body)))
  def names(js: JsValue) = (js \ "content").as[Seq[JsValue]].map(e => (e \ "name").as[String])
  def values(facet: JsValue) = (facet \ "values").as[Seq[JsObject]].map(v => (v \ "label").as[String] -> (v \ "count").as[Int])

  if (!SearchTest.made) { SearchTest.made = true
  create("srch", Json.obj("name" -> "Qwaspirin tablet", "kind" -> "analgesic", "tags" -> Json.arr("pain", "fever")))
  create("srch", Json.obj("name" -> "Qwibuprofen", "kind" -> "analgesic", "tags" -> Json.arr("pain"), "form" -> Json.obj("is" -> "TABLET")))
  create("srch", Json.obj("name" -> "Qwcaffeine tablet", "kind" -> "stimulant", "mg" -> 80)) }

  @Test def searchInContextWithPagingAndFacets() {
    val r = json(send(F.search("srch", "tablet", top = 1, skip = 1)))
    // With top 1 and skip 1 the second of three "tablet" matches comes back. Qwibuprofen lacks
    // "tablet" in its name and matches through its form value TABLET; total still counts all
    // three.
    assertEquals((3, 1, Seq("Qwibuprofen")), ((r \ "total").as[Int], (r \ "count").as[Int], names(r)))
    assertTrue((r \ "etag").as[String].length >= 2)
    val kind = (r \ "facets").as[Seq[JsObject]].find(f => (f \ "name").as[String] == "kind").get
    assertEquals(Seq("analgesic" -> 2, "stimulant" -> 1), values(kind))
    // The uuid field is never offered as a facet.
    assertFalse((r \ "facets" \\ "name").contains(JsString("uuid")))
    // Every term must match, ignoring case, so only the record tagged fever is left.
    assertEquals(Seq("Qwaspirin tablet"), names(json(send(F.search("srch", "TABLET fever")))))
    assertEquals(3, (json(send(F.search("srch"))) \ "total").as[Int])
    val none = json(send(F.search("srch", "tablet nothingatall")))
    // When nothing matches, facets come back as an empty array rather than being missing.
    assertEquals((0, JsArray()), ((none \ "total").as[Int], none \ "facets"))
  }

  @Test def facetsPickOneFieldAndPageAndFilterItsValues() {
    // Values are sorted by count, highest first: pain 2, fever 1. skip = 1 then drops the first
    // value, not a record.
    assertEquals(Seq("pain" -> 2, "fever" -> 1), values(json(send(F.facets("srch", field = "tags")))))
    assertEquals(Seq("fever" -> 1), values(json(send(F.facets("srch", skip = 1, field = "tags")))))
    assertEquals(Seq("pain" -> 1), values(json(send(F.searchFacets("srch", "qwibuprofen", "tags")))))
    // ffilter matches the value label ignoring case, so STIM finds stimulant; fdim = 1 keeps only
    // the top value.
    assertEquals(Seq("stimulant" -> 1), values(json(send(F.searchFacets("srch", field = "kind", ffilter = "STIM")))))
    assertEquals(Seq("analgesic" -> 2), values(json(send(F.searchFacets("srch", field = "kind", fdim = 1)))))
  }

  @Test def searchRESTIsKeptForTheStatusRoutes() {
    create("srch_other", Json.obj("name" -> "Qwtablet holder"))
    // The query matches across contexts, so the srch_other record counts too, giving a total of 4.
    // top = 2 returns the first two.
    val r = json(send(S.searchREST("qw tablet", top = 2)))
    assertEquals(Seq("Qwaspirin tablet", "Qwibuprofen"), names(r))
    val key = (r \ "etag").as[String]
    // The search etag names a stored result context. skip 2 with field name projects the last two
    // records onto their names.
    val st = json(send(S.getSearchResultContext(key, skip = 2, field = "name")))
    assertEquals((key, "Done", 4), ((st \ "key").as[String], (st \ "status").as[String], (st \ "total").as[Int]))
    assertEquals(Json.arr("Qwcaffeine tablet", "Qwtablet holder"), st \ "content")
    // A slash path reads a nested value. skip 1 and top 1 land on the second result, Qwibuprofen,
    // the one record with form.is.
    assertEquals(Json.arr("TABLET"), json(send(S.getSearchResultContextResults(key, top = 1, skip = 1, field = "/form/is"))) \ "content")
    assertEquals(Seq("analgesic" -> 2, "stimulant" -> 1), values(json(send(S.getSearchResultContextFacets(key, "kind")))))
    // An unknown key answers 404 for both the context and its facets.
    for (c <- Seq(S.getSearchResultContext("0a0a"), S.getSearchResultContextFacets("0a0a", "kind"))) assertEquals(404, status(send(c)))
  }

  @Test def suggestOffersValuesByPrefix() {
    // The prefix match ignores case. Matches come sorted by name and are cut to the limit of 2.
    assertEquals(Json.arr("Qwaspirin tablet", "Qwcaffeine tablet"), json(send(S.suggestField("name", "qW", 2))))
    assertEquals(Json.arr("Qwaspirin tablet"), json(send(S.suggest("qwas"))) \ "name")
    // The numeric mg field and uuid are not offered, and kind, name and tags keep that order.
    assertTrue(json(send(S.suggestFields())).as[Seq[String]].intersect(Seq("kind", "name", "tags", "uuid", "mg")) == Seq("kind", "name", "tags"))
  }
}

object SearchTest { var made = false }
