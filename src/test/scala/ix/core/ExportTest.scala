/*
 * Drives the export, background-load and log/file routes end to end through the shared test
 * application. The two export tests seed a context with `etag`, which posts two records (one not
 * public) and searches them, and then address every export by that context and the returned etag.
 * Creating, downloading, listing and deleting exports all send the auth headers of a user
 * registered in the constructor, so export ownership and the per-user download list can be
 * checked.
 */
package ix.core

import ix.core.controllers.v1.{ReverseDownloadController, ReverseLoadController, ReverseLogController, ReverseRouteFactory, ReverseUserController}
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._

class ExportTest extends ServiceTest {
  val F = new ReverseRouteFactory()
  val D = new ReverseDownloadController()
  /**
   * JUnit builds a new instance for each test, so this registration runs again each time. The
   * answer is never checked, so a refusal of the duplicate name goes unnoticed.
   */
  val me = Seq("auth-username" -> "exporter", "auth-password" -> "pw")
  sendBody(new ReverseUserController().createNewUser(), Json.obj("username" -> "exporter", "password" -> "pw"))

  def etag(context: String) = {
    sendBody(F.create(context), Json.obj("name" -> "Aspirin, plain", "sequence" -> "MKV", "note" -> JsNull))
    // This non-public record is what makes the default export count 1 and the count with
    // publicOnly = false equal 2.
    sendBody(F.create(context), Json.obj("name" -> "Hidden", "public" -> false))
    (json(send(F.search(context, "i"))) \ "etag").as[String]
  }

  @Test def exportASearchAndDownloadIt() {
    val key = etag("exported")
    assertEquals(Json.arr("json", "csv", "fasta"), json(send(F.exportFormats("exported"))))
    val options = json(send(F.exportOptions("exported", key)))
    assertEquals(1, (options \ "count").as[Int])
    // Options list formats in the same order as exportFormats, so index 1 is csv. Its href must
    // equal the reverse-routed createExport URL.
    assertEquals(F.createExport("exported", key, "csv").url, ((options \ "formats")(1) \ "href").as[String])
    assertEquals(2, (json(send(F.exportOptions("exported", key, publicOnly = false))) \ "count").as[Int])
    val csv = json(send(F.createExport("exported", key, "csv"), me: _*))
    assertEquals(Seq("exporter", "csv"), Seq(csv \ "owner", csv \ "format").map(_.as[String]))
    // The name holds a comma, so the CSV row must quote it. The row ends in an empty field after
    // MKV.
    assertTrue(text(send(D.downloadExport((csv \ "uuid").as[String]), me: _*)).contains(",\"Aspirin, plain\",MKV,\n"))
    val all = json(send(F.createExport("exported", key, "json", publicOnly = false), me: _*))
    assertEquals(2, json(send(D.downloadExport((all \ "uuid").as[String]), me: _*)).as[JsArray].value.size)
    val mine = json(send(D.viewMyDownloads(rows = 1, q = "exported"), me: _*))
    // rows = 1 caps the page: total counts both of this user's exports matching the query, count
    // counts only the row returned, and that row is the json export.
    assertEquals(Seq(2, 1), Seq(mine \ "total", mine \ "count").map(_.as[Int]))
    assertEquals(all, (mine \ "content")(0))
    assertEquals(200, status(send(D.deleteDownload((csv \ "uuid").as[String]), me: _*)))
    // After one export is deleted its record answers 404, while the other export's record is
    // unchanged.
    assertEquals(404, status(send(D.getDownloadRecordAsJson((csv \ "uuid").as[String]), me: _*)))
    assertEquals(all, json(send(D.getDownloadRecordAsJson((all \ "uuid").as[String]), me: _*)))
  }

  @Test def exportRefusals() {
    val key = etag("refused")
    assertEquals(400, status(send(F.createExport("refused", key, "smi"), me: _*)))
    assertEquals(404, status(send(F.createExport("refused", "00ff", "json"), me: _*)))
    assertEquals(401, status(send(F.createExport("refused", key, "json"))))
  }

  @Test def loadRecordsInTheBackground() {
    val L = new ReverseLoadController()
    val job = json(sendBody(L.loadJsonViaAPI(), Json.obj("context" -> "loaded", "records" -> Json.arr(Json.obj("name" -> "a"), Json.obj("x" -> 1), Json.obj("name" -> "b")))))
    // find on this endless iterator returns only once a COMPLETE status is seen, so .get cannot
    // fail. A job that never completes keeps the test polling every 20 ms.
    val done = Iterator.continually { Thread.sleep(20); json(send(L.monitor((job \ "uuid").as[String]))) }.find(j => (j \ "status").as[String] == "COMPLETE").get
    assertEquals(Seq(3, 2, 1), Seq(done \ "total", done \ "loaded", done \ "failed").map(_.as[Int]))
    // Messages number records from zero, so "record 1" is the second record, the one without a
    // name; that gives 3 = 2 loaded + 1 failed.
    assertEquals(Json.arr("record 1: name must be a non-empty string"), done \ "messages")
    assertEquals(2, json(send(F.count("loaded"))).as[Int])
    // A body with no context and an empty records array is refused before any job starts.
    assertEquals(400, status(sendBody(L.loadJsonViaAPI(), Json.obj("records" -> Json.arr()))))
  }

  @Test def listAndReadLogsAndFiles() {
    val G = new ReverseLogController()
    assertTrue(json(send(G.getLogFileListAsJsonNode())).as[Seq[JsObject]].exists(f => (f \ "path").as[String] == "application.log"))
    assertEquals(200, status(send(G.downloadLogFile("application.log"))))
    assertTrue(json(send(G.getAllFilesListAsJsonNode())).as[Seq[JsObject]].exists(f => (f \ "path").as[String] == "pom.xml"))
    assertTrue(text(send(G.downloadFile("pom.xml"))).contains("<artifactId>play_2.11</artifactId>"))
    // A path that climbs out of the log folder is answered 404 instead of being served.
    assertEquals(404, status(send(G.downloadLogFile("../pom.xml"))))
  }
}
