package customize

/**
 * The colours the colour pages start from (ARGB): the default key text colour first, then white,
 * black and a row of common hues.
 */
object DefaultColorSchemeProvider : () -> List<Int> {
    override fun invoke(): List<Int> = listOf(
        -13882324, // 0xFF2C2C2C
        0xFFFFFFFF.toInt(),
        0xFF000000.toInt(),
        0xFFF44336.toInt(),
        0xFFE91E63.toInt(),
        0xFF9C27B0.toInt(),
        0xFF3F51B5.toInt(),
        0xFF2196F3.toInt(),
        0xFF00BCD4.toInt(),
        0xFF4CAF50.toInt(),
        0xFFFFEB3B.toInt(),
        0xFFFF9800.toInt(),
    )
}
