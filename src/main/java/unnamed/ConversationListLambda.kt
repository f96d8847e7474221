/*
 * Holds two unrelated composable bodies in one class, and a `kind` byte chosen by the public
 * constructor picks between them. Kind 0 draws the conversation history screen: a search field,
 * then an empty state or a lazy list of conversations grouped by day. Any other kind forwards its
 * stored shapes, density, search bar state and query, plus the three call arguments, to
 * `SearchBarKt.y`. Fields that a kind does not use stay null and are read with `!!`.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Chat
import androidx.compose.material.icons.rounded.SearchOff
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.data.model.Conversation
import java.util.Calendar

/**
 * Every field is nullable. Which ones are non-null depends on the constructor used, and only
 * `searchQuery` is set for both kinds.
 */
class ConversationListLambda private constructor(
    private val kind: Byte,
    private val viewModel: ListStateViewModel? = null,
    private val onItemClick: ((Conversation) -> Unit)? = null,
    private val searchQuery: MutableState<String>? = null,
    private val conversations: State<List<Conversation>>? = null,
    private val pendingDelete: MutableState<Conversation?>? = null,
    private val shape: Shape? = null,
    private val shape1: Shape? = null,
    private val density: Density? = null,
    private val searchBarState: SearchBarState? = null
) {

    /**
     * Builds kind 0, the history screen, and leaves the shape, density and search bar fields null.
     */
    constructor(
        viewModel: ListStateViewModel,
        onItemClick: (Conversation) -> Unit,
        searchQuery: MutableState<String>,
        conversations: State<List<Conversation>>,
        pendingDelete: MutableState<Conversation?>
    ) : this(
        kind = 0,
        viewModel = viewModel,
        onItemClick = onItemClick,
        searchQuery = searchQuery,
        conversations = conversations,
        pendingDelete = pendingDelete
    )

    /**
     * Builds kind 1, which only forwards to the search bar drawing. The view model, click handler,
     * conversation list and pending-delete state stay null.
     */
    constructor(
        shape: Shape,
        shape1: Shape,
        density: Density,
        searchBarState: SearchBarState,
        searchQuery: MutableState<String>
    ) : this(
        kind = 1,
        shape = shape,
        shape1 = shape1,
        density = density,
        searchBarState = searchBarState,
        searchQuery = searchQuery
    )

    /**
     * Kind 0 ignores all three arguments. The other kind casts them to Path, Size and
     * LayoutDirection, so a null or mismatched argument makes the cast throw.
     */
    @Composable
    operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Every value other than 0 takes the search bar branch, not just 1.
        return when (kind.toInt()) {
            0 -> {
                val model = viewModel!!
                val onClick = onItemClick!!
                val queryState = searchQuery!!
                // Both the query and the list are read during composition, so typing or a list
                // update recomposes this screen.
                val currentQuery = queryState.value
                val items = conversations!!.value
                val pending = pendingDelete!!


                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppSpacing.screenHorizontal),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both callbacks are remembered with `model` as the only key. If a different
                    // `queryState` object arrives while the model stays the same, the callbacks
                    // keep the one captured first.
                    GlassSearchField(
                        query = currentQuery,
                        onQueryChange = remember(model) { ViewModelStateLambda(model, queryState, 16) },
                        onClear = remember(model) { ConversationListAction(model, queryState, 1) }
                    )
                    Spacer(modifier = Modifier.height(AppSpacing.sectionGap))
                    // Only a non-blank query with no matches shows the no-results state and its
                    // close action. A query of only spaces counts as blank and falls through to
                    // the plain empty-history state.
                    if (items.isEmpty() && !currentQuery.isBlank()) {
                        EmptyState(
                            icon = Icons.Rounded.SearchOff,
                            title = stringResource(id = R.string.history_no_results),
                            message = stringResource(id = R.string.history_no_results_desc),
                            actionLabel = stringResource(id = R.string.common_close),
                            modifier = Modifier.weight(1f),
                            onAction = remember(model) { ConversationListAction(model, queryState, 2) }
                        )
                    } else if (items.isEmpty()) {
                        // This state has no action. Its weight of 1 makes it fill the column
                        // height left below the search field.
                        EmptyState(
                            icon = Icons.AutoMirrored.Rounded.Chat,
                            title = stringResource(id = R.string.history_empty),
                            message = stringResource(id = R.string.history_empty_desc),
                            modifier = Modifier.weight(1f)
                        )
                    } else {
                        // Conversations grouped by day, each day led by a header item.
                        val grouped = remember(items) {
                            // The list is regrouped only when a new `items` list instance arrives.
                            buildList {
                                // No real day key equals `Int.MIN_VALUE`, so the first
                                // conversation always gets a header.
                                var lastDayKey = Int.MIN_VALUE
                                items.forEach { conversation ->
                                    val calendar =
                                        Calendar.getInstance().apply { timeInMillis = conversation.updatedAt }
                                    // Day of year never exceeds 366, so year*1000 + day is unique
                                    // per calendar day. For example, day 45 and day 46 of the same
                                    // year give keys one apart. The key uses the default time
                                    // zone.
                                    val dayKey =
                                        calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
                                    // Only neighbouring items are compared. If two conversations
                                    // from the same day are separated by one from another day,
                                    // that day gets a second header with the same label.
                                    if (dayKey != lastDayKey) {
                                        lastDayKey = dayKey
                                        val label = "header-$dayKey"
                                        add(GroupHeader(label, conversation.updatedAt))
                                    }
                                    // Every conversation adds exactly one card, placed after any
                                    // header it triggered.
                                    add(ConversationCard(conversation.id, conversation))
                                }
                            }
                        }

                        // The 104 dp bottom padding keeps the last items scrollable clear of
                        // whatever is drawn over the bottom of the screen.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            contentPadding = PaddingValues(
                                top = AppSpacing.listTop,
                                bottom = 104.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
                            content = remember(grouped, onClick) {
                                // The content is rebuilt when the grouped list or onClick changes.
                                // queryState and pending are captured but are not keys.
                                ConversationListContent(grouped, onClick, queryState, pending)
                            }
                        )
                    }
                }
            }

            else -> {
                // Returns whatever `SearchBarKt.y` returns, while kind 0 yields Unit.
                SearchBarKt.y(
                    shape!!,
                    shape1!!,
                    density!!,
                    searchBarState!!,
                    searchQuery!!,
                    p1 as Path,
                    p2 as Size,
                    p3 as LayoutDirection
                )
            }
        }
    }
}
