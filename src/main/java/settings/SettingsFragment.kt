package settings

import androidx.fragment.app.Fragment

/**
 * The settings tab. A tap on a suggested app opens its store page (SwitchCallback flag 18).
 */
class SettingsFragment : Fragment()
