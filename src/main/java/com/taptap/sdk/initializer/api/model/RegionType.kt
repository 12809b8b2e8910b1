/*
 * The region choice that Actions maps to a login Intent action.
 */
package com.taptap.sdk.initializer.api.model

/**
 * CN is the mainland, IO the rest of the world.
 */
enum class RegionType {
    CN,
    IO
}
