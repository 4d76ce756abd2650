/*
 * Builds Play handler references for the two EditFactory lookup actions under the v1 API prefix,
 * each pairing the action call with a HandlerDef that holds its name, String parameter types, GET
 * verb and path pattern.
 */
package ix.core.controllers.ref

import play.core.Router.HandlerDef

                                                     
class ReverseEditFactory {
                          

/**
 * $field<.+> may span slashes, so edits/abc/a/b yields field a/b.
 */
def field(uuid:String, field:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.EditFactory.field(uuid, field), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.EditFactory", "field", Seq(classOf[String], classOf[String]), "GET", """""", ix.core.api.v1.Routes.prefix + """edits/$uuid<[^/]+>/$field<.+>"""))
                      

def get(uuid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  ix.core.controllers.EditFactory.get(uuid), HandlerDef(this.getClass.getClassLoader, "", "ix.core.controllers.EditFactory", "get", Seq(classOf[String]), "GET", """""", ix.core.api.v1.Routes.prefix + """edits/$uuid<[^/]+>"""))
                      

}
