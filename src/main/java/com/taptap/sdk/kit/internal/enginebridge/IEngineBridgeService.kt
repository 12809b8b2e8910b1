package com.taptap.sdk.kit.internal.enginebridge

/**
 * Marks a service that the game engine calls through the bridge.
 */
interface IEngineBridgeService
