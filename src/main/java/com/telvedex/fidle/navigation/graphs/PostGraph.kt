/*
 * Builds a nested navigation graph, entered at "postDefault", for post statistics, boosting, post
 * activity, post creation, story preview and a camera step. Each screen gets its route arguments
 * plus callbacks that drive the NavController. Larger values move between destinations through
 * Transformer: one side puts a value under a key, and the destination pulls it later. The camera
 * destination starts an external activity and hands its result either to the story preview or to
 * the create screen, removing itself from the back stack.
 */
package com.telvedex.fidle.navigation.graphs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telvedex.fidle.BuildConfig
import com.telvedex.fidle.navigation.NavViewModel
import com.telvedex.fidle.navigation.routs.PostRouts
import com.telvedex.fidle.screens.post.NewPostFlow
import com.telvedex.fidle.screens.promoteScreen.PostActivity
import com.telvedex.fidle.screens.promoteScreen.PostStats
import com.telvedex.fidle.screens.promoteScreen.PromoteScaffold
import com.telvedex.fidle.screens.stories.PostStoryPreview
import com.telvedex.fidle.utils.Settings
import com.telvedex.fidle.utils.Transformer

fun NavGraphBuilder.postGraph(
	navController: NavController,
	appSettings: Settings,
	navViewModel: NavViewModel
) {

	navigation(route = "postDefault", startDestination = "Post Stat/{postId}") {
		composable(route = "Post Stat/{postId}") {
			// Nothing in this graph puts "screen", so whoever navigates here must first put an Int
			// under that key.
			val screen = Transformer.pull("screen") as Int
			val postId = it.arguments?.getString("postId") as String
			PostStats(
				screen = screen,
				postId = postId,
				onBoostPost = { id -> navController.navigate(PostRouts.SHOW_BOOST_POST(id)) },
				onBack = { navController.navigateUp() }
			)
		}

		composable(route = "Boost Post/{postId}") {
			val postId = it.arguments?.getString("postId") as String
			PromoteScaffold(
				postId = postId,
				onBack = { navController.navigateUp() }
			)
		}

		composable(route = "PostActivity") {
			PostActivity(
				onProfileClick = { navController.navigate("myProfile") { popUpTo("home") } },
				onBack = { navController.navigateUp() },
				onBoost = { postId -> navController.navigate(PostRouts.SHOW_BOOST_POST(postId)) },
				onView = { postId -> navController.navigate(PostRouts.SHOW_POST_STAT(postId)) })
		}

		composable(route = "Create Fidle/{type}") {
			val type = it.arguments?.getString("type") ?: " "
			val postData: String
			// A missing type argument becomes a single space, and postData is reset to a space so
			// the pull below still returns a String. When arriving from the camera with type
			// "image" or "video", the data stored there is kept.
			if (type == " ") {
				Transformer.put("postData", " ")
			}
			postData = Transformer.pull("postData") as String
			NewPostFlow(
				dataStore = appSettings,
				data = postData,
				type = it.arguments?.getString("type") as String,
				onOpenCamera = { navController.navigate(PostRouts.OPEN_CAMERA("single")) },
				onBack = { navController.navigateUp() }
			) { navController.navigate("home") { popUpTo("home") } }
		}
		composable(route = "Story Preview}") {
			// The camera step resets "post_list" to an empty list before launching, so this screen
			// sees that list or whatever was stored under the key afterwards.
			val postData: List<Uri> = Transformer.pull("post_list") as List<Uri>
			PostStoryPreview(
				back = { navController.navigateUp() },
				toProfile = { navController.navigate("home") { popUpTo("home") } },
				postData, settings = appSettings,
			)
		}
		composable(route = "camera/{trigger}") {
			val trigger = it.arguments?.getString("trigger") ?: " "
			val launcher = rememberLauncherForActivityResult(
				ActivityResultContracts.StartActivityForResult()
			) { result ->
				if (result.resultCode == Activity.RESULT_OK) {
					// The result's "post_list" extra is read as a String. For "single", any text
					// containing "video" opens the create screen as "video" and anything else as
					// "image". Popping camera/{trigger} inclusively means going back from the next
					// screen skips the camera step.
					val data = result.data?.extras?.get("post_list") as String
					if (trigger == "multiple") {
						navController.navigate("Story Preview}") {
							popUpTo("camera/{trigger}") {
								inclusive = true
							}
						}
					} else if (trigger == "single") {
						val type = if (!data.contains("video")) {
							"image"
						} else {
							"video"
						}
						Transformer.put("postData", data)
						navController.navigate(PostRouts.OPEN_CREATE_FIDLE(type)) {
							popUpTo("camera/{trigger}") {
								inclusive = true
							}
						}
					}
				} else {
					// Any result other than RESULT_OK simply returns to the previous screen.
					navController.navigateUp()
				}
			}
			// Keyed on Unit, this runs once when the destination enters composition, not on every
			// recomposition. It forwards trigger as an intent extra.
			LaunchedEffect(key1 = Unit) {
				Transformer.put("post_list", emptyList<Uri>())
				val intent = Intent("com.telvedex.fidle.activities.GalleryActivity").setPackage(BuildConfig.APPLICATION_ID)
				intent.putExtra("trigger", trigger)
				launcher.launch(intent)
			}
		}
	}
}
