/*
 * Builds Play Call values, an HTTP verb plus a URL, for the search, suggestion and search-status
 * routes. Each URL is the v1 router's prefix, then its default prefix, then a route-specific path.
 * Path arguments are encoded through PathBindable and query arguments through QueryStringBindable.
 * A query argument equal to its default is left out of the URL, and binding restores the same
 * value. The class holds no state.
 */
package ix.core.controllers.search

import play.api.mvc.Call
import play.core.Router.queryString
import ix.core.api.v1.Routes.{defaultPrefix => _defaultPrefix}

                                     
class ReverseSearchFactory {
                          

/**
 * q is always sent, and max is dropped when it is 10. For example, suggest("abc") ends in
 * suggest?q=abc, while a max of 5 adds &max=5.
 */
def suggest(q:String, max:Int = 10): Call = {
   (q: @unchecked, max: @unchecked) match {
     case (q, max) =>
      Call("GET", ix.core.api.v1.Routes.prefix + { _defaultPrefix } + "suggest" + queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)), if(max == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("max", max)))))
   }
}
                                        

/**
 * key is path-encoded inside status(...). Each of top, skip, fdim and field appears only when it
 * differs from its default (10, 0, 10 and empty). For example, key k with skip 20 gives
 * status(k)?skip=20.
 */
def getSearchResultContext(key:String, top:Int = 10, skip:Int = 0, fdim:Int = 10, field:String = ""): Call = {
   (key: @unchecked, top: @unchecked, skip: @unchecked, fdim: @unchecked, field: @unchecked) match {
     case (key, top, skip, fdim, field) =>
      Call("GET", ix.core.api.v1.Routes.prefix + { _defaultPrefix } + "status(" + implicitly[play.api.mvc.PathBindable[String]].unbind("key", key) + ")" + queryString(List(if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(fdim == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fdim", fdim)), if(field == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("field", field)))))
   }
}
                                        

/**
 * q defaults to null and is omitted when null, so searchREST() gives a plain search path with no
 * query string.
 */
def searchREST(q:String = null, top:Int = 10, skip:Int = 0, fdim:Int = 10): Call = {
   (q: @unchecked, top: @unchecked, skip: @unchecked, fdim: @unchecked) match {
     case (q, top, skip, fdim) =>
      Call("GET", ix.core.api.v1.Routes.prefix + { _defaultPrefix } + "search" + queryString(List(if(q == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)), if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(fdim == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fdim", fdim)))))
   }
}
                                        

/**
 * field has no default, so it is always sent as a query parameter.
 */
def getSearchResultContextFacets(key:String, field:String): Call = {
   (key: @unchecked, field: @unchecked) match {
     case (key, field) =>
      Call("GET", ix.core.api.v1.Routes.prefix + { _defaultPrefix } + "status(" + implicitly[play.api.mvc.PathBindable[String]].unbind("key", key) + ")/results/@facets" + queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("field", field)))))
   }
}
                                        

/**
 * field is appended as a path value right after /results. Because field has no default but follows
 * defaulted parameters, callers that keep the defaults must pass it by name.
 */
def getSearchResultContextResults(key:String, top:Int = 10, skip:Int = 0, fdim:Int = 10, field:String): Call = {
   (key: @unchecked, top: @unchecked, skip: @unchecked, fdim: @unchecked, field: @unchecked) match {
     case (key, top, skip, fdim, field) =>
      Call("GET", ix.core.api.v1.Routes.prefix + { _defaultPrefix } + "status(" + implicitly[play.api.mvc.PathBindable[String]].unbind("key", key) + ")/results" + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field) + queryString(List(if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(fdim == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fdim", fdim)))))
   }
}
                                        

/**
 * Unlike the other path arguments here, field goes through the router's dynamicString helper
 * before path encoding.
 */
def suggestField(field:String, q:String, max:Int = 10): Call = {
   (field: @unchecked, q: @unchecked, max: @unchecked) match {
     case (field, q, max) =>
      Call("GET", ix.core.api.v1.Routes.prefix + { _defaultPrefix } + "suggest/" + implicitly[play.api.mvc.PathBindable[String]].unbind("field", play.core.Router.dynamicString(field)) + queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)), if(max == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("max", max)))))
   }
}
                                        

/**
 * The path is fixed and takes no arguments, so no query string is built.
 */
def suggestFields(): Call = {
   
   Call("GET", ix.core.api.v1.Routes.prefix + { _defaultPrefix } + "suggest/@fields")
}
                                        
}
