/*
 * Builds every generated binding the way its screen, adapter or the binding mapper would, collects
 * each layout's problems as text, and asserts that list is empty. Two checks run on each inflated
 * binding: unboundViews finds view fields left null by reflection, and tallBars measures the root
 * and flags title bars taller than the bar height. An exception while inflating is caught and
 * recorded as that layout's failure, so one broken layout doesn't hide the others.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.all

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Wrapped in AppTheme so that layouts referring to theme attributes can resolve them while
     * inflating.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * Gives inflated layouts a parent for their layout params without attaching them to it.
     */
    private val parent = FrameLayout(inflater.context)

    /**
     * Inflates a list-item layout against the parent, unattached, ready for the item's binding
     * class to bind.
     */
    private fun item(layout: Int) = inflater.inflate(layout, parent, false)

    /**
     * Every binding, inflated as its screen, adapter or the binding mapper does: a layout that lacks
     * a view the binding holds, its tags, or a view of the class the binding casts to fails it, and
     * so does a title bar that takes more than a bar's height of a whole screen.
     */
    @Test
    fun everyBindingFindsAllItsViews() {
        // Each entry pairs the layout name, used only in failure messages, with a lambda so
        // inflation happens inside the try below, one layout at a time.
        val bindings = listOf<Pair<String, () -> Any>>(
            "chat_activity" to { ActivityConversationBinding.inflate(inflater) },
            "content_input_activity" to { EditOptionBinding.inflate(inflater) },
            "edit_user_info_activity" to { EditUserInfoActivityBinding.inflate(inflater) },
            "edit_user_profile_activity" to { ActivityEditUserProfileBinding.inflate(inflater) },
            "feed_back_activity" to { FeedBackActivityBinding.inflate(inflater) },
            "hobby_edit_activity" to { HobbyEditActivityBinding.inflate(inflater) },
            "home_fragment" to { HomeFragmentBinding.inflate(inflater, parent, false) },
            "links_fragment" to { LinksFragmentBinding.inflate(inflater) },
            "login_activity" to { LoginActivityBinding.inflate(inflater) },
            "main_activity" to { MainActivityBinding.inflate(inflater) },
            "message_fragment" to { FragmentMatchedUsersBinding.inflate(inflater) },
            "mine_fragment" to { MineFragmentBinding.inflate(inflater, parent, false) },
            "multi_select_option_activity" to { MultiSelectOptionActivityBinding.inflate(inflater) },
            "preference_activity" to { ActivityPreferenceBinding.inflate(inflater) },
            "register_activity" to { RegisterActivityBinding.inflate(inflater) },
            "register_birthday_fragment" to {
                // Goes through DataBindingUtil with the layout id, as the binding mapper picks the
                // binding for it; the type argument names the binding class the layout is read
                // through.
                DataBindingUtil.inflate<RegisterContainerBinding>(inflater, R.layout.register_birthday_fragment, parent, false)
            },
            "register_height_fragment" to {
                DataBindingUtil.inflate<RegisterWheelBinding>(inflater, R.layout.register_height_fragment, parent, false)
            },
            "register_multi_option_fragment" to {
                DataBindingUtil.inflate<TitleListBinding>(inflater, R.layout.register_multi_option_fragment, parent, false)
            },
            "register_single_opt_fragment" to {
                DataBindingUtil.inflate<RecyclerTitleBinding>(inflater, R.layout.register_single_opt_fragment, parent, false)
            },
            "report_activity" to { ReportActivityBinding.inflate(inflater) },
            "search_sub_fragment" to { RefreshRecyclerBinding.inflate(inflater) },
            "setting_activity" to { SettingActivityBinding.inflate(inflater) },
            "single_option_activity" to { SingleOptionActivityBinding.inflate(inflater) },
            "subscribe_activity" to { ActivitySubscribeBinding.inflate(inflater) },
            "user_detail_activity" to { UserDetailActivityBinding.inflate(inflater) },
            "user_info_fragment" to { UserInfoFragmentBinding.inflate(inflater) },
            "user_type_activity" to { UserTypeActivityBinding.inflate(inflater) },
            "age_picker" to { AgePickerBinding.inflate(inflater) },
            "demo_activity" to { DemoActivityBinding.inflate(inflater) },
            "edit_photo_activity" to { EditPhotoActivityBinding.inflate(inflater) },
            "fragment_match" to { FragmentMatchBinding.inflate(inflater) },
            "fragment_search" to { FragmentSearchBinding.inflate(inflater) },
            "launch_activity" to { LaunchActivityBinding.inflate(inflater) },
            "links_sub_fragment" to { LinksSubFragmentBinding.inflate(inflater) },
            "register_first_fragment" to { RegisterFirstFragmentBinding.inflate(inflater) },
            "register_image_fragment" to { RegisterImageFragmentBinding.inflate(inflater, parent, false) },
            "register_second_fragment" to { RegisterSecondFragmentBinding.inflate(inflater) },
            "register_third_fragment" to { RegisterThirdFragmentBinding.inflate(inflater) },
            "search" to { SearchBinding.inflate(inflater) },
            "verification_activity" to { VerificationActivityBinding.inflate(inflater) },
            "item_card_stack" to { ItemCardBinding.bind(item(R.layout.item_card_stack)) },
            "item_links" to { ItemSummaryBinding.bind(item(R.layout.item_links)) },
            "item_search" to { ItemLikeBinding.bind(item(R.layout.item_search)) },
        )
        // Maps each layout to one message, or to null when nothing is wrong: lacking view fields
        // and tall bars together, or the thrown error from inflating or checking.
        val failures = bindings.mapNotNull { (layout, inflate) ->
            try {
                val binding = inflate()
                (unboundViews(binding).map { "lacks $it" } + tallBars(binding)).takeIf { it.isNotEmpty() }?.let { "$layout $it" }
            } catch (e: Throwable) {
                "$layout: $e"
            }
        }
        // Comparing with an empty list makes a failure print every broken layout at once.
        assertEquals(emptyList<String>(), failures)
    }

    /** The title bars (views with a bar's minimum height) that measure taller than a bar and their padding on a 720x1280 screen. */
    private fun tallBars(binding: Any): List<String> {
        // The binding is held as Any, so getRoot is found by reflection; a binding without a View
        // root skips the height check.
        val root = binding.javaClass.methods.firstOrNull { it.name == "getRoot" }?.invoke(binding) as? View ?: return emptyList()
        // Measures the whole tree as an exact 720 by 1280 pixel screen, so measuredHeight is set
        // on every view.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        val bar = root.resources.getDimensionPixelSize(R.dimen.title_bar_height)
        // A view counts as a title bar when its minimum height is exactly the bar height; it fails
        // when taller than the bar plus its own vertical padding, e.g. with a 100 px bar and 10 px
        // top padding, 110 px passes and 111 px fails.
        return all(root).filter { it.minimumHeight == bar && it.measuredHeight > bar + it.paddingTop + it.paddingBottom }
            .map { "has a title bar ${it.measuredHeight}px high" }
    }

    /** The binding's view fields, its own and its base's, that no view was found for. */
    private fun unboundViews(binding: Any): List<String> =
        generateSequence<Class<*>>(binding.javaClass) { it.superclass }
            .takeWhile { it != ViewDataBinding::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }
            .filter { it.isAccessible = true; it.get(binding) == null }
            .map { it.name }
            .toList()
}
