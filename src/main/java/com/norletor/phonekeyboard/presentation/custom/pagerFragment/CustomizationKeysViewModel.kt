package com.norletor.phonekeyboard.presentation.custom.pagerFragment

import androidx.lifecycle.ViewModel
import app.customization.KeyType
import app.keys.KeyTypeItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The Keys tab's key shapes, one per [KeyType], none chosen until one is pressed. */
class CustomizationKeysViewModel : ViewModel() {
    val keyTypesState = MutableStateFlow(
        KeyType.entries.map { type ->
            KeyTypeItem(type, type.name.lowercase().replaceFirstChar { it.uppercase() })
        }
    )
}
