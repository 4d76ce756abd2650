/*
 * Builds the JavaScript source for client-side reverse routes to the search controller's actions,
 * with one Play JavascriptReverseRoute per method. Each route pairs the action's full name with a
 * JavaScript function whose URL starts from the imported prefix and defaultPrefix, which are read
 * each time the Scala def is evaluated, not when the JavaScript runs. Path and query values are
 * encoded in the browser by snippets taken from the implicit Play binders' javascriptUnbind, which
 * are spliced into the source as text. The route objects do not depend on each other, and they
 * share nothing but the two prefixes.
 */
package ix.core.controllers.search.javascript

import ix.core.api.v1.Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}

/**
 * Holds no state, and every member is a def, so each call builds a fresh route object and source
 * string.
 */
class ReverseSearchFactory {
  /**
   * The generated function always passes q through its unbinder. When max is null it becomes a
   * null list entry, which Play's _qS helper leaves out of the query string.
   */
  def suggest =
    new play.core.Router.JavascriptReverseRoute(
      "ix.core.controllers.search.SearchFactory.suggest",
      """
      function(q,max) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "suggest" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("q", q), (max == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("max", max))])})
      }
   """
    )

  /**
   * Two URL shapes are written, status(key) and status/key, but the first if (true) returns. The
   * function therefore produces prefix + defaultPrefix + "status(" + encoded key + ")", followed
   * by whichever of top, skip, fdim and field are non-null as query parameters.
   */
  def getSearchResultContext =
    new play.core.Router.JavascriptReverseRoute(
      "ix.core.controllers.search.SearchFactory.getSearchResultContext",
      """
      function(key, top, skip, fdim, field) {
      if (true) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "status(" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("key", key) + ")" + _qS([(top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (fdim == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("fdim", fdim)), (field == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("field", field))])})
      }
      if (true) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "status/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("key", key) + _qS([(top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (fdim == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("fdim", fdim)), (field == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("field", field))])})
      }
      }
   """
    )

  /**
   * Every argument is optional. A call with all four null yields just prefix + defaultPrefix +
   * "search" with no query string, because _qS receives only null entries.
   */
  def searchREST =
    new play.core.Router.JavascriptReverseRoute(
      "ix.core.controllers.search.SearchFactory.searchREST",
      """
      function(q,top,skip,fdim) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "search" + _qS([(q == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("q", q)), (top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (fdim == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("fdim", fdim))])})
      }
   """
    )

  def getSearchResultContextFacets =
    new play.core.Router.JavascriptReverseRoute(
      "ix.core.controllers.search.SearchFactory.getSearchResultContextFacets",
      """
      function(key,field) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "status(" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("key", key) + ")/results/@facets" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("field", field)])})
      }
   """
    )

  /**
   * Four URL shapes appear, but the first if (true) branch returns, so the others are never
   * reached. The URL is "status(" + key + ")/results" with field unbound as a path value appended
   * directly after "/results", and top, skip and fdim go into the query when non-null.
   */
  def getSearchResultContextResults =
    new play.core.Router.JavascriptReverseRoute(
      "ix.core.controllers.search.SearchFactory.getSearchResultContextResults",
      """
      function(key, top, skip, fdim, field) {
      if (true) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "status(" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("key", key) + ")/results" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("field", field) + _qS([(top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (fdim == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("fdim", fdim))])})
      }
      if (true) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "status(" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("key", key) + ")/results" + _qS([(top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (fdim == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("fdim", fdim)), (field == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("field", field))])})
      }
      if (true) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "status/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("key", key) + "/results" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("field", field) + _qS([(top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (fdim == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("fdim", fdim))])})
      }
      if (true) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "status/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("key", key) + "/results" + _qS([(top == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("top", top)), (skip == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("skip", skip)), (fdim == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("fdim", fdim)), (field == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("field", field))])})
      }
      }
   """
    )

  /**
   * Field first goes through the browser's encodeURIComponent and then through the String path
   * unbinder, so it is already encoded when the binder snippet receives it. The q parameter is
   * always unbound into the query, and max is dropped when null.
   */
  def suggestField =
    new play.core.Router.JavascriptReverseRoute(
      "ix.core.controllers.search.SearchFactory.suggestField",
      """
      function(field,q,max) {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "suggest/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("field", encodeURIComponent(field)) + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("q", q), (max == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("max", max))])})
      }
   """
    )

  def suggestFields =
    new play.core.Router.JavascriptReverseRoute(
      "ix.core.controllers.search.SearchFactory.suggestFields",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + _defaultPrefix + """" + "suggest/@fields"})
      }
   """
    )
}
