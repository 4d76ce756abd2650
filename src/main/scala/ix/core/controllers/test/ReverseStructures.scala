/*
 * Builds a POST call to load structures and a GET call to list them, both on the same structures
 * path under the test prefix.
 */
package ix.core.controllers.test

import play.api.mvc.Call

class ReverseStructures {
  def load(): Call = {
    Call("POST", ix.core.test.Routes.prefix + ix.core.test.Routes.defaultPrefix + "structures")
  }

  def index(): Call = {
    Call("GET", ix.core.test.Routes.prefix + ix.core.test.Routes.defaultPrefix + "structures")
  }

}
