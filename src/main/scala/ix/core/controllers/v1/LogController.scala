/*
 * Lists and serves the regular files under the ix.logs directory (default "logs") and the ix.files
 * directory (default "."), and both pairs of routes share list and download. A listing walks the
 * whole tree and gives each file's path relative to the base, its size in bytes and its
 * last-modified millis, sorted by path; a missing directory lists as empty.
 */
package ix.core.controllers.v1

import ix.core.controllers.v1.RouteFactory.{missing, setting}
import java.io.File
import java.nio.file.Files
import play.api.libs.json._
import play.api.mvc._
import scala.collection.JavaConverters._

/** The files under ix.logs (where Play writes application.log) and under ix.files (the working dir). */
object LogController extends Controller {
  private def logs = new File(setting("ix.logs", "logs"))
  private def files = new File(setting("ix.files", "."))

  private def list(dir: File) = Action {
    val base = dir.toPath.toAbsolutePath.normalize
    Ok(JsArray(if (!dir.isDirectory) Nil else Files.walk(base).iterator.asScala.filter(Files.isRegularFile(_)).toList.sorted.map { p =>
      Json.obj("path" -> base.relativize(p).toString, "size" -> Files.size(p), "lastModified" -> Files.getLastModifiedTime(p).toMillis)
    }))
  }

  private def download(dir: File, path: String) = Action {
    val base = dir.toPath.toAbsolutePath.normalize
    // A path that normalizes outside the base, such as "../x", gets the same 404 as a missing
    // file.
    val f = base.resolve(path).normalize
    if (f.startsWith(base) && Files.isRegularFile(f)) Ok.sendFile(f.toFile, inline = true) else missing(path)
  }

  def getLogFileListAsJsonNode() = list(logs)
  def downloadLogFile(path: String) = download(logs, path)
  def getAllFilesListAsJsonNode() = list(files)
  def downloadFile(path: String) = download(files, path)
}
