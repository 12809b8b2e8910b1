/*
 * Encodes a scope set as one JSON string and decodes it back; the descriptor declares a primitive
 * string, so the format writes a plain string value.
 */
package com.taptap.sdk.login.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A set of scopes as one string, the items separated by single spaces (RFC 6749 section 3.3).
 */
object SetAsStringSerializer : KSerializer<Set<String>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SetAsString", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Set<String>) {
        encoder.encodeString(value.joinToString(" "))
    }

    /**
     * Empty pieces are dropped: "a  b" splits into a, an empty piece and b, giving {a, b}, and an
     * empty string gives an empty set.
     */
    override fun deserialize(decoder: Decoder): Set<String> {
        return decoder.decodeString().split(" ").filter { it.isNotEmpty() }.toSet()
    }
}
