/*
 * Builds calls for the test publication routes under the test prefix.
 */
package ix.core.controllers.test

import play.api.mvc.{Call}


class ReversePublications {
  def relatedByPMID(id:Long): Call = {
    // The Long path binder encodes the id, so relatedByPMID(123) points to .../eutils/123/related.
    Call("GET", ix.core.test.Routes.prefix + ix.core.test.Routes.defaultPrefix + "eutils/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + "/related")
  }

  /**
   * Uses the same path as index, and only the POST verb tells the two apart.
   */
  def fetch(): Call = {
    Call("POST", ix.core.test.Routes.prefix + ix.core.test.Routes.defaultPrefix + "publications")
  }

  def index(): Call = {
    Call("GET", ix.core.test.Routes.prefix + ix.core.test.Routes.defaultPrefix + "publications")
  }

}
