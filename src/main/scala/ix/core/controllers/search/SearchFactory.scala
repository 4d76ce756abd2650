package ix.core.controllers.search

import ix.core.controllers.Todo
import play.api.mvc.Controller

object SearchFactory extends Controller {
  def searchREST(q: String, top: Int, skip: Int, fdim: Int) = Todo("SearchFactory.searchREST", q, top, skip, fdim)
  def getSearchResultContext(key: String, top: Int, skip: Int, fdim: Int, field: String) =
    Todo("SearchFactory.getSearchResultContext", key, top, skip, fdim, field)
  def getSearchResultContextResults(key: String, top: Int, skip: Int, fdim: Int, field: String) =
    Todo("SearchFactory.getSearchResultContextResults", key, top, skip, fdim, field)
  def getSearchResultContextFacets(key: String, field: String) = Todo("SearchFactory.getSearchResultContextFacets", key, field)
  def suggest(q: String, max: Int) = Todo("SearchFactory.suggest", q, max)
  def suggestField(field: String, q: String, max: Int) = Todo("SearchFactory.suggestField", field, q, max)
  def suggestFields() = Todo("SearchFactory.suggestFields")
}
