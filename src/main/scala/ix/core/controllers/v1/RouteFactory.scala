/*
 * Generic REST actions over Store contexts, plus the helpers the other controllers import.
 * Entities are reached by numeric id, uuid or flex id, and their fields by slash paths through
 * Store.at; view shows nested objects and arrays as links. Updates go through change and deletes
 * through delete, and both record an edit with the editor's username. Pages and searches keep
 * their raw hits under the etag that Store.keep returns, and the export actions read that set back
 * with Store.kept to write files for the downloads routes.
 */
package ix.core.controllers.v1

import ix.core.controllers.{Chem, Store}
import ix.core.controllers.search.SearchFactory
import play.api.libs.json._
import play.api.mvc._
import scala.util.Try

/** The generic entity routes over the store, and the helpers the other controllers share. */
object RouteFactory extends Controller {
  def bad(message: String) = BadRequest(Json.obj("message" -> message))
  def missing(what: String) = NotFound(Json.obj("message" -> (what + " not found")))
  /**
   * Applies f to a found value, and None becomes 404: found("user 7", None) gives {"message":"user
   * 7 not found"}.
   */
  def found[T](what: String, o: Option[T])(f: T => Result): Result = o.map(f).getOrElse(missing(what))

  /** The request body as text, whatever content type it came with; text without a charset is read as UTF-8. */
  def bodyText(req: Request[AnyContent]): String = req.body.asText.map(t => if (req.charset.isDefined) t else new String(t.getBytes("ISO-8859-1"), "UTF-8")).orElse(req.body.asRaw.flatMap(_.asBytes(Int.MaxValue)).map(new String(_, "UTF-8")))
    .orElse(req.body.asJson.map(text)).getOrElse("")

  /** The request body as JSON, whatever content type it came with. */
  def json(req: Request[AnyContent]): Option[JsValue] = req.body.asJson.orElse(Try(Json.parse(bodyText(req))).toOption)

  def editor(req: RequestHeader): Option[String] = UserController.current(req).map(u => (u \ "username").as[String])

  /** What is wrong with an entity's JSON: none when it is an object with a non-empty string name. */
  def messages(js: JsValue): Seq[String] = js match {
    // A structure string that Chem.parse rejects adds a second message, while a missing or
    // non-string structure adds none; a name of only spaces fails the name check.
    case o: JsObject => (if ((o \ "name").asOpt[String].exists(_.trim.nonEmpty)) Nil else Seq("name must be a non-empty string")) ++
      (o \ "structure").asOpt[String].filter(Chem.parse(_).isEmpty).map(_ => "structure does not parse")
    case _ => Seq("the body must be a JSON object")
  }

  /**
   * Calls f only for an object without messages. An unparsable body becomes JsNull and, like any
   * other failure, gets 400 with the messages joined by "; " and also given as an array.
   */
  def valid(req: Request[AnyContent])(f: JsObject => Result): Result = json(req).getOrElse(JsNull) match {
    case o: JsObject if messages(o).isEmpty => f(o)
    case js =>
      val m = messages(js)
      BadRequest(Json.obj("message" -> m.mkString("; "), "messages" -> m))
  }

  /** An entity as shown: top-level objects and arrays become links to them unless expand names them. */
  def view(e: JsObject, expand: String = null): JsObject = {
    // expand is a comma list with spaces trimmed, so "names, codes" keeps both fields whole; null
    // expands nothing.
    val expanded = Option(expand).toSeq.flatMap(_.split(",")).map(_.trim).toSet
    JsObject(e.fields.map {
      // The link is the _fieldUUID route for this entity and field, e.g. /api/v1/<uuid>/names.
      case (k, _: JsObject | _: JsArray) if !expanded(k) => k -> Json.obj("href" -> new ReverseRouteFactory()._fieldUUID(Store.uuid(e), k).url)
      case f => f
    })
  }

