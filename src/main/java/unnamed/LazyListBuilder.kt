/*
 * Fills a settings lazy list with one row per choice. Kind 0 lists the Motif choices; any other
 * kind lists all AppLanguage entries and then a footer item. Both branches give items the same
 * list's size, a content-type function, a key function and a composable row built around the owner
 * view model and state. The row lambda's final argument, 0 or 1, tells it which list it renders.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

import com.my.amali.domain.entity.AppLanguage

class LazyListBuilder(
    @JvmField val owner: SettingsViewModel,
    @JvmField val state: State<*>,
    @JvmField val kind: Byte
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope): Unit {
        when (kind.toInt()) {
            0 -> {
                val choices = Motif.Companion.getChoices()
                val settings = ChoiceKeyLambda(9)
                // Keys come from ItemKeyLambda over the same choices, so they must be unique per
                // item for the lazy list to accept them.
                scope.items(
                    choices.size,
                    DataFunction(settings, choices, 2),
                    ItemKeyLambda(choices, 2),
                    composableLambdaInstance(
                        802480018, true,
                        ChoiceItemLambda(
                            choices,
                            owner,
                            state,
                            0
                        )
                    ).asContent()
                )
            }

            else -> {
                // The entries are turned into a list so that the count and the per-index lookups
                // of the three lambdas refer to the same sequence.
                val languages = ListUtils.toList(AppLanguage.getEntries())
                val isEqual = LanguageKeyLambda(15)
                scope.items(
                    languages.size,
                    DataFunction(isEqual, languages, 5),
                    ItemKeyLambda(languages, 5),
                    composableLambdaInstance(
                        802480018, true,
                        ChoiceItemLambda(
                            languages,
                            owner,
                            state,
                            1
                        )
                    ).asContent()
                )
                // The footer follows all language rows because LazyListScope shows items in the
                // order they are added.
                scope.item(content = ScreenBody.footer)
            }
        }
    }
}
