/*
 * Builds Play Call values, each an HTTP method paired with a URL string, for the v1 API endpoints,
 * with one class per controller; nothing here sends a request or holds state. Every URL except
 * listResources starts with Routes.prefix followed by Routes.defaultPrefix, then literal segments
 * and the arguments turned into text by Play's PathBindable and QueryStringBindable instances. An
 * optional query parameter is dropped whenever its argument equals its declared default, so a call
 * made with all defaults yields a bare path. The classes have no fields, so instances can be
 * created and used in any order.
 */
package ix.core.controllers.v1

import play.api.mvc.Call

/**
 * Reverse routes for the load endpoints; both share the admin/load base and differ in method and
 * the trailing id.
 */
class ReverseLoadController {


/**
 * The id passes through Router.dynamicString before unbinding, which escapes it as a single path
 * segment, so an id of "a b" ends the URL as admin/load/a%20b rather than with a raw space.
 */
def monitor(id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "admin/load/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
}
                        

/**
 * Takes no arguments, so the URL is fixed apart from the two route prefixes that are read on each
 * call.
 */
def loadJsonViaAPI(): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "admin/load")
}
                        

}

/**
 * Reverse routes for records under profile/downloads; each id is escaped as one segment through
 * dynamicString.
 */
class ReverseDownloadController {


def getDownloadRecordAsJson(id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "profile/downloads/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
}
                        

/**
 * Same path as deleteDownload, profile/downloads/{id}/download; only the HTTP method tells the two
 * apart, while getDownloadRecordAsJson omits the /download suffix.
 */
def downloadExport(id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "profile/downloads/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)) + "/download")
}
                        

/**
 * Each query key appears only when its argument differs from its default (rows 16, page 1, q
 * null). Router.queryString keeps the Some entries in list order, joins them with & after a ?, and
 * returns an empty string when all are None. So viewMyDownloads(page = 2) ends in
 * profile/downloads?page=2, and viewMyDownloads(rows = 20, q = "x") ends in
 * profile/downloads?rows=20&q=x.
 */
def viewMyDownloads(rows:Int = 16, page:Int = 1, q:String = null): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "profile/downloads" + play.core.Router.queryString(List(if(rows == 16) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("rows", rows)), if(page == 1) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("page", page)), if(q == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)))))
}
                        

def deleteDownload(id:String): Call = {
  
    Call("DELETE", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "profile/downloads/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)) + "/download")
}
                        

}

/**
 * Reverse routes for the generic endpoints, where context is the first piece after the prefixes.
 * Unlike the ids in the other classes, context and the String ids here are unbound without
 * dynamicString, so their text goes into the path unescaped, slashes included.
 */
class ReverseRouteFactory {


/**
 * Defaults are top 10, skip 0 and filter null; page("c", skip = 10) ends in c?skip=10, while
 * page("c") ends in c with no question mark at all.
 */
def page(context:String, top:Int = 10, skip:Int = 0, filter:String = null): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + play.core.Router.queryString(List(if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(filter == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("filter", filter)))))
}
                        

/**
 * The id follows context after a slash; expand is appended as ?expand=… only when it is non-null.
 */
def getUUID(context:String, id:String, expand:String = null): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + play.core.Router.queryString(List(if(expand == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("expand", expand)))))
}
                        

/**
 * Four optional keys in the order q, top, skip, fdim; fdim shares top's default of 10, so
 * search("c", top = 10, fdim = 5) yields c/search?fdim=5.
 */
def search(context:String, q:String = null, top:Int = 10, skip:Int = 0, fdim:Int = 10): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/search" + play.core.Router.queryString(List(if(q == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)), if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(fdim == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fdim", fdim)))))
}
                        

/**
 * The only route whose URL is Routes.prefix alone; defaultPrefix is not appended.
 */
def listResources(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix)
}
                        

/**
 * The Flex forms put the id in parentheses right after context: context "c" and id "42" give
 * c(42), plus ?field=… when field is non-null.
 */
