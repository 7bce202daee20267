package app.logging

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet of the app's screens; subclasses build their dialog and views. */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /** The activity's factory knows the app's view models (they need the repository). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
