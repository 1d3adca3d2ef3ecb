package de.melvidor.guestoo.di.annotations

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

/**
 * Annotation class for the [dagger.Provides] beans of [ViewModel]
 *
 * By using an annotation to provide the [ViewModel], it's possible to access it
 * later without knowing the type.
 * */
@MapKey
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ViewModelKey(
    val value: KClass<out ViewModel>
)
