package app.image

class UnitLambda(private val id: Int) : (Int) -> Unit {

    // Every variant takes the value and ignores it.
    override fun invoke(value: Int) {
        when (id) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val IGNORE_FIRST = UnitLambda(0)

        @JvmField
        val IGNORE_SECOND = UnitLambda(1)
    }
}
