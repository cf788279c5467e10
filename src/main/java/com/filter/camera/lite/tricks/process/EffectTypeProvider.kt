package com.filter.camera.lite.tricks.process

/** A fun effect's request as the face check reads it: the effect's type name. */
interface EffectTypeProvider {
    fun effectType(): String?
}
