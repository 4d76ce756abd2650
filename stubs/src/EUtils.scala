package stubs

import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import java.net.{InetSocketAddress, URLDecoder}
import play.api.libs.json._

/**
 * A small stand-in for NCBI E-utilities' esummary and elink (db pubmed, JSON answers) over a
 * data file of articles ({pmid, title, journal, year, authors}), served under /eutils.
 * elink's neighbours of an article are the others sharing title words (longer than 3 letters),
 * most shared first. Run: main(port = 8090, data file = stubs/articles.json).
 */
object EUtils {
  def main(args: Array[String]) {
    val s = start(args.headOption.fold(8090)(_.toInt), args.lift(1).getOrElse("stubs/articles.json"))
    println(s"E-utilities stand-in at http://localhost:${s.getAddress.getPort}/eutils")
  }

  def start(port: Int, data: String): HttpServer = {
    val articles = Json.parse(scala.io.Source.fromFile(data, "UTF-8").mkString).as[Seq[JsObject]].map(a => (a \ "pmid").as[Long].toString -> a).toMap
    def words(pmid: String) = (articles(pmid) \ "title").as[String].toLowerCase.split("[^a-z0-9]+").filter(_.length > 3).toSet
    def summary(id: String) = articles.get(id).fold(Json.obj("uid" -> id, "error" -> "cannot get document summary")) { a =>
      Json.obj("uid" -> id, "title" -> (a \ "title"), "fulljournalname" -> (a \ "journal"), "pubdate" -> (a \ "year").as[Int].toString,
        "authors" -> (a \ "authors").as[Seq[String]].map(n => Json.obj("name" -> n, "authtype" -> "Author")))
    }
    // Ties in the shared-word count go to the smaller pmid. NCBI's own pubmed_pubmed neighbours
    // come from weighted word scoring over more than titles, so rankings here need not match the
    // real service.
    def neighbours(id: String) = Json.obj("dbto" -> "pubmed", "linkname" -> "pubmed_pubmed", "links" -> (articles.keys.toSeq.filter(_ != id)
      .map(o => o -> (words(o) & words(id)).size).filter(_._2 > 0).sortBy { case (o, n) => (-n, o.toLong) }.map(_._1)))
    val server = HttpServer.create(new InetSocketAddress("localhost", port), 0)
    server.createContext("/eutils/", new HttpHandler { def handle(x: HttpExchange) {
      val q = Option(x.getRequestURI.getRawQuery).toSeq.flatMap(_.split("&")).map(_.split("=", 2))
        .collect { case Array(k, v) => k -> URLDecoder.decode(v, "UTF-8") }.toMap
      val ids = q.get("id").toSeq.flatMap(_.split(",")).map(_.trim).filter(_.nonEmpty)
      val answer = x.getRequestURI.getPath.split("/").last match {
        case "esummary.fcgi" => Some(Json.obj("result" -> (Json.obj("uids" -> ids) ++ JsObject(ids.map(i => i -> summary(i))))))
        case "elink.fcgi" => Some(Json.obj("linksets" -> ids.map(i =>
          Json.obj("dbfrom" -> "pubmed", "ids" -> Seq(i)) ++ (if (articles.contains(i)) Json.obj("linksetdbs" -> Seq(neighbours(i))) else Json.obj()))))
        case _ => None
      }
      val bytes = answer.fold("not found")(Json.stringify).getBytes("UTF-8")
      x.getResponseHeaders.set("Content-Type", if (answer.isDefined) "application/json" else "text/plain")
      x.sendResponseHeaders(if (answer.isDefined) 200 else 404, bytes.length)
      x.getResponseBody.write(bytes)
      x.close()
    }})
    server.start()
    server
  }
}
