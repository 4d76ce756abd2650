/*
 * Two status actions: isUp answers {"status":"UP"} with no checks, and info reports JVM uptime in
 * milliseconds, processor count, heap sizes in bytes and the Java version.
 */
package ix.core.controllers.v1

import java.lang.management.ManagementFactory
import play.api.libs.json.Json
import play.api.mvc.{Action, Controller}

object HealthController extends Controller {
  def isUp() = Action(Ok(Json.obj("status" -> "UP")))

  def info() = Action {
    val rt = Runtime.getRuntime
    Ok(Json.obj(
      "uptime" -> ManagementFactory.getRuntimeMXBean.getUptime,
      "processors" -> rt.availableProcessors,
      "memory" -> Json.obj("total" -> rt.totalMemory, "free" -> rt.freeMemory, "max" -> rt.maxMemory),
      "javaVersion" -> System.getProperty("java.version")))
  }
}