  def paged(hits: Seq[JsValue], top: Int, skip: Int, extra: JsObject = Json.obj()): JsObject = {
    // slice clamps out-of-range bounds: 5 hits with top 2 and skip 4 give total 5 and count 1, and
    // skip 9 gives count 0.
    val content = hits.slice(skip, skip + top)
    Json.obj("total" -> hits.size, "count" -> content.size, "skip" -> skip, "top" -> top) ++ extra ++ Json.obj("content" -> content)
  }

  def setting(key: String, default: String) = play.api.Play.current.configuration.getString(key).getOrElse(default)

  /**
   * Strings lose their quotes and other values print as JSON, so JsString("a") is a and
   * JsNumber(2) is 2; filters and CSV cells use this form.
   */
  def text(js: JsValue): String = js match { case JsString(s) => s; case v => v.toString }

  def listResources() = Action {
    Ok(JsArray(Store.names.map(c => Json.obj("name" -> c, "count" -> Store.all(c).size, "href" -> new ReverseRouteFactory().page(c).url))))
  }

  def page(context: String, top: Int, skip: Int, filter: String) = Action {
    // The filter splits at the first "=" only. "kind=x" gives key kind and value x, "a=b=c" gives
    // value b=c, "kind" alone gets 400, and a null filter keeps every entity.
    Option(filter).map(_.split("=", 2)) match {
      case Some(Array(_)) => bad("filter must be field=value")
      case f =>
        val hits = Store.all(context).filter(e => f.forall { case Array(k, v) => Store.at(e, k).exists(text(_) == v) })
        // The raw hits, not their views, are kept under a key built from the context and the
        // filter.
        Ok(paged(hits.map(view(_)), top, skip, Json.obj("etag" -> Store.keep(s"page $context $filter", hits))))
    }
  }

  def count(context: String) = Action(Ok(JsNumber(Store.all(context).size)))

  def create(context: String) = Action { req => valid(req)(o => Created(Store.create(context, o))) }

  def validate(context: String) = Action { req =>
    // Always answers 200; a body that is not JSON counts as JsNull and reports "the body must be a
    // JSON object".
    val m = messages(json(req).getOrElse(JsNull))
    Ok(Json.obj("valid" -> m.isEmpty, "messages" -> m))
  }

  def get(context: String, id: Long, expand: String) = Action(found(context + "/" + id, Store.byId(context, id))(e => Ok(view(e, expand))))
  def getUUID(context: String, id: String, expand: String) = Action(found(id, Store.byUuid(context, id))(e => Ok(view(e, expand))))
  /**
   * Searches every context; Store.byUuid(id) yields a pair whose second part is the entity.
   */
  def _getUUID(id: String, expand: String) = Action(found(id, Store.byUuid(id))(e => Ok(view(e._2, expand))))
  def doc(context: String, id: Long) = Action(found(context + "/" + id, Store.byId(context, id))(Ok(_)))

  def getFlex(context: String, id: String, field: String) = Action {
    // With no field, the entity is shown through view; with one, only the raw value at that path
    // is answered.
    found(id, Store.flex(context, id))(e => if (field == null) Ok(view(e)) else fieldOf(e, field))
  }

  private def fieldOf(e: JsValue, field: String) = found(field, Store.at(e, field))(Ok(_))

  def field(context: String, id: Long, field: String) = Action(found(context + "/" + id, Store.byId(context, id))(fieldOf(_, field)))
  def fieldUUID(context: String, id: String, field: String) = Action(found(id, Store.byUuid(context, id))(fieldOf(_, field)))
  def fieldFlex(context: String, id: String, field: String) = Action(found(id, Store.flex(context, id))(fieldOf(_, field)))
  def _fieldUUID(id: String, field: String) = Action(found(id, Store.byUuid(id))(e => fieldOf(e._2, field)))

  def stream(context: String, field: String, top: Int, skip: Int) = Action {
    // Takes the field's value from every entity in the context and flattens arrays one level
    // before paging, so entities with names [a,b] and [c] stream a, b, c.
    Ok(paged(Store.all(context).flatMap(Store.at(_, field)).flatMap { case JsArray(vs) => vs; case v => Seq(v) }, top, skip))
  }

