package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * An R8-merged holder: kotlinx's AbstractEncoder (the base of BundleEncoder), plus library and
 * stdlib functions and settings keys under the names their callers use.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
abstract class AndroidUtils : AbstractEncoder() {
    companion object {
        /** The motif density, 0..1 (AiSettingsHandler 10, the appearance page's density slider). */
        @JvmField val secondaryValueKey = SettingsKeys.MOTIF_DENSITY

        /** The speech pitch, 0.5..2 (AiSettingsHandler 9). */
        @JvmField val movementKey = SettingsKeys.SPEECH_PITCH

        /** The speech rate, 0.5..2 (AiSettingsHandler 8). */
        @JvmField val directionalityKey = SettingsKeys.SPEECH_RATE

        /** The speech-to-text silence time in seconds, 0.4..1.5 (AiSettingsHandler 5). */
        @JvmField val weightKey = SettingsKeys.STT_SILENCE_SECONDS

        @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

        @JvmStatic fun matches(first: Any?, second: Any?): Boolean = first == second

        @JvmStatic fun compareLongs(first: Long, second: Long): Int = first.compareTo(second)

        @JvmStatic fun checkSelfPermission(context: Context, permission: String): Int =
            ContextCompat.checkSelfPermission(context, permission)

        /** The extras that viewModel() passes for [owner] when none are given. */
        @JvmStatic fun creationExtras(owner: ViewModelStoreOwner): CreationExtras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

        @JvmStatic fun scopeOf(owner: ViewModelStoreOwner): CreationExtras = creationExtras(owner)

        /** A NavHostController that shows composable and dialog destinations, as rememberNavController makes it. */
        @JvmStatic fun createRouter(context: Context): NavHostController = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }

        @JvmOverloads
        @JvmStatic fun buildDescriptor(
            name: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: (ClassSerialDescriptorBuilder) -> Unit = {}
        ): SerialDescriptor = buildSerialDescriptor(name, kind, *typeParameters, builder = builder)

        @JvmStatic suspend fun editPreferences(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
            store.edit(transform)

        /** [editPreferences] for a caller that hands in its own continuation. */
        @JvmStatic fun update(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit, continuation: Continuation<Preferences>): Any? =
            suspend { store.edit(transform) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