def getFlex(context:String, id:String, field:String = null): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "(" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ")" + play.core.Router.queryString(List(if(field == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("field", field)))))
}
                        

def approveUUID(context:String, id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + "/@approve")
}
                        

/**
 * PATCH on the same context/id path that getUUID reads, with no query string.
 */
def patchUUID(context:String, id:String): Call = {
  
    Call("PATCH", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id))
}
                        

def updateUUID(context:String, id:String, field:String): Call = {
  
    Call("PUT", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field))
}
                        

/**
 * POST on context/interpretStructure; only context varies.
 */
def interpretStructure(context:String): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/interpretStructure")
}
                        

def edits(context:String, id:Long): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + "/@edits")
}
                        

/**
 * No context segment: the id follows the prefixes directly, then a slash and the field.
 */
def _fieldUUID(id:String, field:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field))
}
                        

/**
 * Fixed path whoami under the two prefixes.
 */
def profile(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "whoami")
}
                        

/**
 * Same as getUUID but without a context segment; expand is appended only when non-null.
 */
def _getUUID(id:String, expand:String = null): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + play.core.Router.queryString(List(if(expand == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("expand", expand)))))
}
                        

def editsUUID(context:String, id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ">/@edits")
}
                        

/**
 * Three unescaped pieces joined by slashes: context "c", id "7", field "name" give c/7/name.
 */
def fieldUUID(context:String, id:String, field:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field))
}
                        

/**
 * GET on context/export with no arguments beyond context.
 */
def exportFormats(context:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/export")
}
                        

def hierarchyUUID(context:String, id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ">/@hierarchy")
}
                        

/**
 * The Scala parameter playframework_escape_type is emitted under the query key type, since type is
 * a reserved word in Scala. Defaults are type GLOBAL, cutoff 0.9, top 10, skip 0, fdim 10, field
 * empty and seqType Protein; each key is omitted when the argument equals its default, even if
 * passed explicitly. sequenceSearch("c", q = "MK", cutoff = 0.8) ends in
 * c/sequenceSearch?q=MK&cutoff=0.8.
 */
def sequenceSearch(context:String, q:String = null, playframework_escape_type:String = "GLOBAL", cutoff:Double = 0.9, top:Int = 10, skip:Int = 0, fdim:Int = 10, field:String = "", seqType:String = "Protein"): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/sequenceSearch" + play.core.Router.queryString(List(if(q == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)), if(playframework_escape_type == "GLOBAL") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("type", playframework_escape_type)), if(cutoff == 0.9) None else Some(implicitly[play.api.mvc.QueryStringBindable[Double]].unbind("cutoff", cutoff)), if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(fdim == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fdim", fdim)), if(field == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("field", field)), if(seqType == "Protein") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("seqType", seqType)))))
}
                        

def profileResetKey(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "profile/@keygen")
}
                        

/**
 * Builds exactly the same DELETE URL, context(id), as deleteFlex from the same arguments.
 */
def deleteUUID(context:String, id:String): Call = {
  
    Call("DELETE", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "(" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ")")
}
                        

def editsFlex(context:String, id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "(" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ")/@edits")
}
                        

def hierarchyFlex(context:String, id:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "(" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ")/@hierarchy")
}
                        

/**
 * POST on the bare context path; updateEntity uses the same path with PUT.
 */
def create(context:String): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context))
}
                        

/**
 * POST counterpart of sequenceSearch; none of the query keys are built here.
 */
def sequenceSearchPost(context:String): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/sequenceSearch")
}
                        

/**
 * POST counterpart of structureSearch, likewise with no query string.
 */
def structureSearchPost(context:String): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/structureSearch")
}
                        

/**
 * Same method and URL as deleteUUID.
 */
def deleteFlex(context:String, id:String): Call = {
  
    Call("DELETE", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "(" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ")")
}
                        

def count(context:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/@count")
}
                        

