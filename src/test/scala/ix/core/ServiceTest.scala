package ix.core

import play.api.Play
import play.api.libs.json.{JsValue, Json}
import play.api.http.Writeable
import play.api.mvc.{AnyContentAsEmpty, Call, HandlerRef, Result}
import play.api.test.{FakeApplication, FakeHeaders, FakeRequest, Helpers}
import play.api.test.Helpers.writeableOf_AnyContentAsEmpty
import scala.concurrent.Future

/** Sends requests through the root router of one application started for all tests. */
abstract class ServiceTest {
  ServiceTest.app

  def request(call: Call, headers: (String, String)*) = FakeRequest(call.method, call.url, FakeHeaders(headers.map { case (k, v) => k -> Seq(v) }), AnyContentAsEmpty)

  def send(call: Call, headers: (String, String)*): Future[Result] = sendBody(call, AnyContentAsEmpty, headers: _*)

  /** Routes the request and waits for the answer, so that requests run in order. */
  def sendBody[T: Writeable](call: Call, body: T, headers: (String, String)*): Future[Result] = {
    val r = Helpers.route(request(call, headers: _*), body).getOrElse(sys.error("no route for " + call))
    status(r)
    r
  }

  def status(r: Future[Result]) = Helpers.status(r)(Helpers.defaultAwaitTimeout)
  def text(r: Future[Result]) = Helpers.contentAsString(r)(Helpers.defaultAwaitTimeout)
  def json(r: Future[Result]) = Json.parse(text(r))
  def header(name: String, r: Future[Result]) = Helpers.header(name, r)(Helpers.defaultAwaitTimeout)

  /** What the router answers for the Call is what the ref handler answers for the same request. */
  def sameAsRef(call: Call, ref: HandlerRef[_]): Future[Result] = {
    val routed = send(call)
    val direct = Helpers.call(ref.handler.asInstanceOf[play.api.mvc.EssentialAction], request(call))
    org.junit.Assert.assertEquals(status(direct), status(routed))
    org.junit.Assert.assertEquals(text(direct), text(routed))
    routed
  }
}

object ServiceTest {
  lazy val app = { val a = FakeApplication(); Play.start(a); a }
}
