package ix.core.controllers.v1

import play.api.libs.json.Json
import play.api.mvc.{Action, Controller}

/** The version and build time that Maven writes into buildinfo.properties at build time. */
object ApiBuildInfo extends Controller {
  private lazy val props = { val p = new java.util.Properties; p.load(getClass.getResourceAsStream("/buildinfo.properties")); p }

  def info() = Action(Ok(Json.obj("version" -> props.getProperty("version"), "buildTime" -> props.getProperty("buildTime"))))
}
