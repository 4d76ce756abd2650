/*
 * Builds handler references that tie each API action to the metadata describing its route. Every
 * method here passes the call to its controller action, along with a HandlerDef, into a new
 * HandlerRef. The HandlerDef names the controller class, the method name, the parameter classes in
 * argument order, the HTTP verb, any route comment text and the path pattern. Each path pattern is
 * appended to the shared API prefix, imported here under the name _prefix, so changing that prefix
 * moves every route at once. The wildcard import brings in the implicit invoker factories that
 * constructing a HandlerRef relies on. The methods hold no state of their own, so they may be
 * called in any order.
 */
import ix.core.api.v1.Routes.{prefix => _prefix}
import play.core.Router.HandlerDef
import play.core.Router.HandlerInvokerFactory._

package ix.core.controllers.v1.ref {

  /**
   * Groups the load actions under admin/load: monitor takes one path segment as its id, and
   * loadJsonViaAPI takes no path values and is bound to POST.
   */
  class ReverseLoadController {

    /**
     * The id pattern [^/]+ accepts exactly one path segment, so admin/load/abc123 yields id
     * "abc123" while admin/load/a/b does not match. The single classOf[String] entry must stay
     * aligned with the single String argument.
     */
    def monitor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.LoadController.monitor(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.LoadController", "monitor", Seq(classOf[String]), "GET", """""", _prefix + """admin/load/$id<[^/]+>""")
    )
  

    /**
     * The empty Seq of parameter classes matches the empty argument list, and the path has no
     * dynamic part, so only the prefix plus admin/load reaches this action.
     */
    def loadJsonViaAPI(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.LoadController.loadJsonViaAPI(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.LoadController", "loadJsonViaAPI", Seq(), "POST", """""", _prefix + """admin/load""")
    )
  
  }

  /**
   * Download-record actions live under profile/downloads; three of them address one record by a
   * single path segment and differ only by suffix and verb.
   */
  class ReverseDownloadController {

    /**
     * A GET on profile/downloads/{id} with no suffix returns the record itself; the trailing
     * /download is the only thing that separates this URL from downloadExport.
     */
    def getDownloadRecordAsJson(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.DownloadController.getDownloadRecordAsJson(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.DownloadController", "getDownloadRecordAsJson", Seq(classOf[String]), "GET", """""", _prefix + """profile/downloads/$id<[^/]+>""")
    )
  
    /**
     * Same id segment as getDownloadRecordAsJson plus a literal /download suffix, so
     * profile/downloads/x7/download gives id "x7".
     */
    def downloadExport(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.DownloadController.downloadExport(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.DownloadController", "downloadExport", Seq(classOf[String]), "GET", """""", _prefix + """profile/downloads/$id<[^/]+>/download""")
    )
  
    /**
     * rows, page and q do not appear in the path pattern, so they come from the query string. The
     * parameter classes list Int, Int, String in the same order as the call.
     */
    def viewMyDownloads(rows:Int, page:Int, q:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.DownloadController.viewMyDownloads(rows, page, q), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.DownloadController", "viewMyDownloads", Seq(classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """profile/downloads""")
    )
  
    /**
     * Shares its exact path with downloadExport and is told apart only by the DELETE verb, so
     * editing one path without the other splits the pair.
     */
    def deleteDownload(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.DownloadController.deleteDownload(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.DownloadController", "deleteDownload", Seq(classOf[String]), "DELETE", """""", _prefix + """profile/downloads/$id<[^/]+>/download""")
    )
  
  }

  /**
   * Generic entity routes in which the first segment, context, selects the resource collection.
   * Because context must match [a-z0-9_]+, upper-case letters or hyphens make a URL fail to match.
   * A record is addressed in one of three ways: by a numeric Long id after a slash, by a UUID
   * after a slash, or by any id wrapped in literal parentheses directly after the context (the
   * Flex forms).
   */
  class ReverseRouteFactory {

    /**
     * A GET on the bare context segment returns a page. top, skip and filter are not in the path,
     * so they arrive as query parameters. create and updateEntity use this same path under POST
     * and PUT.
     */
    def page(context:String, top:Int, skip:Int, filter:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.page(context, top, skip, filter), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "page", Seq(classOf[String], classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>""")
    )
  
    /**
     * The id must be five hyphen-separated hex groups of 8, 4, 4, 4 and 12 characters in either
     * case. For example, substances/0a1b2c3d-0000-4e5f-8a9b-0123456789ab gives context
     * "substances" and that UUID as id. A numeric id does not fit this pattern but does fit the
     * one used by get.
     */
    def getUUID(context:String, id:String, expand:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.getUUID(context, id, expand), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "getUUID", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>""")
    )
  
    /**
     * Only context is bound from the path, followed by the literal /search. q, top, skip and fdim
     * are query parameters.
     */
    def search(context:String, q:String, top:Int, skip:Int, fdim:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.search(context, q, top, skip, fdim), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "search", Seq(classOf[String], classOf[String], classOf[Int], classOf[Int], classOf[Int]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/search""")
    )
  
    /**
     * The path is the prefix alone, so this action answers the API root. The comment string is
     * banner text stored in the HandlerDef and plays no part in matching.
     */
    def listResources(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.listResources(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "listResources", Seq(), "GET", """#################################
# API for entity routing
#################################""", _prefix + """""")
    )
  
    /**
     * The id sits between literal parentheses after the context, and [^)]+ ends it at the first
     * closing parenthesis, so substances(ABC-1) gives id "ABC-1". Here field is a query parameter,
     * unlike in fieldFlex, where it is a path tail.
     */
    def getFlex(context:String, id:String, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.getFlex(context, id, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "getFlex", Seq(classOf[String], classOf[String], classOf[String]), "GET", """#
# Flexible ID version
#""", _prefix + """$context<[a-z0-9_]+>($id<[^)]+>)""")
    )
  
    def approveUUID(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.approveUUID(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "approveUUID", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>/@approve""")
    )
  
    /**
     * Same URL shape as getUUID; the PATCH verb alone separates the two.
     */
    def patchUUID(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.patchUUID(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "patchUUID", Seq(classOf[String], classOf[String]), "PATCH", """""", _prefix + """$context<[a-z0-9_]+>/$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>""")
    )
  
    /**
     * No slash separates id from field, so field captures everything after the UUID, including the
     * leading slash: …/{uuid}/names gives field "/names". The UUID pattern has a fixed length, so
     * the split point cannot shift.
     */
    def updateUUID(context:String, id:String, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.updateUUID(context, id, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "updateUUID", Seq(classOf[String], classOf[String], classOf[String]), "PUT", """""", _prefix + """$context<[a-z0-9_]+>/$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>$field<.+>""")
    )
  
    /**
     * context is the only value taken from the URL; anything else the action needs comes from
     * outside the path.
     */
    def interpretStructure(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.interpretStructure(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "interpretStructure", Seq(classOf[String]), "POST", """""", _prefix + """$context<[a-z0-9_]+>/interpretStructure""")
    )
  
    /**
     * id is matched by [0-9]+ and bound as a Long, so a digit string longer than Long can hold
     * matches the pattern but cannot become the argument.
     */
    def edits(context:String, id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.edits(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "edits", Seq(classOf[String], classOf[Long]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[0-9]+>/@edits""")
    )
  
    /**
     * There is no context segment: the UUID follows the prefix directly. Because .+ spans slashes,
     * field takes the whole rest after the next slash, so {uuid}/names/0 gives field "names/0".
     */
    def _fieldUUID(id:String, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory._fieldUUID(id, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "_fieldUUID", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>/$field<.+>""")
    )
  
    /**
     * Fixed path whoami with no arguments and no dynamic part.
     */
    def profile(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.profile(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "profile", Seq(), "GET", """""", _prefix + """whoami""")
    )
  
    /**
     * The prefix plus a bare UUID with no context segment; expand comes from the query string.
     */
    def _getUUID(id:String, expand:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory._getUUID(id, expand), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "_getUUID", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>""")
    )
  
    /**
     * UUID-after-slash form of the edits routes; edits takes a numeric id and editsFlex a
     * parenthesised one.
     */
    def editsUUID(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.editsUUID(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "editsUUID", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>>/@edits""")
    )
  
    /**
     * field takes everything after the UUID and the following slash, slashes included, so
     * …/{uuid}/names/0/name gives field "names/0/name".
     */
    def fieldUUID(context:String, id:String, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.fieldUUID(context, id, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "fieldUUID", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>/$field<.+>""")
    )
  
    /**
     * GET on context/export. createExport and exportOptions extend this path with further
     * segments.
     */
    def exportFormats(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.exportFormats(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "exportFormats", Seq(classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/export""")
    )
  
    /**
     * UUID form of the hierarchy route; hierarchyFlex covers the parenthesised id.
     */
    def hierarchyUUID(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.hierarchyUUID(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "hierarchyUUID", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>>/@hierarchy""")
    )
  
    /**
     * Takes nine arguments. The Seq of classes must list String, String, String, Double, Int, Int,
     * Int, String, String in the same positional order as the call, because the HandlerDef
     * describes the signature by position. Only context comes from the path.
     */
    def sequenceSearch(context:String, q:String, playframework_escape_type:String, cutoff:Double, top:Int, skip:Int, fdim:Int, field:String, seqType:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.sequenceSearch(context, q, playframework_escape_type, cutoff, top, skip, fdim, field, seqType), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "sequenceSearch", Seq(classOf[String], classOf[String], classOf[String], classOf[Double], classOf[Int], classOf[Int], classOf[Int], classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/sequenceSearch""")
    )
  
    def profileResetKey(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.profileResetKey(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "profileResetKey", Seq(), "GET", """""", _prefix + """profile/@keygen""")
    )
  
    /**
     * Uses the parenthesised layout of the Flex routes but narrows id to a UUID, so
     * substances(ABC-1) does not match here yet does match deleteFlex. The comment string is route
     * text only.
     */
    def deleteUUID(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.deleteUUID(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "deleteUUID", Seq(classOf[String], classOf[String]), "DELETE", """#
# UUID version if available
#""", _prefix + """$context<[a-z0-9_]+>($id<[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}>)""")
    )
  
    def editsFlex(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.editsFlex(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "editsFlex", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>($id<[^)]+>)/@edits""")
    )
  
    def hierarchyFlex(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.hierarchyFlex(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "hierarchyFlex", Seq(classOf[String], classOf[String]), "GET", """GSRS-791 only on""", _prefix + """$context<[a-z0-9_]+>($id<[^)]+>)/@hierarchy""")
    )
  
    /**
     * POST on the bare context path, which page answers under GET.
     */
    def create(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.create(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "create", Seq(classOf[String]), "POST", """""", _prefix + """$context<[a-z0-9_]+>""")
    )
  
    /**
     * POST counterpart of sequenceSearch on the same path. Only context is bound here, while the
     * GET form takes its settings as query parameters.
     */
    def sequenceSearchPost(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.sequenceSearchPost(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "sequenceSearchPost", Seq(classOf[String]), "POST", """""", _prefix + """$context<[a-z0-9_]+>/sequenceSearch""")
    )
  
    /**
     * POST counterpart of structureSearch on the same path, binding only context.
     */
    def structureSearchPost(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.structureSearchPost(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "structureSearchPost", Seq(classOf[String]), "POST", """""", _prefix + """$context<[a-z0-9_]+>/structureSearch""")
    )
  
    /**
     * The broadest delete pattern: any id without a closing parenthesis, so substances(my id)
     * gives "my id". Every URL deleteUUID matches also fits this pattern.
     */
    def deleteFlex(context:String, id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.deleteFlex(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "deleteFlex", Seq(classOf[String], classOf[String]), "DELETE", """""", _prefix + """$context<[a-z0-9_]+>($id<[^)]+>)""")
    )
  
    def count(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.count(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "count", Seq(classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/@count""")
    )
  
    /**
     * Numeric id with a field tail that spans slashes: substances/42/names/0 gives id 42 and field
     * "names/0". The URL shape is the same as field, which uses GET.
     */
    def update(context:String, id:Long, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.update(context, id, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "update", Seq(classOf[String], classOf[Long], classOf[String]), "PUT", """""", _prefix + """$context<[a-z0-9_]+>/$id<[0-9]+>/$field<.+>""")
    )
  
    /**
     * id must be digits only and is bound as a Long; expand is a query parameter.
     */
    def get(context:String, id:Long, expand:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.get(context, id, expand), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "get", Seq(classOf[String], classOf[Long], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[0-9]+>""")
    )
  
    /**
     * Bound to OPTIONS with the pattern .*, which also matches the empty string. Every URL under
     * the prefix, including the prefix itself, therefore reaches this action, with path set to the
     * remainder.
     */
    def checkPreFlight(path:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.checkPreFlight(path), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "checkPreFlight", Seq(classOf[String]), "OPTIONS", """""", _prefix + """$path<.*>""")
    )
  
    def doc(context:String, id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.doc(context, id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "doc", Seq(classOf[String], classOf[Long]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[0-9]+>/@doc""")
    )
  
    /**
     * Parenthesised id, then a slash, then a field tail: substances(ABC-1)/names gives id "ABC-1"
     * and field "names".
     */
    def fieldFlex(context:String, id:String, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.fieldFlex(context, id, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "fieldFlex", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>($id<[^)]+>)/$field<.+>""")
    )
  
    /**
     * PUT on the bare context; no record id appears in the path.
     */
    def updateEntity(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.updateEntity(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "updateEntity", Seq(classOf[String]), "PUT", """""", _prefix + """$context<[a-z0-9_]+>""")
    )
  
    /**
     * POST with the literal ocrStructure suffix; only context is bound from the URL.
     */
    def ocrStructure(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.ocrStructure(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "ocrStructure", Seq(classOf[String]), "POST", """""", _prefix + """$context<[a-z0-9_]+>/ocrStructure""")
    )
  
    /**
     * Six arguments, of which only context is in the path; the parameter classes must follow the
     * call order String, String, String, Int, Int, String.
     */
    def searchFacets(context:String, q:String, field:String, fdim:Int, fskip:Int, ffilter:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.searchFacets(context, q, field, fdim, fskip, ffilter), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "searchFacets", Seq(classOf[String], classOf[String], classOf[String], classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/search/@facets""")
    )
  
    /**
     * context and field sit side by side with no literal between them, so the regexes decide the
     * split. context takes the letters, digits and underscores, and field takes what follows, so
     * substances/names gives context "substances" and field "/names".
     */
    def stream(context:String, field:String, top:Int, skip:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.stream(context, field, top, skip), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "stream", Seq(classOf[String], classOf[String], classOf[Int], classOf[Int]), "GET", """""", _prefix + """$context<[a-z0-9_]+>$field<.+>""")
    )
  
    /**
     * Eight arguments, the same as sequenceSearch without seqType; the class list must keep that
     * positional order.
     */
    def structureSearch(context:String, q:String, playframework_escape_type:String, cutoff:Double, top:Int, skip:Int, fdim:Int, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.structureSearch(context, q, playframework_escape_type, cutoff, top, skip, fdim, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "structureSearch", Seq(classOf[String], classOf[String], classOf[String], classOf[Double], classOf[Int], classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/structureSearch""")
    )
  
    /**
     * Two further single segments follow export: substances/export/e1/json gives etagId "e1" and
     * format "json". publicOnly is a Boolean from the query string.
     */
    def createExport(context:String, etagId:String, format:String, publicOnly:Boolean): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.createExport(context, etagId, format, publicOnly), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "createExport", Seq(classOf[String], classOf[String], classOf[String], classOf[Boolean]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/export/$etagId<[^/]+>/$format<[^/]+>""")
    )
  
    def validate(context:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.validate(context), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "validate", Seq(classOf[String]), "POST", """""", _prefix + """$context<[a-z0-9_]+>/@validate""")
    )
  
    /**
     * Numeric-id counterpart of fieldUUID and fieldFlex; field after the id spans slashes.
     */
    def field(context:String, id:Long, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.field(context, id, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "field", Seq(classOf[String], classOf[Long], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/$id<[0-9]+>/$field<.+>""")
    )
  
    /**
     * One segment after export; adding a second segment turns the URL into the createExport shape.
     */
    def exportOptions(context:String, etagId:String, publicOnly:Boolean): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.exportOptions(context, etagId, publicOnly), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "exportOptions", Seq(classOf[String], classOf[String], classOf[Boolean]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/export/$etagId<[^/]+>""")
    )
  
    def facets(context:String, top:Int, skip:Int, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.RouteFactory.facets(context, top, skip, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.RouteFactory", "facets", Seq(classOf[String], classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """$context<[a-z0-9_]+>/@facets""")
    )
  
  }

  /**
   * A single build-information action, reached at buildInfo.
   */
  class ReverseApiBuildInfo {

    /**
     * GET with no arguments and a fixed path.
     */
    def info(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.ApiBuildInfo.info(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.ApiBuildInfo", "info", Seq(), "GET", """""", _prefix + """buildInfo""")
    )
  
  }

  /**
   * User-management routes. A user is addressed by a numeric id in two layouts, users(17) and
   * users/17, or by username as a single segment after users/.
   */
  class ReverseUserController {

    def getUsersSummary(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.getUsersSummary(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "getUsersSummary", Seq(), "GET", """""", _prefix + """users""")
    )
  
    /**
     * Despite its parameter name, username is a Long taken from digits inside literal parentheses,
     * so users(17) gives 17.
     */
    def updateUserById(username:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.updateUserById(username), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "updateUserById", Seq(classOf[Long]), "PUT", """""", _prefix + """users($username<[0-9]+>)""")
    )
  
    /**
     * POST on users/ with a trailing slash, whereas the bare users path goes to getUsersSummary
     * under GET.
     */
    def createNewUser(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.createNewUser(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "createNewUser", Seq(), "POST", """""", _prefix + """users/""")
    )
  
    /**
     * username is any single segment, so a numeric one such as users/17 also lands here under GET,
     * with username "17".
     */
    def getUserByUsername(username:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.getUserByUsername(username), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "getUserByUsername", Seq(classOf[String]), "GET", """""", _prefix + """users/$username<[^/]+>""")
    )
  
    /**
     * Parenthesised numeric form: users(17) gives id 17.
     */
    def getUserById(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.getUserById(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "getUserById", Seq(classOf[Long]), "GET", """""", _prefix + """users($id<[0-9]+>)""")
    )
  
    /**
     * PUT counterpart of getUserByUsername on the same path.
     */
    def updateUserByUsername(username:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.updateUserByUsername(username), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "updateUserByUsername", Seq(classOf[String]), "PUT", """""", _prefix + """users/$username<[^/]+>""")
    )
  
    def getAllGroupNames(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.getAllGroupNames(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "getAllGroupNames", Seq(), "GET", """""", _prefix + """admin/groups/@names""")
    )
  
    /**
     * users/17 under DELETE fits both this pattern and deactivateById's digits-only pattern, so
     * the router's matching order, not this code, decides which action receives it.
     */
    def deactivateByUsername(username:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.deactivateByUsername(username), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "deactivateByUsername", Seq(classOf[String]), "DELETE", """""", _prefix + """users/$username<[^/]+>""")
    )
  
    /**
     * Digits-only id before /password. A URL like users/17/password also fits
     * changePasswordByUsername's segment pattern.
     */
    def changePasswordById(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.changePasswordById(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "changePasswordById", Seq(classOf[Long]), "POST", """""", _prefix + """users/$id<[0-9]+>/password""")
    )
  
    /**
     * DELETE on users followed by a digits-only segment, bound as a Long.
     */
    def deactivateById(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.deactivateById(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "deactivateById", Seq(classOf[Long]), "DELETE", """""", _prefix + """users/$id<[0-9]+>""")
    )
  
    /**
     * Any single segment before /password is taken as the username.
     */
    def changePasswordByUsername(username:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.changePasswordByUsername(username), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "changePasswordByUsername", Seq(classOf[String]), "POST", """""", _prefix + """users/$username<[^/]+>/password""")
    )
  
    /**
     * Takes no path values; profile/password names no user.
     */
    def changeMyPassword(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.UserController.changeMyPassword(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.UserController", "changeMyPassword", Seq(), "POST", """""", _prefix + """profile/password""")
    )
  
  }

  /**
   * Log and file listing and download routes under admin; both download routes take a path tail.
   */
  class ReverseLogController {

    /**
     * GET admin/logs, taking no arguments.
     */
    def getLogFileListAsJsonNode(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.LogController.getLogFileListAsJsonNode(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.LogController", "getLogFileListAsJsonNode", Seq(), "GET", """""", _prefix + """admin/logs""")
    )
  
    /**
     * path uses .+, so it spans slashes: admin/logs/archive/app.log gives path "archive/app.log".
     * At least one character is required after the slash.
     */
    def downloadLogFile(path:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.LogController.downloadLogFile(path), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.LogController", "downloadLogFile", Seq(classOf[String]), "GET", """""", _prefix + """admin/logs/$path<.+>""")
    )
  
    /**
     * GET admin/files, taking no arguments.
     */
    def getAllFilesListAsJsonNode(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.LogController.getAllFilesListAsJsonNode(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.LogController", "getAllFilesListAsJsonNode", Seq(), "GET", """""", _prefix + """admin/files""")
    )
  
    /**
     * Same tail rule as downloadLogFile, under admin/files instead.
     */
    def downloadFile(path:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.LogController.downloadFile(path), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.LogController", "downloadFile", Seq(classOf[String]), "GET", """""", _prefix + """admin/files/$path<.+>""")
    )
  
  }

  /**
   * Health routes: the bare health path and health/info.
   */
  class ReverseHealthController {

    /**
     * GET health/info, taking no arguments.
     */
    def info(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.HealthController.info(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.HealthController", "info", Seq(), "GET", """""", _prefix + """health/info""")
    )
  
    /**
     * Answers the bare health path. The comment string is banner text only and does not affect
     * matching.
     */
    def isUp(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      ix.core.controllers.v1.HealthController.isUp(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.v1.HealthController", "isUp", Seq(), "GET", """#################################
# Testing..
#################################""", _prefix + """health""")
    )
  
  }


}
