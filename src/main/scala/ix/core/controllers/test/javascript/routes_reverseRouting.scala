/*
 * Builds JavaScript reverse routes for the test controllers' publications, predicates, xrefs and
 * structures endpoints. Each def returns a JavascriptReverseRoute that pairs a route name with JS
 * function source. The Scala concatenation splices the router prefix and default prefix from
 * Routes into that source when the def is evaluated. The emitted functions pass a method/url
 * object to _wA. Query parameters go to _qS as a list, with a null entry for each argument left
 * null.
 */
import ix.core.test.Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.core.Router.JavascriptReverseRoute

package ix.core.controllers.test.javascript {

  /**
   * Publications routes. relatedByPMID encodes its id through the Long PathBindable's JS unbinder,
   * giving a path ending in "eutils/<id>/related".
   */
  class ReversePublications {

    /**
     * The first argument names the route for the JS router and matches the controller action it
     * targets.
     */
    def relatedByPMID: JavascriptReverseRoute = JavascriptReverseRoute(
      "ix.core.controllers.test.Publications.relatedByPMID",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "eutils/" + (""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("id", id) + "/related"})
      }
   """
    )
  
    /**
     * Uses the same "publications" path as index; only the HTTP method tells the two apart.
     */
    def fetch: JavascriptReverseRoute = JavascriptReverseRoute(
      "ix.core.controllers.test.Publications.fetch",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "publications"})
      }
   """
    )
  
    def index: JavascriptReverseRoute = JavascriptReverseRoute(
      "ix.core.controllers.test.Publications.index",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "publications"})
      }
   """
    )
  
  }

  class ReversePredicates {

    /**
     * The optional size becomes "?size=<n>" only when given; a null size yields just the
     * "predicates" path.
     */
    def index: JavascriptReverseRoute = JavascriptReverseRoute(
      "ix.core.controllers.test.Predicates.index",
      """
      function(size) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "predicates" + _qS([(size == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("size", size))])})
      }
   """
    )
  
    /**
     * top, skip and filter are each dropped when null. For example, xrefs(10, null, "x") builds
     * "xrefs?top=10&filter=x".
     */
    def xrefs: JavascriptReverseRoute = JavascriptReverseRoute(
      "ix.core.controllers.test.Predicates.xrefs",
      """
      function(top,skip,filter) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "xrefs" + _qS([(top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (filter == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("filter", filter))])})
      }
   """
    )
  
  }

  class ReverseStructures {

    /**
     * Shares the "structures" path with index below, POST against GET, as fetch and index do for
     * publications.
     */
    def load: JavascriptReverseRoute = JavascriptReverseRoute(
      "ix.core.controllers.test.Structures.load",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "structures"})
      }
   """
    )
  
    def index: JavascriptReverseRoute = JavascriptReverseRoute(
      "ix.core.controllers.test.Structures.index",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "structures"})
      }
   """
    )
  
  }


}
