/*
 * Starts a bulk load of JSON records into one context. The POST stores a RUNNING job in "loads",
 * answers it with 201 and does the loading in a background Future; monitor reads the job back by
 * uuid. Each record is checked with messages, valid ones are created, and the job is rewritten as
 * COMPLETE with loaded and failed counts.
 */
package ix.core.controllers.v1

import ix.core.controllers.Store
import ix.core.controllers.v1.RouteFactory.{bad, found, json, messages}
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.mvc._
import scala.concurrent.Future

/** Bulk loads of records into a context, in the background, each load a job of the "loads" context. */
object LoadController extends Controller {
  def loadJsonViaAPI() = Action { req =>
    val body = json(req).getOrElse(JsNull)
    ((body \ "context").asOpt[String].filter(_.matches("[a-z0-9_]+")), (body \ "records").asOpt[Seq[JsValue]]) match {
      case (Some(context), Some(records)) =>
        val job = Store.create("loads", Json.obj("context" -> context, "status" -> "RUNNING", "total" -> records.size, "loaded" -> 0, "failed" -> 0,
          "messages" -> Json.arr()))
        Future(load(job, context, records))
        Created(job)
      case _ => bad("the body must hold a context and records")
    }
  }

  private def load(job: JsObject, context: String, records: Seq[JsValue]) {
    val problems = records.zipWithIndex.flatMap { case (r, i) =>
      val m = messages(r)
      if (m.isEmpty) Store.create(context, r.as[JsObject])
      // Only the first message of a failed record is kept, tagged with its zero-based index, as in
      // "record 0: name must be a non-empty string".
      m.map("record " + i + ": " + _).headOption
    }
    Store.put("loads", job, job ++ Json.obj("status" -> "COMPLETE", "loaded" -> (records.size - problems.size), "failed" -> problems.size,
      "messages" -> problems))
  }

  def monitor(id: String) = Action(found("load " + id, Store.byUuid("loads", id))(Ok(_)))
}
