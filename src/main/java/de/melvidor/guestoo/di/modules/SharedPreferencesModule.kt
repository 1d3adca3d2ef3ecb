/*
 * Provides the private preferences file and the MySharedPreferences wrapper around it. It also
 * provides one Moshi instance, shared by that wrapper and the Retrofit JSON converter. The Context
 * it needs comes from the component, such as AppModule's provideContext.
 */
package de.melvidor.guestoo.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.di.annotations.ApplicationScope
import de.melvidor.guestoo.views.login.Constants
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class SharedPreferencesModule {

    @ApplicationScope
    @Provides
    internal fun provideSharedPreferences(context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(Constants.GUESTOO_CUSTOM_PREFERENCES, Context.MODE_PRIVATE)
    }

    @ApplicationScope
    @Provides
    fun provideMySharedPreferences(sharedPreferences: SharedPreferences, moshi: Moshi) : MySharedPreferences {
        return MySharedPreferences(sharedPreferences, moshi)
    }

    @ApplicationScope
    @Provides
    fun moshiConverterFactory(moshi: Moshi): MoshiConverterFactory {
        // The converter uses the same Moshi as MySharedPreferences, so stored and network JSON map
        // to Kotlin classes the same way.
        return MoshiConverterFactory.create(moshi)
    }

    @ApplicationScope
    @Provides
    fun moshi(): Moshi {
        // KotlinJsonAdapterFactory builds adapters by reflection, so Kotlin classes without
        // generated adapters can still be parsed, with Kotlin nullability and default values
        // respected.
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build();
    }

}
