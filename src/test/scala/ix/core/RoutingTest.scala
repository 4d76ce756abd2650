/*
 * Checks that the generated reverse routes, the ref handlers and the JavaScript router agree with
 * one another. Most checks use sameAsRef, which sends the Call through the router and also invokes
 * the ref handler directly. It asserts equal status and body, then returns the routed result for
 * further checks. Some routes are given as raw Call objects, so the literal URL is tested and not
 * only its reverse route.
 */
package ix.core

import ix.core.controllers.{ref => cref}
import ix.core.controllers.search.{ReverseSearchFactory, javascript => sjs, ref => sref}
import ix.core.controllers.test.{ReverseStructures, javascript => tjs, ref => tref}
import ix.core.controllers.v1.{ReverseApiBuildInfo, ReverseHealthController, ReverseRouteFactory, ReverseUserController, ref => vref}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsArray, JsBoolean, JsString, Json}
import play.api.mvc.Call

class RoutingTest extends ServiceTest {
  @Test def v1RoutesReachTheirActions() {
    assertEquals("/api/v1/substances(ASPIRIN)", new ReverseRouteFactory().getFlex("substances", "ASPIRIN").url)
    sendBody(new ReverseRouteFactory().create("substances"), Json.obj("name" -> "Aspirin"))
    // Looking up the flex key ASPIRIN returns the record created with the name Aspirin. The ref
    // form of getFlex takes a third argument, passed here as null.
    assertTrue(text(sameAsRef(new ReverseRouteFactory().getFlex("substances", "ASPIRIN"),
      new vref.ReverseRouteFactory().getFlex("substances", "ASPIRIN", null))).contains("\"name\":\"Aspirin\""))
    val id = (json(sendBody(new ReverseUserController().createNewUser(), Json.obj("username" -> "routed", "password" -> "pw"))) \ "id").as[Long]
    assertEquals(JsBoolean(false), json(sameAsRef(new ReverseUserController().deactivateById(id), new vref.ReverseUserController().deactivateById(id))) \ "active")
  }

  @Test def searchEditsAdminAndTestRoutesReachTheirActions() {
    assertTrue(json(sameAsRef(new ReverseSearchFactory().suggestFields(), new sref.ReverseSearchFactory().suggestFields())).isInstanceOf[JsArray])
    val id = (json(sendBody(new ReverseRouteFactory().create("routed"), Json.obj("name" -> "a"))) \ "id").as[Long]
    sendBody(new ReverseRouteFactory().update("routed", id, "name"), JsString("Aspirin2"))
    // The test expects the edit made by the update just above to get the next id after the
    // record's own id.
    val edit = id + 1
    assertEquals("\"Aspirin2\"", text(sameAsRef(Call("GET", s"/api/v1/edits/$edit/newValue/name"), new cref.ReverseEditFactory().field(edit.toString, "newValue/name"))))
    val user = (json(sendBody(new ReverseUserController().createNewUser(), Json.obj("username" -> "admined", "password" -> "pw"))) \ "id").as[Long]
    assertEquals(JsString("admined"), json(sameAsRef(Call("GET", s"/admin/principal/$user"), new cref.ReverseAdminFactory().getUser(user))) \ "username")
    // Posting no structures to the load action answers with a "no structures given" message.
    assertTrue(text(sameAsRef(new ReverseStructures().load(), new tref.ReverseStructures().load())).contains("no structures given"))
  }

  @Test def javascriptRouterHoldsTheSameUrls() {
    // javascriptRouter takes an implicit request header, and a plain GET / request satisfies it.
    implicit val req = request(Call("GET", "/"))
    val js = play.api.Routes.javascriptRouter("jsRoutes")(new sjs.ReverseSearchFactory().suggestFields, new tjs.ReverseStructures().index)
    assertEquals("/api/v1/suggest/@fields", new ReverseSearchFactory().suggestFields().url)
    // The generated script writes the route prefix and the path as separate concatenated string
    // literals, so the check looks for that exact concatenation.
    assertTrue(js.body.contains("\"/api/v1/\" + \"suggest/@fields\""))
    assertEquals("/test/structures", new ReverseStructures().index().url)
    assertTrue(js.body.contains("\"/test/\" + \"structures\""))
  }

  @Test def healthAndBuildInfoAnswer() {
    assertEquals("UP", (json(send(new ReverseHealthController().isUp())) \ "status").as[String])
    assertTrue((json(send(new ReverseHealthController().info())) \ "processors").as[Int] > 0)
    assertEquals("1.0.0", (json(send(new ReverseApiBuildInfo().info())) \ "version").as[String])
  }

  @Test def badParameterIsRefused() {
    // Calling the suggest route without the parameter it expects is refused with 400.
    assertEquals(400, status(send(Call("GET", "/api/v1/suggest"))))
  }
}
