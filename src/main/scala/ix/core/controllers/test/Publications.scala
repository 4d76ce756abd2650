/*
 * Fetches a publication summary by PMID from E-utilities into publications, one entity per pmid,
 * and lists a PMID's PubMed neighbours with the titles of those already stored.
 */
package ix.core.controllers.test

import ix.core.controllers.Store
import ix.core.controllers.v1.RouteFactory.{bad, found, json, text}
import play.api.Play
import play.api.libs.json._
import play.api.mvc._

/** Publications fetched from E-utilities (esummary, elink) at `ix.eutils` and stored in "publications". */
object Publications extends Controller {
  /** The E-utilities address, read per request: a system property `ix.eutils` overrides the setting. */
  def eutils = sys.props.get("ix.eutils").orElse(Play.current.configuration.getString("ix.eutils")).get

  private def ask(query: String): JsValue = {
    val s = scala.io.Source.fromURL(s"$eutils/$query&retmode=json", "UTF-8")
    try Json.parse(s.mkString) finally s.close()
  }

  private def stored(pmid: Long) = Store.all("publications").find(p => (p \ "pmid").asOpt[Long].contains(pmid))

  def fetch() = Action { req =>
    // A form field pmid wins over a JSON one; whichever is found must be all digits, else the
    // request is answered bad.
    val pmid = req.body.asFormUrlEncoded.flatMap(_.get("pmid")).flatMap(_.headOption)
      .orElse(json(req).flatMap(j => (j \ "pmid").asOpt[JsValue]).map(text)).filter(_.matches("[0-9]+")).map(_.toLong)
    pmid.fold(bad("pmid must be a number")) { pmid =>
      // The summary sits under result, keyed by the PMID as text, and counts only when it has a
      // title.
      found(s"PMID $pmid", (ask(s"esummary.fcgi?db=pubmed&id=$pmid") \ "result" \ pmid.toString).asOpt[JsObject].filter(s => (s \ "title").asOpt[String].isDefined)) { s =>
        val title = (s \ "title").as[String]
        // year is the first four-digit run in pubdate, or JSON null when there is none; authors
        // gathers every name value found under authors.
        val p = Json.obj("pmid" -> pmid, "name" -> title, "title" -> title, "journal" -> (s \ "fulljournalname"),
          "year" -> "[0-9]{4}".r.findFirstIn((s \ "pubdate").asOpt[String].getOrElse("")).map(_.toInt), "authors" -> (s \ "authors" \\ "name"))
        // A PMID already stored is overwritten through Store.put, keeping its id, uuid and
        // created, and answers Ok; a new one answers Created.
        stored(pmid).fold(Created(Store.create("publications", p)))(old => Ok(Store.put("publications", old, p)))
      }
    }
  }

  def index() = Action(Ok(JsArray(Store.all("publications"))))

  def relatedByPMID(id: Long) = Action {
    val links = (ask(s"elink.fcgi?dbfrom=pubmed&db=pubmed&id=$id&cmd=neighbor") \ "linksets" \\ "linksetdbs").flatMap(_.as[Seq[JsObject]]).find(l => (l \ "linkname").asOpt[String].contains("pubmed_pubmed"))
    found(s"PMID $id", links) { l =>
      // The queried PMID is dropped from its own neighbours.
      Ok(JsArray((l \ "links").as[Seq[JsValue]].map(text(_).toLong).filter(_ != id).map(p => Json.obj("pmid" -> p) ++ stored(p).fold(Json.obj())(s => Json.obj("title" -> (s \ "title"))))))
    }
  }
}
