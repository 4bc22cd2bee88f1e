/*
 * Routes the stories screens navigate to. STORY_CREATE opens the camera and gallery picker for
 * several media ("camera/multiple", PostRouts.OPEN_CAMERA("multiple")), whose result goes on to
 * the story preview, the same route the story row's create button and PostAndNavigate use.
 */
package com.telvedex.fidle.screens.stories

object Routes {
    const val STORY_CREATE = "camera/multiple"
}
