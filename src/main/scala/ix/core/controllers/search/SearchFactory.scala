package ix.core.controllers.search

import ix.core.controllers.Store
import ix.core.controllers.v1.RouteFactory.{missing, paged, results, view}
import play.api.libs.json._
import play.api.mvc.{Action, Controller}

/** Text search, facets, kept result sets and suggestions; the text match and facets serve every search. */
object SearchFactory extends Controller {
  private def strings(js: JsValue): Seq[String] = js match {
    case JsString(s) => Seq(s)
    case JsArray(vs) => vs.flatMap(strings)
    case o: JsObject => o.values.toSeq.flatMap(strings)
    case _ => Nil
  }

  /** Every whitespace-separated term of q occurs, ignoring case, in some string anywhere in e; no q matches all. */
  def matches(e: JsValue, q: String): Boolean = {
    val s = strings(e).map(_.toLowerCase)
    Option(q).toSeq.flatMap(_.toLowerCase.split("\\s+")).filter(_.nonEmpty).forall(t => s.exists(_.contains(t)))
  }

  /** The string or strings a top-level field holds, but uuid. */
  private def values(e: JsObject, field: String): Option[Seq[String]] = (e \ field).asOpt[JsValue].collect {
    case JsString(s) if field != "uuid" => Seq(s)
    case JsArray(vs) if field != "uuid" && vs.nonEmpty && vs.forall(_.isInstanceOf[JsString]) => vs.map(_.as[String]).distinct
  }

  def fields(hits: Seq[JsObject]): Seq[String] = hits.flatMap(e => e.keys.filter(values(e, _).isDefined)).distinct.sorted

  /** One field's values among the hits with their counts, most frequent first, those holding ffilter, fdim of them from fskip. */
  def facet(hits: Seq[JsObject], field: String, fdim: Int, fskip: Int = 0, ffilter: String = ""): JsObject = {
    val counts = hits.flatMap(values(_, field).getOrElse(Nil)).filter(_.toLowerCase.contains(Option(ffilter).getOrElse("").toLowerCase))
      .groupBy(identity).toSeq.map(v => (v._1, v._2.size)).sortBy(v => (-v._2, v._1))
    Json.obj("name" -> field, "values" -> counts.slice(fskip, fskip + fdim).map(v => Json.obj("label" -> v._1, "count" -> v._2)))
  }

  def facets(hits: Seq[JsObject], fdim: Int, fskip: Int = 0, ffilter: String = ""): JsArray = JsArray(fields(hits).map(facet(hits, _, fdim, fskip, ffilter)))

  /** The facet that field names, or all of them without one. */
  def pick(hits: Seq[JsObject], field: String, fdim: Int, fskip: Int = 0, ffilter: String = ""): JsValue =
    if (field == null || field.isEmpty) facets(hits, fdim, fskip, ffilter) else facet(hits, field, fdim, fskip, ffilter)

  /** The entities of every context. */
  private def everything = Store.names.flatMap(Store.all)

  def searchREST(q: String, top: Int, skip: Int, fdim: Int) = Action {
    val hits = everything.filter(matches(_, q)).sortBy(Store.id)
    results(s"searchREST ${Option(q)}", hits, hits.map(view(_)), top, skip, fdim)
  }

  private def kept(key: String)(f: Seq[JsObject] => JsValue) = Action(Store.kept(key).map(h => Ok(f(h))).getOrElse(missing(key)))

  def getSearchResultContext(key: String, top: Int, skip: Int, fdim: Int, field: String) = kept(key) { hits =>
    val content = hits.map(e => if (Store.steps(field).isEmpty) view(e) else Store.at(e, field).getOrElse(JsNull))
    Json.obj("key" -> key, "status" -> "Done") ++ paged(content, top, skip, Json.obj("facets" -> facets(hits, fdim)))
  }

  def getSearchResultContextResults(key: String, top: Int, skip: Int, fdim: Int, field: String) = getSearchResultContext(key, top, skip, fdim, field)
  def getSearchResultContextFacets(key: String, field: String) = kept(key)(pick(_, field, Int.MaxValue))

  private def suggestions(all: Seq[JsObject], field: String, q: String, max: Int) =
    all.flatMap(values(_, field).getOrElse(Nil)).filter(_.toLowerCase.startsWith(q.toLowerCase)).distinct.sorted.take(max)

  def suggest(q: String, max: Int) = Action {
    val all = everything
    Ok(JsObject(fields(all).map(f => f -> suggestions(all, f, q, max)).filter(_._2.nonEmpty).map(f => f._1 -> Json.toJson(f._2))))
  }

  def suggestField(field: String, q: String, max: Int) = Action(Ok(Json.toJson(suggestions(everything, field, q, max))))
  def suggestFields() = Action(Ok(Json.toJson(fields(everything))))
}