  /** Stores the changed entity and records the edit by the editor. */
  def change(context: String, old: JsObject, value: Option[JsValue], editor: Option[String]): Result = value match {
    case Some(o: JsObject) =>
      val e = Store.put(context, old, o)
      Store.edit(context, old, e, editor)
      Ok(e)
    // A None or a non-object value gets 400.
    case _ => bad("the change must leave a JSON object")
  }

  def updateEntity(context: String) = Action { req =>
    valid(req) { o =>
      // The target is found by the body's "id" first, and by its "uuid" only if that finds
      // nothing; with neither, the answer is 404 "entity not found".
      val old = (o \ "id").asOpt[Long].flatMap(Store.byId(context, _)).orElse((o \ "uuid").asOpt[String].flatMap(Store.byUuid(context, _)))
      found("entity", old)(change(context, _, Some(o), editor(req)))
    }
  }

  private def setField(context: String, old: Option[JsObject], field: String) = Action { req =>
    // The entity is looked up before the body is read, so an unknown id gets 404 even when the
    // body is bad.
    found("entity", old)(e => json(req).map(v => change(context, e, Store.set(e, Store.steps(field), v), editor(req))).getOrElse(bad("the body must be JSON")))
  }

  def update(context: String, id: Long, field: String) = setField(context, Store.byId(context, id), field)
  def updateUUID(context: String, id: String, field: String) = setField(context, Store.byUuid(context, id), field)

  /** A JSON merge patch (RFC 7396). */
  def merge(target: JsValue, patch: JsValue): JsValue = patch match {
    // A non-object target starts from {}. A null in the patch removes that key, and other values
    // merge recursively into the old value: {"gone":1,"o":{"x":1}} patched with
    // {"gone":null,"o":{"y":2}} becomes {"o":{"x":1,"y":2}}.
    case p: JsObject => p.fields.foldLeft(target match { case o: JsObject => o; case _ => Json.obj() }) {
      case (o, (k, JsNull)) => o - k
      case (o, (k, v)) => o ++ Json.obj(k -> merge((o \ k).asOpt[JsValue].getOrElse(JsNull), v))
    }
    case p => p
  }

  def patchUUID(context: String, id: String) = Action { req =>
    // merge returns a non-object patch as it is, and change then refuses it with 400.
    found(id, Store.byUuid(context, id))(e => json(req).map(p => change(context, e, Some(merge(e, p)), editor(req))).getOrElse(bad("the body must be JSON")))
  }

  private def delete(context: String, e: Option[JsObject]) = Action { req =>
    found("entity", e) { e =>
      Store.remove(context, e)
      // The removal is recorded as an edit whose new value is JsNull.
      Store.edit(context, e, JsNull, editor(req))
      Ok(e)
    }
  }

  def deleteUUID(context: String, id: String) = delete(context, Store.byUuid(context, id))
  def deleteFlex(context: String, id: String) = delete(context, Store.flex(context, id))

  private def editsOf(e: Option[JsObject]) = Action(found("entity", e)(e => Ok(JsArray(Store.edits(Store.uuid(e))))))

  def edits(context: String, id: Long) = editsOf(Store.byId(context, id))
  def editsUUID(context: String, id: String) = editsOf(Store.byUuid(context, id))
  def editsFlex(context: String, id: String) = editsOf(Store.flex(context, id))

  /** The tree of `parent` links from the entity's top ancestor down; a loop of links is followed once round. */
  private def hierarchy(context: String, e: Option[JsObject]) = Action {
    def parent(x: JsObject) = (x \ "parent").asOpt[String].flatMap(Store.byUuid(context, _))
    // Children are the entities whose parent is x's uuid, minus any already on the path down from
    // the top, which cuts a loop; each node scans the whole context.
    def tree(x: JsObject, above: Set[String]): JsObject = { val path = above + Store.uuid(x); Json.obj("uuid" -> Store.uuid(x), "name" -> (x \ "name"),
      "children" -> Store.all(context).filter(c => (c \ "parent").asOpt[String].contains(Store.uuid(x)) && !path(Store.uuid(c))).map(tree(_, path))) }
    // Climbs parents until one has no parent or a parent already seen. Starting from leaf under
    // mid under a top that is its own parent, it stops at top.
    def top(x: JsObject, seen: Set[String]): JsObject = parent(x).filterNot(p => seen(Store.uuid(p))).fold(x)(p => top(p, seen + Store.uuid(p)))
    found("entity", e)(e => Ok(tree(top(e, Set(Store.uuid(e))), Set())))
  }

