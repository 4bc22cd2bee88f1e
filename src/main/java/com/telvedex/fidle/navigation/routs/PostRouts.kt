/*
 * Post-related route strings; four patterns with one braced segment each are paired with lambdas
 * that build concrete routes.
 */
package com.telvedex.fidle.navigation.routs

object PostRouts {
    const val DEFAULT = "postDefault"
    const val CAMERA = "camera/{trigger}"
    const val STORY_PREVIEW = "Story Preview}"
    const val CREATE_FIDLE = "Create Fidle/{type}"
    const val POST_ACTIVITY = "PostActivity"
    const val POST_STAT = "Post Stat/{postId}"
    const val BOOST_POST = "Boost Post/{postId}"
    /**
     * trigger "abc" yields "camera/abc", which matches CAMERA.
     */
    val OPEN_CAMERA = {trigger: String->
        "camera/$trigger"
    }
    val OPEN_CREATE_FIDLE = {type: String->
        "Create Fidle/$type"
    }
    val SHOW_POST_STAT = {postId: String->
        "Post Stat/$postId"
    }
    /**
     * postId "42" yields "Boost Post/42".
     */
    val SHOW_BOOST_POST = {postId: String->
        "Boost Post/$postId"
    }
}
