/*
 * Builds Play handler references for the search endpoints. Each method pairs a call to the
 * matching SearchFactory action with a HandlerDef that names that controller and method, its
 * parameter classes, the GET verb and a path pattern under the API prefix. The methods share no
 * state and can be called in any order, and each call builds a new HandlerRef.
 */
package ix.core.controllers.search.ref

import ix.core.api.v1.Routes.prefix
import ix.core.controllers.search.SearchFactory
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

class ReverseSearchFactory {
  /**
   * The q and max arguments go only to the action, because the path pattern has no dynamic segment
   * to hold them.
   */
  def suggest(q:String, max:Int) : HandlerRef[_] = new HandlerRef(
    SearchFactory.suggest(q, max),
   HandlerDef(this.getClass.getClassLoader,
     "", "ix.core.controllers.search.SearchFactory",
     "suggest", Seq(classOf[String], classOf[Int]),
     "GET", """""", prefix + """suggest""")
  )

  /**
   * The key segment is one or more non-slash characters, then optional slashes, then lowercase
   * letters, digits or underscores. Both abc1 and ab/c1 match it. The parentheses around it are
   * literal text in the path.
   */
  def getSearchResultContext(key:String, top:Int, skip:Int, fdim:Int, field:String) : HandlerRef[_] = new HandlerRef(
    SearchFactory.getSearchResultContext(key, top, skip, fdim, field),
    HandlerDef(this.getClass.getClassLoader,
      "",
      "ix.core.controllers.search.SearchFactory",
      "getSearchResultContext",
      Seq(classOf[String], classOf[Int], classOf[Int], classOf[Int], classOf[String]),
      "GET",
      """""",
      prefix + """status(""" + "$" + """key<[^/]+[/]*[a-z0-9_]+>)""")
  )

  def searchREST(q :  String,
                 top :  Int,
                 skip :  Int,
                 fdim :  Int) : HandlerRef[_] = new HandlerRef(
    SearchFactory.searchREST(q, top, skip, fdim),
    HandlerDef(this.getClass.getClassLoader,
      "",
      "ix.core.controllers.search.SearchFactory",
      "searchREST",
      Seq(classOf[String], classOf[Int], classOf[Int], classOf[Int]),
      "GET",
      """""",
      prefix + """search""")
  )

  def getSearchResultContextFacets(key:String, field:String) : HandlerRef[_] = new HandlerRef(
    SearchFactory.getSearchResultContextFacets(key, field),
    HandlerDef(this.getClass.getClassLoader,
      "",
      "ix.core.controllers.search.SearchFactory",
      "getSearchResultContextFacets",
      Seq(classOf[String], classOf[String]),
      "GET",
      """""",
      prefix + """status(""" + "$" + """key<[^/]+[/]*[a-z0-9_]+>)/results/@facets""")
  )

  /**
   * After /results the field segment takes every remaining character, slashes included, and needs
   * at least one.
   */
  def getSearchResultContextResults(key:String, top:Int, skip:Int, fdim:Int, field:String) : HandlerRef[_] = new HandlerRef(
    SearchFactory.getSearchResultContextResults(key, top, skip, fdim, field),
    HandlerDef(this.getClass.getClassLoader,
      "",
      "ix.core.controllers.search.SearchFactory",
      "getSearchResultContextResults",
      Seq(classOf[String], classOf[Int], classOf[Int], classOf[Int], classOf[String]),
      "GET",
      """""",
      prefix + """status(""" + "$" + """key<[^/]+[/]*[a-z0-9_]+>)/results""" + "$" + """field<.+>""")
  )

  /**
   * The field segment stops at the first slash, while q and max reach only the action.
   */
  def suggestField(field:String, q:String, max:Int) : HandlerRef[_] = new HandlerRef(
    SearchFactory.suggestField(field, q, max),
    HandlerDef(this.getClass.getClassLoader,
      "",
      "ix.core.controllers.search.SearchFactory",
      "suggestField",
      Seq(classOf[String], classOf[String], classOf[Int]),
      "GET",
      """""",
      prefix + """suggest/""" + "$" + """field<[^/]+>""")
  )

  def suggestFields() : HandlerRef[_] = new HandlerRef(
    SearchFactory.suggestFields(),
    HandlerDef(this.getClass.getClassLoader,
      "",
      "ix.core.controllers.search.SearchFactory",
      "suggestFields",
      Seq(),
      "GET",
      """""",
      prefix + """suggest/@fields""")
  )
}
