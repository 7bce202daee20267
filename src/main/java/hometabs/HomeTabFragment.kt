package hometabs

import androidx.fragment.app.Fragment

/**
 * A page of the home screen's tabs; picking a tab selects it in the activity's navigator
 * (SwitchCallback flag 13).
 */
class HomeTabFragment : Fragment()
