package ix.core.controllers

import play.api.mvc.{Action, Results}

/** The answer of an action whose issue has not landed yet: 501 naming the action and its arguments. */
object Todo {
  def apply(action: String, args: Any*) = Action(Results.NotImplemented(action + args.mkString("(", ", ", ")")))
}
