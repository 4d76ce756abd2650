package ix.core.controllers

import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicLong
import play.api.libs.json._
import scala.collection.JavaConverters._
import scala.collection.concurrent.TrieMap

/**
 * The one in-memory store of JSON entities, grouped by context. Every entity gets an id from one
 * sequence, a random uuid and its creation time; every change through the API records an edit in
 * the "edits" context. Result sets are kept under the key of what was asked.
 */
object Store {
  private val ids = new AtomicLong
  private val contexts = TrieMap[String, ConcurrentSkipListMap[Long, JsObject]]()
  private val results = TrieMap[String, Seq[JsObject]]()
  val Uuid = "[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}"

  private def of(context: String) = contexts.getOrElseUpdate(context, new ConcurrentSkipListMap[Long, JsObject])

  def names: Seq[String] = contexts.keys.toSeq.sorted

  def all(context: String): Seq[JsObject] = contexts.get(context).map(_.values.asScala.toList).getOrElse(Nil)

  def create(context: String, body: JsObject): JsObject = {
    val id = ids.incrementAndGet
    val e = Json.obj("id" -> id, "uuid" -> UUID.randomUUID.toString, "created" -> System.currentTimeMillis) ++ (body - "id" - "uuid" - "created")
    of(context).put(id, e)
    e
  }

  /** Stores the new value of an entity, keeping its id, uuid and creation time. */
  def put(context: String, old: JsObject, value: JsObject): JsObject = {
    val e = value ++ JsObject(old.fields.filter(f => Set("id", "uuid", "created")(f._1)))
    of(context).put(id(old), e)
    e
  }

  def remove(context: String, e: JsObject) { of(context).remove(id(e)) }

  def id(e: JsObject) = (e \ "id").as[Long]
  def uuid(e: JsObject) = (e \ "uuid").as[String]

  def byId(context: String, id: Long): Option[JsObject] = contexts.get(context).flatMap(c => Option(c.get(id)))

  def byUuid(context: String, uuid: String): Option[JsObject] = all(context).find(e => this.uuid(e).equalsIgnoreCase(uuid))

  def byUuid(uuid: String): Option[(String, JsObject)] = names.view.flatMap(c => byUuid(c, uuid).map(c -> _)).headOption

  /** A flexible id: digits are the id, the UUID shape is the uuid, else the name ignoring case. */
  def flex(context: String, id: String): Option[JsObject] =
    if (id.matches("[0-9]+")) byId(context, id.toLong)
    else if (id.matches(Uuid)) byUuid(context, id)
    else all(context).find(e => (e \ "name").asOpt[String].exists(_.equalsIgnoreCase(id)))

  /** Records a change of an entity of the context (value is JsNull once it is deleted). */
  def edit(context: String, old: JsValue, value: JsValue, editor: Option[String]): JsObject = {
    val e = if (old == JsNull) value else old
    create("edits", Json.obj("refid" -> (e \ "uuid"), "kind" -> context, "editor" -> editor, "oldValue" -> old, "newValue" -> value))
  }

  def edits(uuid: String): Seq[JsObject] = all("edits").filter(e => (e \ "refid").asOpt[String].contains(uuid))

  /** The value at a field path such as "a/b/0": object keys and array indexes; a leading '/' is ignored. */
  def at(js: JsValue, path: String): Option[JsValue] = steps(path).foldLeft(Option(js)) {
    case (Some(o: JsObject), k) => (o \ k).asOpt[JsValue]
    case (Some(a: JsArray), i) if i.matches("[0-9]+") => a.value.lift(i.toInt)
    case _ => None
  }

  /** The value with the field path set, or None where the path doesn't lead into an object or array. */
  def set(js: JsValue, path: List[String], value: JsValue): Option[JsValue] = (js, path) match {
    case (_, Nil) => Some(value)
    case (o: JsObject, k :: rest) => set((o \ k).asOpt[JsValue].getOrElse(Json.obj()), rest, value).map(v => o ++ Json.obj(k -> v))
    case (a: JsArray, i :: rest) if i.matches("[0-9]+") && i.toInt <= a.value.size =>
      set(a.value.lift(i.toInt).getOrElse(Json.obj()), rest, value).map(v => JsArray(a.value.patch(i.toInt, Seq(v), 1)))
    case _ => None
  }

  def steps(path: String): List[String] = path.split("/").filter(_.nonEmpty).toList

  /** Keeps a result set under the hex of a hash of what was asked, and answers that key. */
  def keep(asked: String, hits: Seq[JsObject]): String = {
    val key = MessageDigest.getInstance("SHA-1").digest(asked.getBytes("UTF-8")).take(8).map("%02x".format(_)).mkString
    results.put(key, hits)
    key
  }

  def kept(key: String): Option[Seq[JsObject]] = results.get(key)
}
