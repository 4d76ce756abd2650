/*
 * Drives the generic entity routes end to end, building each call with ReverseRouteFactory and
 * sending it through the ServiceTest helpers. Each test writes to its own context, so its counts
 * and totals see only its own entities. The tests cover paging with a filter, reading by every
 * kind of id and field path, the edits recorded for changes, merge patch and delete, hierarchies
 * with a parent loop, validation and the CORS preflight.
 */
package ix.core

import ix.core.controllers.v1.{ReverseRouteFactory, ref => vref}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class EntityTest extends ServiceTest {
  val F = new ReverseRouteFactory()

  /**
   * Posts the body to the create route, requires 201 and returns the created entity.
   */
  def create(context: String, body: JsValue) = {
    val r = sendBody(F.create(context), body)
    assertEquals(201, status(r))
    json(r)
  }

  def uuid(e: JsValue) = (e \ "uuid").as[String]

  @Test def createPageCountAndList() {
    Seq("a" -> "x", "b" -> "y", "c" -> "x").foreach { case (n, k) => create("pages", Json.obj("name" -> n, "kind" -> k)) }
    // kind=x keeps a and c, so total is 2, and skip 1 with top 1 leaves only c.
    val page = json(send(F.page("pages", top = 1, skip = 1, filter = "kind=x")))
    assertEquals(2, (page \ "total").as[Int])
    assertEquals("c", (page \ "content" \\ "name").head.as[String])
    assertTrue((page \ "etag").as[String].length >= 2)
    // count ignores the filter and sees all three.
    assertEquals(3, json(send(F.count("pages"))).as[Int])
    assertTrue(json(send(F.listResources())).as[Seq[JsObject]].exists(c => (c \ "href").as[String] == "/api/v1/pages"))
  }

  @Test def readByEachKindOfId() {
    val e = create("reads", Json.obj("name" -> "Aspirin", "names" -> Json.arr(Json.obj("n" -> "ASA"))))
    val id = (e \ "id").as[Long]
    val href = "/api/v1/" + uuid(e) + "/names"
    // Without expand, the names array comes back as a link.
    assertEquals(href, (json(send(F.get("reads", id))) \ "names" \ "href").as[String])
    assertEquals("ASA", (json(send(F.get("reads", id, "names"))) \ "names" \\ "n").head.as[String])
    assertEquals(id, (json(send(F.getUUID("reads", uuid(e)))) \ "id").as[Long])
    assertEquals(id, (json(send(F._getUUID(uuid(e)))) \ "id").as[Long])
    // ASPIRIN and aspirin both find the entity named Aspirin by flex id.
    assertEquals(id, (json(send(F.getFlex("reads", "ASPIRIN"))) \ "id").as[Long])
    assertEquals(JsString("ASA"), json(send(F.getFlex("reads", "aspirin", "names/0/n"))))
    assertEquals(e, json(send(F.doc("reads", id))))
    // Field paths work both with and without a leading slash.
    for (c <- Seq(F.field("reads", id, "names/0/n"), F.fieldUUID("reads", uuid(e), "names/0/n"), F.fieldFlex("reads", "aspirin", "/names/0/n"), F._fieldUUID(uuid(e), "names/0/n")))
      assertEquals(JsString("ASA"), json(send(c)))
    // Following the link yields the names array.
    assertEquals(Seq(JsString("ASA")), json(send(play.api.mvc.Call("GET", href))).as[Seq[JsValue]].flatMap(_ \\ "n"))
    assertEquals(Json.obj("n" -> "ASA"), (json(send(F.stream("reads", "/names"))) \ "content")(0))
    assertEquals(404, status(send(F.getFlex("reads", "nothing"))))
    // An index past the end of the array gives 404.
    assertEquals(404, status(send(F.field("reads", id, "names/7"))))
  }

  @Test def changesAreRecordedAsEdits() {
    val e = create("changes", Json.obj("name" -> "a", "code" -> Json.obj("v" -> 1)))
    val id = (e \ "id").as[Long]
    assertEquals(JsNumber(2), json(sendBody(F.update("changes", id, "code/v"), JsNumber(2))) \ "code" \ "v")
    assertEquals(JsString("b"), json(sendBody(F.updateUUID("changes", uuid(e), "/name"), JsString("b"))) \ "name")
    assertEquals(JsString("c"), json(sendBody(F.updateEntity("changes"), Json.obj("id" -> id, "name" -> "c"))) \ "name")
    // The first update keeps name a, so the three edits' new names read a, b, c, and the third
    // edit's old name is b.
    val edits = json(send(F.editsFlex("changes", "c"))).as[Seq[JsObject]]
    assertEquals(Seq("a", "b", "c"), edits.map(x => (x \ "newValue" \ "name").as[String]))
    assertEquals(JsString("b"), json(send(play.api.mvc.Call("GET", "/api/v1/edits/" + uuid(edits(2)) + "/oldValue/name"))))
    assertEquals(id, (json(send(play.api.mvc.Call("GET", "/api/v1/edits/" + uuid(edits(0))))) \ "newValue" \ "id").as[Long])
    assertEquals(edits, json(send(F.edits("changes", id))).as[Seq[JsObject]])
    assertEquals(edits, json(send(play.api.mvc.Call("GET", F.editsUUID("changes", uuid(e)).url.replace(">", "%3E")))).as[Seq[JsObject]])
    // A path below a string value cannot be set, so the answer is 400.
    assertEquals(400, status(sendBody(F.update("changes", id, "name/x"), JsNumber(1))))
  }

  @Test def patchMergesAndDeleteRemoves() {
    val e = create("patches", Json.obj("name" -> "a", "gone" -> 1, "o" -> Json.obj("x" -> 1)))
    val patched = json(sendBody(F.patchUUID("patches", uuid(e)), Json.obj("gone" -> JsNull, "o" -> Json.obj("y" -> 2))))
    // The nested objects merge, and the null removes gone.
    assertEquals(Json.obj("x" -> 1, "y" -> 2), patched \ "o")
    assertTrue((patched \ "gone").isInstanceOf[JsUndefined])
    // Flex id A finds the entity named a.
    assertEquals(200, status(send(F.deleteFlex("patches", "A"))))
    assertEquals(404, status(send(F.getUUID("patches", uuid(e)))))
    // The delete is the last edit kept for the uuid, and its newValue is null.
    assertEquals(JsNull, (json(send(F.page("edits", 100, 0, "refid=" + uuid(e)))) \ "content").as[Seq[JsObject]].last \ "newValue")
  }

  @Test def hierarchyFromTheTopAncestor() {
    val top = create("tree", Json.obj("name" -> "top"))
    val mid = create("tree", Json.obj("name" -> "mid", "parent" -> uuid(top)))
    create("tree", Json.obj("name" -> "leaf", "parent" -> uuid(mid)))
    val tree = json(send(F.hierarchyFlex("tree", "leaf")))
    assertEquals("top", (tree \ "name").as[String])
    assertEquals(Seq("mid"), (tree \ "children" \\ "name").map(_.as[String]).take(1))
    assertEquals(tree, json(send(F.hierarchyUUID("tree", uuid(mid)))))
    sendBody(F.updateUUID("tree", uuid(top), "/parent"), JsString(uuid(top)))
    // Making top its own parent leaves the tree unchanged, because both the climb and the descent
    // stop at a uuid already seen.
    assertEquals(tree, json(send(F.hierarchyFlex("tree", "leaf"))))
  }

  @Test def validationRefusesABodyWithoutName() {
    assertEquals(Json.obj("valid" -> true, "messages" -> Json.arr()), json(sendBody(F.validate("v"), Json.obj("name" -> "x"))))
    assertEquals(false, (json(sendBody(F.validate("v"), Json.obj("name" -> ""))) \ "valid").as[Boolean])
    val r = sendBody(F.create("v"), Json.obj("kind" -> "x"))
    assertEquals(400, status(r))
    assertTrue((json(r) \ "message").as[String].contains("name"))
  }

  @Test def preflightAllowsTheRequestedHeaders() {
    // The requested header is echoed back as allowed.
    val r = send(F.checkPreFlight("v/1"), "Access-Control-Request-Headers" -> "X-Key")
    assertEquals(200, status(r))
    assertEquals(Some("X-Key"), header("Access-Control-Allow-Headers", r))
    assertEquals(Some("*"), header("Access-Control-Allow-Origin", r))
  }
}
