/*
 * Maps the API's verbs and paths onto controller actions, binding path parameters, and query
 * parameters with their defaults, for each call. RoutesTable tries only the rows of the request's
 * verb, in this order, and takes the first that matches. So every literal path such as users,
 * search or health must stay above the $context rows, whose [a-z0-9_]+ would otherwise take it:
 * GET /api/v1/search would become a page of a context named search.
 */
package ix.core.api.v1

import ix.core.controllers.{EditFactory => E}
import ix.core.controllers.search.{SearchFactory => S}
import ix.core.controllers.v1._
import ix.core.controllers.v1.{RouteFactory => F}

/** The API's routes, mounted at /api/v1: literal paths first, then the $context routes. */
object Routes extends ix.core.api.RoutesTable("api/v1") {
  /**
   * Context names are lowercase letters, digits and underscores only, so /api/v1/Things matches no
   * row that starts with ctx. Where something follows ctx without a slash, the greedy class stops
   * at the first other character: the stream row reads /api/v1/things/a as context things and
   * field /a.
   */
  private val ctx = "$context<[a-z0-9_]+>"
  /**
   * Built from Store.Uuid so that routing and Store.flex agree on what a uuid looks like; the
   * constraint holds no '>', which matters because RoutesTable ends each $name<...> constraint at
   * its first '>'.
   */
  private val uuid = "$id<" + ix.core.controllers.Store.Uuid + ">"
  /**
   * Wraps a kept result key in a literal status( and ); the keys Store.keep makes are 16 lowercase
   * hex digits, which this shape accepts, so status(0a1b2c3d4e5f6789) binds key 0a1b2c3d4e5f6789.
   */
  private val key = "status($key<[^/]+[/]*[a-z0-9_]+>)"