  def hierarchyUUID(context: String, id: String) = hierarchy(context, Store.byUuid(context, id))
  def hierarchyFlex(context: String, id: String) = hierarchy(context, Store.flex(context, id))

  def checkPreFlight(path: String) = Action { req =>
    // Allows any origin and echoes the requested headers; when none are requested, the
    // allow-headers value is empty.
    Ok.withHeaders("Access-Control-Allow-Origin" -> "*", "Access-Control-Allow-Methods" -> "GET, POST, PUT, PATCH, DELETE, OPTIONS",
      "Access-Control-Allow-Headers" -> req.headers.get("Access-Control-Request-Headers").getOrElse(""))
  }

  def approveUUID(context: String, id: String) = Action { req =>
    // The entity is looked up first, so a missing id gets 404 before any 401. The approver's
    // username becomes both approvedBy and the edit's editor, and approved is set to the current
    // millis.
    found(id, Store.byUuid(context, id))(e => UserController.withUser(req) { u =>
      change(context, e, Some(e ++ Json.obj("status" -> "approved", "approvedBy" -> (u \ "username"), "approved" -> System.currentTimeMillis)), (u \ "username").asOpt[String])
    })
  }

  def profile() = Action(req => UserController.withUser(req)(Ok(_)))
  def profileResetKey() = Action(req => UserController.withUser(req)(UserController.resetKey))

  // search
  /** A search's answer: a page of what is shown for the hits, the etag they are kept under, and their facets. */
  def results(asked: String, hits: Seq[JsObject], shown: Seq[JsValue], top: Int, skip: Int, fdim: Int) =
    // The page shows the shown values, while the etag and the facets come from the raw hits.
    Ok(paged(shown, top, skip, Json.obj("etag" -> Store.keep(asked, hits), "facets" -> SearchFactory.facets(hits, fdim))))

  def search(context: String, q: String, top: Int, skip: Int, fdim: Int) = Action {
    val hits = Store.all(context).filter(SearchFactory.matches(_, q))
    // The kept key includes Option(q), so a null q gives None and the text "null" gives
    // Some(null), and the two stay apart.
    results(s"search $context ${Option(q)}", hits, hits.map(view(_)), top, skip, fdim)
  }

  def searchFacets(context: String, q: String, field: String, fdim: Int, fskip: Int, ffilter: String) =
    Action(Ok(SearchFactory.pick(Store.all(context).filter(SearchFactory.matches(_, q)), field, fdim, fskip, ffilter)))
  def facets(context: String, top: Int, skip: Int, field: String) = Action(Ok(SearchFactory.pick(Store.all(context), field, top, skip)))

  // structures and sequences
  /** The parameters of a form or JSON body. */
  private def params(req: Request[AnyContent]): Map[String, String] =
    // A form wins over JSON and keeps the first value of each field. A JSON object's fields become
    // text, so 0.8 becomes "0.8"; anything else gives no parameters.
    req.body.asFormUrlEncoded.map(_.mapValues(_.head)).orElse(json(req).collect { case o: JsObject => o.fields.toMap.mapValues(text) }).getOrElse(Map())

  /**
   * A missing or non-numeric value gives the default; callers then truncate with toInt, so top
   * "2.7" becomes 2.
   */
  private def num(p: Map[String, String], k: String, default: Double) = p.get(k).flatMap(v => Try(v.toDouble).toOption).getOrElse(default)

  private def scored(asked: String, hits: Seq[(JsObject, Double)], top: Int, skip: Int, fdim: Int, score: String) =
    results(asked, hits.map(_._1), hits.map { case (e, s) => view(e) ++ Json.obj(score -> s) }, top, skip, fdim)

