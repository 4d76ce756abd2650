/*
 * Builds Play handler references for test controllers so tests can reach an action without HTTP
 * routing. Each method pairs a direct call to the matching controller method with a HandlerDef.
 * The HandlerDef records the controller, method name, parameter classes, HTTP verb and a path
 * appended to the imported router prefix.
 */
import ix.core.test.Routes.{prefix => _prefix}
import play.core.Router.HandlerDef
import play.core.Router.HandlerInvokerFactory._

package ix.core.controllers.test.ref {

  class ReversePublications {

    /**
     * The $id<[^/]+> pattern binds id to one path segment of non-slash characters, as in
     * eutils/123/related.
     */
    def relatedByPMID(id:Long): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      _root_.ix.core.controllers.test.Publications.relatedByPMID(id), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.test.Publications", "relatedByPMID", Seq(classOf[Long]), "GET", """""", _prefix + """eutils/$id<[^/]+>/related""")
    )
  
    /**
     * This shares the publications path with index, so only the verb, POST here, tells the two
     * apart.
     */
    def fetch(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      _root_.ix.core.controllers.test.Publications.fetch(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.test.Publications", "fetch", Seq(), "POST", """""", _prefix + """publications""")
    )
  
    def index(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      _root_.ix.core.controllers.test.Publications.index(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.test.Publications", "index", Seq(), "GET", """""", _prefix + """publications""")
    )
  
  }

  class ReversePredicates {

    /**
     * The size argument is in the parameter class list but not in the path pattern.
     */
    def index(size:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      _root_.ix.core.controllers.test.Predicates.index(size), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.test.Predicates", "index", Seq(classOf[Int]), "GET", """""", _prefix + """predicates""")
    )
  
    /**
     * The parameter classes follow argument order: Int, Int, String.
     */
    def xrefs(top:Int, skip:Int, filter:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      _root_.ix.core.controllers.test.Predicates.xrefs(top, skip, filter), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.test.Predicates", "xrefs", Seq(classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """xrefs""")
    )
  
  }

  class ReverseStructures {

    /**
     * As with fetch, POST separates this from the GET index on the same structures path.
     */
    def load(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      _root_.ix.core.controllers.test.Structures.load(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.test.Structures", "load", Seq(), "POST", """""", _prefix + """structures""")
    )
  
    def index(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      _root_.ix.core.controllers.test.Structures.index(), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.test.Structures", "index", Seq(), "GET", """""", _prefix + """structures""")
    )
  
  }


}