/**
 * PUT with the Long id and field as separate slash-joined segments: c, 42, name give c/42/name.
 */
def update(context:String, id:Long, field:String): Call = {
  
    Call("PUT", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field))
}
                        

/**
 * Long-id counterpart of getUUID; expand is added only when non-null.
 */
def get(context:String, id:Long, expand:String = null): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + play.core.Router.queryString(List(if(expand == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("expand", expand)))))
}
                        

/**
 * OPTIONS on whatever path is given, unbound raw after the prefixes, so a path such as "a/b" keeps
 * its slash.
 */
def checkPreFlight(path:String): Call = {
  
    Call("OPTIONS", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("path", path))
}
                        

def doc(context:String, id:Long): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + "/@doc")
}
                        

/**
 * Parenthesised id followed by a slash and the field, e.g. c(42)/name.
 */
def fieldFlex(context:String, id:String, field:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "(" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", id) + ")/" + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field))
}
                        

/**
 * PUT on the bare context path, the same path create posts to.
 */
def updateEntity(context:String): Call = {
  
    Call("PUT", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context))
}
                        

/**
 * POST on context/ocrStructure.
 */
def ocrStructure(context:String): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/ocrStructure")
}
                        

def searchFacets(context:String, q:String = null, field:String = null, fdim:Int = 10, fskip:Int = 0, ffilter:String = ""): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/search/@facets" + play.core.Router.queryString(List(if(q == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)), if(field == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("field", field)), if(fdim == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fdim", fdim)), if(fskip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fskip", fskip)), if(ffilter == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("ffilter", ffilter)))))
}
                        

/**
 * top and skip follow the same omit-at-default rule as page, with defaults 10 and 0.
 */
def stream(context:String, field:String, top:Int = 10, skip:Int = 0): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field) + play.core.Router.queryString(List(if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)))))
}
                        

/**
 * Like sequenceSearch but without seqType, and the type key defaults to substructure;
 * structureSearch("c", playframework_escape_type = "similarity") adds ?type=similarity.
 */
def structureSearch(context:String, q:String = null, playframework_escape_type:String = "substructure", cutoff:Double = 0.9, top:Int = 10, skip:Int = 0, fdim:Int = 10, field:String = ""): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/structureSearch" + play.core.Router.queryString(List(if(q == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("q", q)), if(playframework_escape_type == "substructure") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("type", playframework_escape_type)), if(cutoff == 0.9) None else Some(implicitly[play.api.mvc.QueryStringBindable[Double]].unbind("cutoff", cutoff)), if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(fdim == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("fdim", fdim)), if(field == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("field", field)))))
}
                        

/**
 * etagId and format go through dynamicString and are escaped, unlike context. publicOnly is
 * emitted only when false, giving ?publicOnly=false; true adds no query string.
 */
def createExport(context:String, etagId:String, format:String, publicOnly:Boolean = true): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/export/" + implicitly[play.api.mvc.PathBindable[String]].unbind("etagId", play.core.Router.dynamicString(etagId)) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("format", play.core.Router.dynamicString(format)) + play.core.Router.queryString(List(if(publicOnly == true) None else Some(implicitly[play.api.mvc.QueryStringBindable[Boolean]].unbind("publicOnly", publicOnly)))))
}
                        

def validate(context:String): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/@validate")
}
                        

/**
 * Same path shape as update but with GET: context, the Long id and field joined by slashes.
 */
def field(context:String, id:Long, field:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("field", field))
}
                        

/**
 * Same as createExport without the format segment; publicOnly is again emitted only when false.
 */
def exportOptions(context:String, etagId:String, publicOnly:Boolean = true): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/export/" + implicitly[play.api.mvc.PathBindable[String]].unbind("etagId", play.core.Router.dynamicString(etagId)) + play.core.Router.queryString(List(if(publicOnly == true) None else Some(implicitly[play.api.mvc.QueryStringBindable[Boolean]].unbind("publicOnly", publicOnly)))))
}
                        