  private def fieldText(e: JsObject, field: String, default: String) = Store.at(e, Option(field).filter(_.nonEmpty).getOrElse(default)).map(text)

  def interpretStructure(context: String) = Action(req => Chem.parse(bodyText(req)).fold(bad("the structure does not parse"))(m => Ok(Chem.describe(m))))

  def ocrStructure(context: String) = Action { req =>
    // Only a raw body is read; a body that Play parsed as text, form or JSON has no raw bytes and
    // gets 400.
    req.body.asRaw.flatMap(_.asBytes(Int.MaxValue)).flatMap(Chem.ocr).fold(bad("no structure was read from the image"))(m => Ok(Chem.describe(m)))
  }

  private def structures(context: String, q: String, kind: String, cutoff: Double, top: Int, skip: Int, fdim: Int, field: String) =
    // An unparsable or null q gets 400 first, and only after that is a kind that Chem.matcher does
    // not know refused.
    Option(q).flatMap(Chem.parse).fold(bad("the query structure does not parse")) { query =>
      val fp = Chem.fingerprint(query)
      Chem.matcher(query, kind, cutoff).fold(bad("type must be substructure, similarity or exact")) { matches =>
        // Entities whose field is missing or does not parse are skipped. Each other entity is
        // scored against the fingerprint, which is computed once, and is kept when the matcher
        // accepts it with that score.
        val hits = for (e <- Store.all(context); m <- fieldText(e, field, "structure").flatMap(Chem.parse); s = Chem.similarity(fp, m) if matches(m, s)) yield e -> s
        scored(s"structureSearch $context $q $kind $cutoff $field", hits.sortBy(-_._2), top, skip, fdim, "similarity")
      }
    }

  def structureSearch(context: String, q: String, kind: String, cutoff: Double, top: Int, skip: Int, fdim: Int, field: String) =
    Action(structures(context, q, kind, cutoff, top, skip, fdim, field))

  def structureSearchPost(context: String) = Action { req =>
    val p = params(req)
    // POST defaults: type substructure, cutoff 0.9, top 10, skip 0, fdim 10, and an empty field,
    // which falls back to "structure".
    structures(context, p.getOrElse("q", null), p.getOrElse("type", "substructure"), num(p, "cutoff", 0.9), num(p, "top", 10).toInt, num(p, "skip", 0).toInt,
      num(p, "fdim", 10).toInt, p.getOrElse("field", ""))
  }

  private def sequences(context: String, q: String, kind: String, cutoff: Double, top: Int, skip: Int, fdim: Int, field: String, seqType: String) = {
    val query = Chem.residues(Option(q).getOrElse(""))
    // Kind is matched exactly, so "global" gets 400, and it is checked before the query; LOCAL
    // passes true as the local flag of Chem.identity.
    Map("GLOBAL" -> false, "LOCAL" -> true).get(kind) match {
      case None => bad("type must be GLOBAL or LOCAL")
      case _ if query.isEmpty => bad("q must be a sequence")
      case Some(local) =>
        // Entities without sequenceType count as Protein. With cutoff 0.9, an identity of 0.9 is
        // kept and one of 0.89 is dropped.
        val hits = for (e <- Store.all(context) if (e \ "sequenceType").asOpt[String].getOrElse("Protein") == seqType;
          s <- fieldText(e, field, "sequence").map(Chem.residues) if s.nonEmpty; i = Chem.identity(query, s, local) if i >= cutoff) yield e -> i
        scored(s"sequenceSearch $context $q $kind $cutoff $field $seqType", hits.sortBy(-_._2), top, skip, fdim, "identity")
    }
  }

  def sequenceSearch(context: String, q: String, kind: String, cutoff: Double, top: Int, skip: Int, fdim: Int, field: String, seqType: String) =
    Action(sequences(context, q, kind, cutoff, top, skip, fdim, field, seqType))

