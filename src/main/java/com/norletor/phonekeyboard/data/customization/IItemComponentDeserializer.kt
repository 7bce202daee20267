/*
 * A Gson deserializer that builds IItemComponent field by field from a JSON object. It uses
 * defaults for absent fields, and textColor and listFile fall back quietly when their values are
 * mistyped.
 */
package com.norletor.phonekeyboard.data.customization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType
import java.lang.reflect.Type

class IItemComponentDeserializer : JsonDeserializer<IItemComponent> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IItemComponent {
        // asJsonObject throws if the element is not an object. Unlike textColor and listFile,
        // name, thumbnail and keyType are not guarded, so mistyped values there also throw.
        val jsonObject: JsonObject = json.asJsonObject
        val name = jsonObject["name"]?.asString ?: "NONE"
        val thumbnail = jsonObject["thumbnail"]?.asString ?: "NONE"
        val keyType = jsonObject["keyType"]?.let {
            context.deserialize<KeyboardType>(it, KeyboardType::class.java)
        }
        // A textColor that cannot be read as a string, such as an object, becomes null instead of
        // stopping the parse.
        val textColor = try {
            jsonObject["textColor"]?.asString
        } catch (e: Exception) {
            null
        }
        // If any element fails as a string, the whole list falls back to empty; for example, ["a",
        // {}] yields emptyList().
        val listFile = try {
            jsonObject["listFile"]?.asJsonArray
                ?.map { it.asString }
                ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }

        return IItemComponent(name, thumbnail,keyType,textColor, listFile)
    }
}
