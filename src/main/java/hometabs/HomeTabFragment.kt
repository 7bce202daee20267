package hometabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import app.image.NavigationErrors
import app.callbacks.SwitchCallback
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.home.HomeViewModel
import settings.SettingsFragment
import theme.ui.TabThemeFragment

/**
 * The home screen: its tabs (themes, stickers, fonts, settings) are child fragments, one shown at
 * a time, chosen on the activity's bottom navigation, which shows while home is on screen
 * (SwitchCallback flag 11). A `position_go_to` argument picks the first tab through the
 * activity's navigator (SwitchCallback flag 13). Back leaves through the exit screen.
 */
class HomeTabFragment : Fragment() {

    private val homeViewModel: HomeViewModel by viewModels()

    /** The activity's factory knows the app's view models; the tabs take theirs from here. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val main = (requireActivity() as MainActivity).binding
        SwitchCallback(main, 11).invoke(false)
        val bottomNav = main.bottomNavigationView
        bottomNav.setOnItemSelectedListener { item ->
            showTab(bottomNav.menu.children.indexOf(item))
            true
        }
        // The argument acts once: back on home later shows the tab last chosen.
        val goTo = arguments?.getInt("position_go_to", -1) ?: -1
        arguments?.remove("position_go_to")
        SwitchCallback(this, 13).invoke(if (goTo >= 0) goTo else homeViewModel.tab)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }
    }

    /** Back on home: home is the first screen, so the app is left through the exit screen. */
    fun leave() {
        NavigationErrors.navigate(
            this,
            R.id.exitAppFragment,
            navOptionsBuilder = NavOptions.Builder().setPopUpTo(R.id.homeFragment, true),
        )
    }

    override fun onDestroyView() {
        val main = (requireActivity() as MainActivity).binding
        main.bottomNavigationView.setOnItemSelectedListener(null)
        SwitchCallback(main, 11).invoke(true)
        super.onDestroyView()
    }

    /** Shows the tab at [index] (adding it the first time) and hides the others. */
    fun showTab(index: Int) {
        homeViewModel.tab = index
        val tag = "tab$index"
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.filter { it.tag != tag }.forEach { transaction.hide(it) }
        val shown = childFragmentManager.findFragmentByTag(tag)
        if (shown == null) {
            transaction.add(R.id.homeContainer, newTab(index), tag)
        } else {
            transaction.show(shown)
        }
        transaction.commitNow()
    }

    private fun newTab(index: Int): Fragment = when (index) {
        0 -> TabThemeFragment()
        1 -> HomePagesFragment.of(HomePagesFragment.STICKER)
        2 -> HomePagesFragment.of(HomePagesFragment.FONT)
        else -> SettingsFragment()
    }
}