  /**
   * A lazy val, first read when documentation or routing needs it; rows that bind nothing ignore
   * the RouteParams, and call hands the bound Params to the action, or answers Play's bad request
   * when one fails to bind.
   */
  lazy val table = Seq(
    R("GET", "health/info")(_ => HealthController.info),
    R("GET", "health")(_ => HealthController.isUp),
    R("GET", "buildInfo")(_ => ApiBuildInfo.info),
    R("GET", "users")(_ => UserController.getUsersSummary),
    R("PUT", "users($username<[0-9]+>)") { implicit p => call(path[Long]("username"))(UserController.updateUserById) },
    R("POST", "users/")(_ => UserController.createNewUser),
    R("GET", "users($id<[0-9]+>)") { implicit p => call(path[Long]("id"))(UserController.getUserById) },
    R("POST", "users/$id<[0-9]+>/password") { implicit p => call(path[Long]("id"))(UserController.changePasswordById) },
    R("DELETE", "users/$id<[0-9]+>") { implicit p => call(path[Long]("id"))(UserController.deactivateById) },
    R("GET", "users/$username<[^/]+>") { implicit p => call(path[String]("username"))(UserController.getUserByUsername) },
    R("PUT", "users/$username<[^/]+>") { implicit p => call(path[String]("username"))(UserController.updateUserByUsername) },
    R("DELETE", "users/$username<[^/]+>") { implicit p => call(path[String]("username"))(UserController.deactivateByUsername) },
    R("POST", "users/$username<[^/]+>/password") { implicit p => call(path[String]("username"))(UserController.changePasswordByUsername) },
    R("GET", "admin/groups/@names")(_ => UserController.getAllGroupNames),
    R("GET", "admin/logs")(_ => LogController.getLogFileListAsJsonNode),
    R("GET", "admin/logs/$path<.+>") { implicit p => call(path[String]("path"))(LogController.downloadLogFile) },
    R("GET", "admin/files")(_ => LogController.getAllFilesListAsJsonNode),
    R("GET", "admin/files/$path<.+>") { implicit p => call(path[String]("path"))(LogController.downloadFile) },
    R("GET", "admin/load/$id<[^/]+>") { implicit p => call(path[String]("id"))(LoadController.monitor) },
    R("POST", "admin/load")(_ => LoadController.loadJsonViaAPI),
    R("GET", "profile/downloads") { implicit p => call(query("rows", 16), query("page", 1), query[String]("q", null))(DownloadController.viewMyDownloads) },
    R("GET", "profile/downloads/$id<[^/]+>") { implicit p => call(path[String]("id"))(DownloadController.getDownloadRecordAsJson) },
    R("GET", "profile/downloads/$id<[^/]+>/download") { implicit p => call(path[String]("id"))(DownloadController.downloadExport) },
    R("DELETE", "profile/downloads/$id<[^/]+>/download") { implicit p => call(path[String]("id"))(DownloadController.deleteDownload) },
    R("GET", "profile/@keygen")(_ => F.profileResetKey),
    R("POST", "profile/password")(_ => UserController.changeMyPassword),
    R("GET", "whoami")(_ => F.profile),
    R("GET", "search") { implicit p => call(query[String]("q", null), query("top", 10), query("skip", 0), query("fdim", 10))(S.searchREST) },
    R("GET", "suggest") { implicit p => call(required[String]("q"), query("max", 10))(S.suggest) },
    R("GET", "suggest/@fields")(_ => S.suggestFields),
    R("GET", "suggest/$field<[^/]+>") { implicit p => call(path[String]("field"), required[String]("q"), query("max", 10))(S.suggestField) },
    R("GET", key + "/results/@facets") { implicit p => call(path[String]("key"), required[String]("field"))(S.getSearchResultContextFacets) },
    R("GET", key + "/results$field<.+>") { implicit p =>
      // With no slash after results, field keeps the leading one: status(k)/results/names/0 gives
      // field /names/0, which Store.at reads as key names, then index 0. A bare status(k)/results
      // leaves no character for .+, and the @facets row above must stay first or its path would
      // land here with field /@facets.
      call(path[String]("key"), query("top", 10), query("skip", 0), query("fdim", 10), path[String]("field"))(S.getSearchResultContextResults)
    },
    R("GET", key) { implicit p => call(path[String]("key"), query("top", 10), query("skip", 0), query("fdim", 10), query("field", ""))(S.getSearchResultContext) },
    R("GET", "edits/$uuid<[^/]+>/$field<.+>") { implicit p => call(path[String]("uuid"), path[String]("field"))(E.field) },
    R("GET", "edits/$uuid<[^/]+>") { implicit p => call(path[String]("uuid"))(E.get) },
    R("GET", "")(_ => F.listResources),
    R("GET", ctx) { implicit p => call(path[String]("context"), query("top", 10), query("skip", 0), query[String]("filter", null))(F.page) },
    R("POST", ctx) { implicit p => call(path[String]("context"))(F.create) },
    R("PUT", ctx) { implicit p => call(path[String]("context"))(F.updateEntity) },
    R("GET", ctx + "/@count") { implicit p => call(path[String]("context"))(F.count) },
    R("GET", ctx + "/@facets") { implicit p => call(path[String]("context"), query("top", 10), query("skip", 0), query[String]("field", null))(F.facets) },
    R("POST", ctx + "/@validate") { implicit p => call(path[String]("context"))(F.validate) },
    R("GET", ctx + "/export") { implicit p => call(path[String]("context"))(F.exportFormats) },
    R("GET", ctx + "/export/$etagId<[^/]+>") { implicit p => call(path[String]("context"), path[String]("etagId"), query("publicOnly", true))(F.exportOptions) },
    R("GET", ctx + "/export/$etagId<[^/]+>/$format<[^/]+>") { implicit p =>
      // publicOnly is true unless the query string says otherwise; the default's type picks the
      // binder, here Boolean, so a value such as publicOnly=yes fails to bind and never reaches
      // the action.
      call(path[String]("context"), path[String]("etagId"), path[String]("format"), query("publicOnly", true))(F.createExport)
    },
    R("GET", ctx + "/search/@facets") { implicit p =>
      // Where the default is null, the type parameter has to be given, as in query[String]("q",
      // null), since null alone would infer Null, which has no QueryStringBindable; such a
      // parameter arrives as null when absent.
      call(path[String]("context"), query[String]("q", null), query[String]("field", null), query("fdim", 10), query("fskip", 0), query("ffilter", ""))(F.searchFacets)
    },
    R("GET", ctx + "/search") { implicit p => call(path[String]("context"), query[String]("q", null), query("top", 10), query("skip", 0), query("fdim", 10))(F.search) },
    R("GET", ctx + "/sequenceSearch") { implicit p =>
      // Each default's literal picks its binder: cutoff 0.9 binds as Double; top, skip and fdim as
      // Int; type, field and seqType as String, with GLOBAL and Protein used when absent.
      call(path[String]("context"), query[String]("q", null), query("type", "GLOBAL"), query("cutoff", 0.9), query("top", 10), query("skip", 0), query("fdim", 10),
        query("field", ""), query("seqType", "Protein"))(F.sequenceSearch)
    },
    R("POST", ctx + "/sequenceSearch") { implicit p => call(path[String]("context"))(F.sequenceSearchPost) },
    R("GET", ctx + "/structureSearch") { implicit p =>
      // The default type, substructure, is one of the three kinds Chem.matcher knows, beside
      // similarity and exact; cutoff again binds as Double.
      call(path[String]("context"), query[String]("q", null), query("type", "substructure"), query("cutoff", 0.9), query("top", 10), query("skip", 0), query("fdim", 10),
        query("field", ""))(F.structureSearch)
    },
    R("POST", ctx + "/structureSearch") { implicit p => call(path[String]("context"))(F.structureSearchPost) },
    R("POST", ctx + "/interpretStructure") { implicit p => call(path[String]("context"))(F.interpretStructure) },
    R("POST", ctx + "/ocrStructure") { implicit p => call(path[String]("context"))(F.ocrStructure) },
    R("GET", ctx + "/$id<[0-9]+>/@edits") { implicit p => call(path[String]("context"), path[Long]("id"))(F.edits) },
    R("GET", ctx + "/$id<[0-9]+>/@doc") { implicit p => call(path[String]("context"), path[Long]("id"))(F.doc) },
    R("GET", ctx + "/$id<[0-9]+>") { implicit p => call(path[String]("context"), path[Long]("id"), query[String]("expand", null))(F.get) },
    R("GET", ctx + "/$id<[0-9]+>/$field<.+>") { implicit p => call(path[String]("context"), path[Long]("id"), path[String]("field"))(F.field) },
    R("PUT", ctx + "/$id<[0-9]+>/$field<.+>") { implicit p => call(path[String]("context"), path[Long]("id"), path[String]("field"))(F.update) },
    R("GET", ctx + "/" + uuid + "/@approve") { implicit p => call(path[String]("context"), path[String]("id"))(F.approveUUID) },
    R("GET", ctx + "/" + uuid + ">/@edits") { implicit p => call(path[String]("context"), path[String]("id"))(F.editsUUID) },
    R("GET", ctx + "/" + uuid + ">/@hierarchy") { implicit p => call(path[String]("context"), path[String]("id"))(F.hierarchyUUID) },
    R("GET", ctx + "/" + uuid) { implicit p => call(path[String]("context"), path[String]("id"), query[String]("expand", null))(F.getUUID) },
    R("GET", ctx + "/" + uuid + "/$field<.+>") { implicit p => call(path[String]("context"), path[String]("id"), path[String]("field"))(F.fieldUUID) },
    R("PATCH", ctx + "/" + uuid) { implicit p => call(path[String]("context"), path[String]("id"))(F.patchUUID) },
    R("PUT", ctx + "/" + uuid + "$field<.+>") { implicit p => call(path[String]("context"), path[String]("id"), path[String]("field"))(F.updateUUID) },
    R("DELETE", ctx + "(" + uuid + ")") { implicit p => call(path[String]("context"), path[String]("id"))(F.deleteUUID) },
    R("DELETE", ctx + "($id<[^)]+>)") { implicit p => call(path[String]("context"), path[String]("id"))(F.deleteFlex) },
    R("GET", ctx + "($id<[^)]+>)/@edits") { implicit p => call(path[String]("context"), path[String]("id"))(F.editsFlex) },
    R("GET", ctx + "($id<[^)]+>)/@hierarchy") { implicit p => call(path[String]("context"), path[String]("id"))(F.hierarchyFlex) },
    R("GET", ctx + "($id<[^)]+>)") { implicit p => call(path[String]("context"), path[String]("id"), query[String]("field", null))(F.getFlex) },
    R("GET", ctx + "($id<[^)]+>)/$field<.+>") { implicit p => call(path[String]("context"), path[String]("id"), path[String]("field"))(F.fieldFlex) },
    R("GET", uuid) { implicit p => call(path[String]("id"), query[String]("expand", null))(F._getUUID) },
    R("GET", uuid + "/$field<.+>") { implicit p => call(path[String]("id"), path[String]("field"))(F._fieldUUID) },
    R("GET", ctx + "$field<.+>") { implicit p => call(path[String]("context"), path[String]("field"), query("top", 10), query("skip", 0))(F.stream) },
    R("OPTIONS", "$path<.*>") { implicit p => call(path[String]("path"))(F.checkPreFlight) }
  )
}