  def sequenceSearchPost(context: String) = Action { req =>
    val p = params(req)
    sequences(context, p.getOrElse("q", null), p.getOrElse("type", "GLOBAL"), num(p, "cutoff", 0.9), num(p, "top", 10).toInt, num(p, "skip", 0).toInt,
      num(p, "fdim", 10).toInt, p.getOrElse("field", ""), p.getOrElse("seqType", "Protein"))
  }

  // exports
  private def formats(hits: Seq[JsObject]) =
    // json and csv are always offered; smi only when some hit has a structure, and fasta only when
    // some hit has a sequence, so an empty set offers just json and csv.
    Seq("json", "csv") ++ Seq("smi" -> "structure", "fasta" -> "sequence").collect { case (f, k) if hits.exists(Store.at(_, k).isDefined) => f }

  /** The kept result set, without the entities marked "public": false when publicOnly. */
  private def exported(etagId: String, publicOnly: Boolean) =
    // None when nothing is kept under the etag, which both callers turn into 404. Only entities
    // whose public is exactly false are dropped, so an entity without public stays.
    Store.kept(etagId).map(_.filter(e => !publicOnly || !(e \ "public").asOpt[Boolean].contains(false)))

  private def render(hits: Seq[JsObject], format: String): String = format match {
    case "json" => Json.prettyPrint(JsArray(hits))
    case "csv" =>
      // The columns are the union of top-level keys in first-seen order; a missing or null value
      // gives an empty cell.
      val keys = hits.flatMap(_.fields.map(_._1)).distinct
      // A cell holding a comma, quote or newline is quoted with its inner quotes doubled: He said
      // "hi" becomes "He said ""hi""".
      def cell(v: Option[JsValue]) = v.filter(_ != JsNull).map(text).map(s => if (s.exists(",\"\n".contains(_))) "\"" + s.replace("\"", "\"\"") + "\"" else s).getOrElse("")
      (keys.mkString(",") +: hits.map(e => keys.map(k => cell(Store.at(e, k))).mkString(","))).mkString("", "\n", "\n")
    // Entities whose structure does not parse are left out; each line is the SMILES, a space and
    // the name.
    case "smi" => hits.flatMap(e => Store.at(e, "structure").flatMap(s => Chem.parse(text(s))).map(m => Chem.smiles(m) + " " + text(e \ "name") + "\n")).mkString
    case "fasta" => hits.flatMap(e => Store.at(e, "sequence").map(s => ">" + text(e \ "name") + "\n" + text(s) + "\n")).mkString
  }

  def exportFormats(context: String) = Action(Ok(Json.toJson(formats(Store.all(context)))))

  def exportOptions(context: String, etagId: String, publicOnly: Boolean) = Action(found("etag " + etagId, exported(etagId, publicOnly)) { hits =>
    Ok(Json.obj("etag" -> etagId, "count" -> hits.size, "formats" -> formats(hits).map(f =>
      Json.obj("format" -> f, "href" -> new ReverseRouteFactory().createExport(context, etagId, f, publicOnly).url))))
  })

  /** Writes the result set in the format to a file under ix.exports, for the current user, and answers its download record. */
  def createExport(context: String, etagId: String, format: String, publicOnly: Boolean) = Action { req =>
    // Checks run in order: no user gets 401, an unknown etag gets 404, and a format not offered
    // gets 400.
    UserController.withUser(req)(u => found("etag " + etagId, exported(etagId, publicOnly)) { hits =>
      if (!formats(hits).contains(format)) bad("unknown format " + format)
      else {
        val name = s"$context-$etagId-${System.nanoTime}.$format"
        val dir = new java.io.File(setting("ix.exports", "exports"))
        dir.mkdirs()
        java.nio.file.Files.write(new java.io.File(dir, name).toPath, render(hits, format).getBytes("UTF-8"))
        // DownloadController lists records by this owner username and reads this bare filename
        // under the same ix.exports directory.
        Created(Store.create("downloads", Json.obj("owner" -> (u \ "username"), "filename" -> name, "format" -> format, "count" -> hits.size,
          "status" -> "COMPLETE")))
      }
    })
  }
}
