/*
 * Tests user accounts and sign-in through the user controller, the generic create route and raw
 * admin URLs. user posts a name, the fixed password pw and any groups. Later requests sign in with
 * auth-username plus either auth-password or auth-key headers, and whoami reduces a sign-in
 * attempt to the status of the profile route. Every test uses usernames of its own, because the
 * store belongs to the single application that all test classes share.
 */
package ix.core

import ix.core.controllers.v1.{ReverseRouteFactory, ReverseUserController}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.mvc.Call

class UserTest extends ServiceTest {
  val U = new ReverseUserController()
  val F = new ReverseRouteFactory()

  def user(name: String, groups: String*) = json(sendBody(U.createNewUser(), Json.obj("username" -> name, "password" -> "pw", "groups" -> groups)))
  def as(name: String, password: String) = Seq("auth-username" -> name, "auth-password" -> password)
  def whoami(headers: (String, String)*) = status(send(F.profile(), headers: _*))

  @Test def createAndReadUsers() {
    val ann = user("ann", "chem")
    user("bob")
    // The create answer and both lookups, by name and by id, return identical JSON.
    assertEquals(ann, json(send(U.getUserByUsername("ann"))))
    assertEquals(ann, json(send(U.getUserById((ann \ "id").as[Long]))))
    assertTrue(json(send(U.getUsersSummary())).as[Seq[JsObject]].map(_ \ "username").contains(JsString("bob")))
    // The password text must not appear anywhere in the summary.
    assertFalse(text(send(U.getUsersSummary())).contains("pw"))
    user("cy", "vets", "chem")
    val groups = json(send(U.getAllGroupNames())).as[Seq[String]]
    // Group names come back sorted and without duplicates, though two users share one group.
    assertEquals(groups.sorted, groups)
    assertEquals(1, groups.count(_ == "chem"))
    assertTrue(groups.contains("vets"))
    // A username containing a space is accepted and can be found through the route path.
    user("kim lee")
    assertEquals(200, status(send(U.getUserByUsername("kim lee"))))
  }

  @Test def refusals() {
    user("dan")
    // A duplicate username, or a body without a password, is refused with 400.
    assertEquals(400, status(sendBody(U.createNewUser(), Json.obj("username" -> "dan", "password" -> "x"))))
    assertEquals(400, status(sendBody(U.createNewUser(), Json.obj("username" -> "eve"))))
    assertEquals(200, whoami(as("dan", "pw"): _*))
    assertEquals(401, whoami(as("dan", "wrong"): _*))
    assertEquals(401, whoami())
    // A principal made through the generic create route, not the user controller, cannot sign in
    // with a password.
    sendBody(F.create("principals"), Json.obj("name" -> "svc", "username" -> "svc"))
    assertEquals(401, whoami(as("svc", "x"): _*))
    // Listing group names needs no sign-in.
    assertEquals(200, status(send(U.getAllGroupNames())))
  }

  @Test def updateAndDeactivate() {
    val id = (user("fay") \ "id").as[Long]
    assertEquals(JsString("f@x.org"), json(sendBody(U.updateUserByUsername("fay"), Json.obj("email" -> "f@x.org"))) \ "email")
    assertEquals(Json.arr("a"), json(sendBody(U.updateUserById(id), Json.obj("groups" -> Seq("a")))) \ "groups")
    // Once deactivated, a user can no longer sign in, even with the right password.
    assertEquals(JsBoolean(false), json(send(U.deactivateById(id))) \ "active")
    assertEquals(401, whoami(as("fay", "pw"): _*))
    user("gus")
    assertEquals(JsBoolean(false), json(send(U.deactivateByUsername("gus"))) \ "active")
  }

  @Test def passwordsAndKeys() {
    val id = (user("hal") \ "id").as[Long]
    // Changes by name and by id need no sign-in, while changeMyPassword acts on the user named in
    // the headers. After three changes only the last password works.
    sendBody(U.changePasswordByUsername("hal"), Json.obj("password" -> "two"))
    assertEquals(401, whoami(as("hal", "pw"): _*))
    sendBody(U.changePasswordById(id), Json.obj("password" -> "three"))
    sendBody(U.changeMyPassword(), Json.obj("password" -> "four"), as("hal", "three"): _*)
    assertEquals(200, whoami(as("hal", "four"): _*))
    // The key from a reset signs in in place of a password. Resetting again with that key makes it
    // stop working.
    val key = (json(send(F.profileResetKey(), as("hal", "four"): _*)) \ "key").as[String]
    assertEquals("hal", (json(send(F.profile(), "auth-username" -> "hal", "auth-key" -> key)) \ "username").as[String])
    send(F.profileResetKey(), "auth-username" -> "hal", "auth-key" -> key)
    assertEquals(401, whoami("auth-username" -> "hal", "auth-key" -> key))
  }

  @Test def approveAsTheCurrentUser() {
    user("ida")
    val e = json(sendBody(F.create("approvals"), Json.obj("name" -> "x")))
    val uuid = (e \ "uuid").as[String]
    // Approval requires a signed-in user. That user becomes approvedBy and the editor of the last
    // recorded edit.
    assertEquals(401, status(send(F.approveUUID("approvals", uuid))))
    val approved = json(send(F.approveUUID("approvals", uuid), as("ida", "pw"): _*))
    assertEquals(Seq("approved", "ida"), Seq(approved \ "status", approved \ "approvedBy").map(_.as[String]))
    assertEquals(JsString("ida"), json(send(F.editsUUID("approvals", uuid))).as[Seq[JsObject]].last \ "editor")
  }

  @Test def adminRoutes() {
    // A principal deleted through the admin URL can no longer be found by username. Namespaces are
    // found by id and by name under /admin/, and by name they answer 404 after deletion.
    val id = (json(sendBody(Call("POST", "/admin/principal"), Json.obj("username" -> "jo", "password" -> "pw"))) \ "id").as[Long]
    assertEquals("jo", (json(send(Call("GET", s"/admin/principal/$id"))) \ "username").as[String])
    assertEquals(200, status(send(Call("DELETE", s"/admin/principal/$id"))))
    assertEquals(404, status(send(U.getUserByUsername("jo"))))
    val ns = (json(sendBody(F.create("namespaces"), Json.obj("name" -> "inchi"))) \ "id").as[Long]
    assertEquals(ns, (json(send(Call("GET", s"/admin/namespace/$ns"))) \ "id").as[Long])
    assertEquals(ns, (json(send(Call("GET", "/admin/inchi"))) \ "id").as[Long])
    assertEquals(200, status(send(Call("DELETE", s"/admin/namespace/$ns"))))
    assertEquals(404, status(send(Call("GET", "/admin/inchi"))))
    // The test1 admin route answers with the posted field a.
    assertEquals(JsNumber(1), json(sendBody(Call("POST", "/admin/test1"), Json.obj("a" -> 1))) \ "a")
  }
}
