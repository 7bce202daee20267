/*
 * Reloads all models into allItemsState and selects the first only when nothing is selected and
 * the list is non-empty.
 */
package keyboard.download

internal suspend fun KeyboardViewModel.SelectFirstItemCoroutine() {
    val fullList = myKeyboardUseCase.getModels()
    allItemsState.value = fullList
    if (selectedItemState.value == null && allItemsState.value.isNotEmpty()) {
        selectedItemState.value = allItemsState.value.first()
    }
}
