/*
 * Bulk-loads structures from SMILES lines or molfile records into Store and lists them.
 */
package ix.core.controllers.test

import ix.core.controllers.{Chem, Store}
import ix.core.controllers.v1.RouteFactory.{bad, bodyText}
import play.api.libs.json._
import play.api.mvc.{Action, Controller}

object Structures extends Controller {
  /** SMILES lines (`SMILES name`) or a molfile/SDF: each structure is stored in "structures" with name, smiles, formula, mwt. */
  def load() = Action { req =>
    val t = bodyText(req)
    // A body holding M  END is read as molfiles split at $$$$ lines; otherwise each non-blank line
    // is a structure, with an optional name after its first whitespace.
    val records: Seq[(String, Option[String])] = if (t.contains("M  END")) t.split("\\$\\$\\$\\$\\r?\\n?").toSeq.filter(_.trim.nonEmpty).map(_ -> None)
      else t.split("\n").toSeq.map(_.trim).filter(_.nonEmpty).map(_.split("\\s+", 2)).map(l => l(0) -> l.lift(1))
    val parsed = records.map { case (s, name) => (s, name, Chem.parse(s)) }
    parsed.filter(_._3.isEmpty).map(_._1.trim) match {
      // Checked first, because an empty input also has no failures and would otherwise answer
      // Created with an empty array; nothing is stored unless every record parses.
      case _ if parsed.isEmpty => bad("no structures given")
      case Seq() => Created(JsArray(parsed.map { case (s, name, m) =>
        val d = Chem.describe(m.get)
        // The name is the given one, else the molfile title, else the canonical SMILES.
        val title: String = name.orElse(Option(m.get.getTitle).filter(_.trim.nonEmpty)).getOrElse((d \ "smiles").as[String])
        Store.create("structures", Json.obj("name" -> title, "structure" -> s) ++ d)
      }))
      case failed => bad("these do not parse: " + failed.mkString(", "))
    }
  }

  def index() = Action(Ok(JsArray(Store.all("structures"))))
}
