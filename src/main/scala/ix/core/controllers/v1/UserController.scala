/*
 * Keeps principals as "principals" entities, with their secrets held apart in a private in-memory
 * map keyed by principal id. Each secret is a random 16-byte salt, a PBKDF2-HMAC-SHA256 hash
 * (10000 rounds, 256 bits) and an optional key. A request is signed in when auth-username names an
 * active principal whose secret accepts the auth-key or the auth-password header. withUser turns a
 * failed sign-in into 401, and the other controllers gate their actions on it.
 */
package ix.core.controllers.v1

import ix.core.controllers.Store
import ix.core.controllers.v1.RouteFactory.{bad, found, json}
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import play.api.libs.json._
import play.api.mvc._
import scala.collection.concurrent.TrieMap

/**
 * Users are principals, entities of the "principals" context. Their passwords (as salted hashes)
 * and keys are kept apart from the principal's JSON, by principal id.
 */
object UserController extends Controller {
  private case class Secret(salt: Array[Byte], hash: Array[Byte], key: Option[String])
  private val secrets = TrieMap[Long, Secret]()
  private val random = new SecureRandom

  private def hash(password: String, salt: Array[Byte]) =
    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray, salt, 10000, 256)).getEncoded

  private def setPassword(id: Long, password: String) {
    val salt = new Array[Byte](16)
    random.nextBytes(salt)
    // Every call draws a fresh salt and keeps the existing key, so a password change leaves key
    // sign-in working.
    secrets.put(id, Secret(salt, hash(password, salt), secrets.get(id).flatMap(_.key)))
  }

  private def signedIn(s: Secret, password: Option[String], key: Option[String]) =
    // Either header suffices, and the key is checked first. Hashes are compared with
    // MessageDigest.isEqual, and with neither header sign-in fails.
    key.exists(k => s.key.contains(k)) || password.exists(p => java.security.MessageDigest.isEqual(hash(p, s.salt), s.hash))

  def byUsername(username: String) = Store.all("principals").find(u => (u \ "username").asOpt[String].contains(username))

  /** The current user: headers auth-username with auth-key or auth-password; an inactive user is nobody. */
  def current(req: RequestHeader): Option[JsObject] = for {
    // active must be exactly true; a principal without it is treated as nobody.
    u <- req.headers.get("auth-username").flatMap(byUsername) if (u \ "active").asOpt[Boolean].contains(true)
    s <- secrets.get(Store.id(u)) if signedIn(s, req.headers.get("auth-password"), req.headers.get("auth-key"))
  } yield u

  /** Runs f for the current user, 401 without one. */
  def withUser(req: RequestHeader)(f: JsObject => Result): Result =
    current(req).map(f).getOrElse(Unauthorized(Json.obj("message" -> "no current user")))

  def create(req: Request[AnyContent]): Result = {
    val body = json(req).getOrElse(JsNull)
    ((body \ "username").asOpt[String].filter(_.nonEmpty), (body \ "password").asOpt[String].filter(_.nonEmpty)) match {
      case (Some(name), Some(password)) if byUsername(name).isEmpty =>
        // email is kept only when it is a string and groups only when they form a string array,
        // otherwise null and []; the password never enters the JSON.
        val u = Store.create("principals", Json.obj("username" -> name, "email" -> (body \ "email").asOpt[JsString].getOrElse[JsValue](JsNull),
          "groups" -> (body \ "groups").asOpt[Seq[String]].getOrElse[Seq[String]](Nil), "active" -> true))
        // The principal is stored first, because its id keys the secret.
        setPassword(Store.id(u), password)
        Created(u)
      case (Some(name), Some(_)) => bad("username " + name + " is taken")
      case _ => bad("username and password are required")
    }
  }

  private def byId(id: Long) = Store.byId("principals", id)

  def getUsersSummary() = Action(Ok(JsArray(Store.all("principals"))))
  def createNewUser() = Action(create(_))
  def getUserByUsername(username: String) = Action(found("user " + username, byUsername(username))(Ok(_)))
  def getUserById(id: Long) = Action(found("user " + id, byId(id))(Ok(_)))

  private def update(u: Option[JsObject]) = Action { req =>
    val body = json(req).collect { case o: JsObject => o }.getOrElse(Json.obj())
    // Only email, groups and active are copied from the body, so {"username":"x","active":false}
    // changes just active.
    found("user", u)(u => Ok(Store.put("principals", u, u ++ JsObject(body.fields.filter(f => Set("email", "groups", "active")(f._1))))))
  }

  def updateUserByUsername(username: String) = update(byUsername(username))
  def updateUserById(id: Long) = update(byId(id))

  /**
   * The secret is kept, so setting active back to true through update restores sign-in.
   */
  private def deactivate(u: Option[JsObject]) = Action(found("user", u)(u => Ok(Store.put("principals", u, u ++ Json.obj("active" -> false)))))

  def deactivateByUsername(username: String) = deactivate(byUsername(username))
  def deactivateById(id: Long) = deactivate(byId(id))

  private def changePassword(req: Request[AnyContent], u: JsObject) =
    json(req).flatMap(b => (b \ "password").asOpt[String]).filter(_.nonEmpty) match {
      case Some(p) => setPassword(Store.id(u), p); Ok(u)
      case None => bad("password is required")
    }

  def changePasswordByUsername(username: String) = Action(req => found("user " + username, byUsername(username))(changePassword(req, _)))
  def changePasswordById(id: Long) = Action(req => found("user " + id, byId(id))(changePassword(req, _)))
  def changeMyPassword() = Action(req => withUser(req)(changePassword(req, _)))

  /**
   * Collects every principal's groups, removes duplicates and sorts them.
   */
  def getAllGroupNames() = Action(Ok(Json.toJson(Store.all("principals").flatMap(u => (u \ "groups").asOpt[Seq[String]].getOrElse(Nil)).distinct.sorted)))

  /** A new key for the current user, answered once; the old one stops working. */
  def resetKey(u: JsObject): Result = {
    // The key is a random UUID's 32 hex digits without hyphens.
    val key = java.util.UUID.randomUUID.toString.replace("-", "")
    secrets.get(Store.id(u)).foreach(s => secrets.put(Store.id(u), s.copy(key = Some(key))))
    Ok(Json.obj("username" -> (u \ "username"), "key" -> key))
  }

  def remove(u: JsObject) = {
    Store.remove("principals", u)
    secrets.remove(Store.id(u))
    Ok(u)
  }
}
