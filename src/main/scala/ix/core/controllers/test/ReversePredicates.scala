/*
 * Builds GET calls for the test predicates and xrefs routes, adding a query parameter only when
 * its value differs from the default.
 */
package ix.core.controllers.test

import play.api.mvc.{Call, QueryStringBindable}

class ReversePredicates {
  def index(size:Int = 50): Call = {
    import play.core.Router.queryString
    // A size of 50 is dropped, so index() gives .../predicates while index(20) appends ?size=20.
    Call("GET", ix.core.test.Routes.prefix + ix.core.test.Routes.defaultPrefix + "predicates" + queryString(List(if(size == 50) None else Some(implicitly[QueryStringBindable[Int]].unbind("size", size)))))
  }

  def xrefs(top:Int = 10, skip:Int = 0, filter:String = null): Call = {
    import play.core.Router.queryString
    // Each argument left at its default (top 10, skip 0, filter null) is omitted, so xrefs(top =
    // 20, filter = "x") yields .../xrefs?top=20&filter=x.
    Call("GET", ix.core.test.Routes.prefix + ix.core.test.Routes.defaultPrefix + "xrefs" + queryString(List(if(top == 10) None else Some(implicitly[QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[QueryStringBindable[Int]].unbind("skip", skip)), if(filter == null) None else Some(implicitly[QueryStringBindable[String]].unbind("filter", filter)))))
  }

}
