/*
 * Serves the signed-in user's "downloads" records and the export files they name. Every action
 * needs a current user (else 401) and sees only records whose owner equals that user's username,
 * so any other id gets 404.
 */
package ix.core.controllers.v1

import ix.core.controllers.Store
import ix.core.controllers.v1.RouteFactory.{found, paged}
import java.io.File
import play.api.libs.json._
import play.api.mvc._

/** The current user's export records (context "downloads") and their files. */
object DownloadController extends Controller {
  def mine(u: JsObject): Seq[JsObject] = Store.all("downloads").filter(d => d \ "owner" == u \ "username")

  private def withRecord(id: String)(f: JsObject => Result) = Action { req =>
    UserController.withUser(req)(u => found("download " + id, mine(u).find(d => Store.uuid(d) == id))(f))
  }

  /**
   * Only the last segment of the stored filename is kept, so "a/b.csv" resolves to b.csv under the
   * ix.exports directory.
   */
  def file(d: JsObject) = new File(RouteFactory.setting("ix.exports", "exports"), new File((d \ "filename").as[String]).getName)

  def viewMyDownloads(rows: Int, page: Int, q: String) = Action { req =>
    UserController.withUser(req) { u =>
      val ds = mine(u).filter(d => q == null || (d \ "filename").as[String].contains(q)).sortBy(d => -Store.id(d))
      // Pages start at 1: page 3 with 10 rows skips 20, and page 0 acts like page 1.
      Ok(paged(ds, rows, (page - 1).max(0) * rows))
    }
  }

  def getDownloadRecordAsJson(id: String) = withRecord(id)(Ok(_))
  def downloadExport(id: String) = withRecord(id)(d => Ok.sendFile(file(d), fileName = _ => (d \ "filename").as[String]))

  def deleteDownload(id: String) = withRecord(id) { d =>
    file(d).delete()
    Store.remove("downloads", d)
    Ok(d)
  }
}
