/*
 * Builds an AsyncListDiffer for the given provider, pairing it with the diff callback that the
 * same provider supplies.
 */
package emoji

import androidx.recyclerview.widget.AsyncListDiffer
import emoji.DiffAdapter as EmojiProvider

class EmojiDifferFactory(private val provider: EmojiProvider) : () -> AsyncListDiffer<*> {
    override fun invoke(): AsyncListDiffer<*> {
        return AsyncListDiffer(provider, provider.diffCallback())
    }
}