def facets(context:String, top:Int = 10, skip:Int = 0, field:String = null): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + implicitly[play.api.mvc.PathBindable[String]].unbind("context", context) + "/@facets" + play.core.Router.queryString(List(if(top == 10) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("top", top)), if(skip == 0) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("skip", skip)), if(field == null) None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("field", field)))))
}
                        

}

/**
 * One fixed GET route to buildInfo.
 */
class ReverseApiBuildInfo {


def info(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "buildInfo")
}
                        

}

/**
 * User routes use two path styles: users(id) for getUserById and updateUserById, and users/{x} for
 * username lookups, deactivation and password changes. Usernames are escaped through
 * dynamicString; Long ids are unbound to decimal text.
 */
class ReverseUserController {


def getUsersSummary(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users")
}
                        

/**
 * The parameter is named username but is a Long, unbound under that key; 7 gives users(7), the
 * same path getUserById reads.
 */
def updateUserById(username:Long): Call = {
  
    Call("PUT", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users(" + implicitly[play.api.mvc.PathBindable[Long]].unbind("username", username) + ")")
}
                        

/**
 * Keeps the trailing slash: the path is users/, not users.
 */
def createNewUser(): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users/")
}
                        

/**
 * GET, PUT and DELETE by username all share the path users/{username}, escaped as one segment.
 */
def getUserByUsername(username:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users/" + implicitly[play.api.mvc.PathBindable[String]].unbind("username", play.core.Router.dynamicString(username)))
}
                        

def getUserById(id:Long): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users(" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + ")")
}
                        

def updateUserByUsername(username:String): Call = {
  
    Call("PUT", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users/" + implicitly[play.api.mvc.PathBindable[String]].unbind("username", play.core.Router.dynamicString(username)))
}
                        

def getAllGroupNames(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "admin/groups/@names")
}
                        

def deactivateByUsername(username:String): Call = {
  
    Call("DELETE", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users/" + implicitly[play.api.mvc.PathBindable[String]].unbind("username", play.core.Router.dynamicString(username)))
}
                        

/**
 * Numeric id in slash form, users/7/password, not the parenthesised form used by getUserById.
 */
def changePasswordById(id:Long): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id) + "/password")
}
                        

/**
 * DELETE on users/7 in slash form, while getUserById addresses the same id as users(7).
 */
def deactivateById(id:Long): Call = {
  
    Call("DELETE", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users/" + implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id))
}
                        

def changePasswordByUsername(username:String): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "users/" + implicitly[play.api.mvc.PathBindable[String]].unbind("username", play.core.Router.dynamicString(username)) + "/password")
}
                        

/**
 * Fixed path profile/password; no user is named in the URL.
 */
def changeMyPassword(): Call = {
  
    Call("POST", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "profile/password")
}
                        

}

/**
 * Listing and download routes for admin/logs and admin/files.
 */
class ReverseLogController {


def getLogFileListAsJsonNode(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "admin/logs")
}
                        

/**
 * path is unbound without dynamicString, so a nested path such as "a/b.log" keeps its slash:
 * admin/logs/a/b.log.
 */
def downloadLogFile(path:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "admin/logs/" + implicitly[play.api.mvc.PathBindable[String]].unbind("path", path))
}
                        

def getAllFilesListAsJsonNode(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "admin/files")
}
                        

/**
 * Same raw handling as downloadFile's counterpart for logs, under admin/files instead.
 */
def downloadFile(path:String): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "admin/files/" + implicitly[play.api.mvc.PathBindable[String]].unbind("path", path))
}
                        

}

/**
 * Two fixed GET routes, health and health/info.
 */
class ReverseHealthController {


def info(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "health/info")
}
                        

def isUp(): Call = {
  
    Call("GET", ix.core.api.v1.Routes.prefix + ix.core.api.v1.Routes.defaultPrefix + "health")
}
                        

}
