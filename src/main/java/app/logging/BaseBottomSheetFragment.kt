package app.logging

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet of the app's screens; subclasses build their dialog and views. */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
