/*
 * Builds a settings screen for picking, pinning and naming apps, driven by the state flow of
 * ChatSearchViewModel. AppPickerSettings collects that state and lays out one LazyColumn: an intro
 * card with counts, the pinned rows or an empty card, a search field, and search results only
 * while the query is non-blank. During loading, placeholder rows take the place of the real
 * content. Each user action goes back as a view model call (pin, unpin, launch, query, alias add
 * or remove), and the new state recomposes the list. Tapping a result row stores that app in local
 * state, which shows AliasDialog until it is dismissed.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.DeleteOutline
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.my.amali.R

/**
 * Screen entry point. The list content is picked from uiState on every recomposition, so the view
 * model's state is the single source for what is shown. The only local state is the scroll
 * position and the app whose alias dialog is open.
 */
@Composable
fun AppPickerSettings(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model and its state outlive recompositions and configuration changes of this screen.
    val appListViewModel: ChatSearchViewModel = viewModel()
    // collectAsState subscribes to the flow, so every new state emitted by the view model
    // recomposes this function with fresh apps, pinned apps and query.
    val uiState by appListViewModel.uiState.collectAsState()
    val listState = rememberLazyListState()

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { appListViewModel.refresh() }
    // Jump back to the top whenever the search query changes
    LaunchedEffect(uiState.query) {
        // Item 0 is always the header card, in both the loading and the loaded layout, so this
        // shows the intro card and the top of the list. The effect also runs once on first
        // composition, when the list is already at the top.
        listState.scrollToItem(0)
    }
    // Holds the app whose alias dialog is open; null means no dialog. Result rows set it and the
    // dialog's dismiss clears it.
    val pendingAliasApp = remember {
        mutableStateOf<AppListItem?>(null)
    }

    SettingsScaffold(
        title = stringResource(R.string.settings_apps),
        modifier = modifier,
        subtitle = stringResource(R.string.settings_apps_desc),
        onBack = onBack,
        backContentDescription = stringResource(R.string.common_back),
    ) {
        // Each item carries a contentType, so Compose reuses item compositions only between items
        // of the same kind, such as pinned rows with pinned rows.
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = Dimens.large, top = Dimens.small, end = Dimens.large, bottom = Dimens.large,
            ),
            verticalArrangement = Arrangement.spacedBy(Dimens.medium),
        ) {
                // While loading, the header is shown with zero counts and ready = false, which
                // hides its count line.
                if (uiState.isLoading) {
                    item(contentType = "header") {
                        AppsIntroCard(totalAppCount = 0, pinnedAppCount = 0, ready = false)
                    }
                    // Four placeholder rows, keyed by their index 0 to 3. The keys only have to be
                    // unique within this branch, because the loaded branch replaces the whole
                    // list.
                    items(
                        count = 4,
                        key = { it },
                        contentType = { "skeleton" },
                    ) { AppRowSkeleton() }
                } else {
                    // Total and pinned counts come straight from the list sizes. With 120 apps and
                    // 3 pinned, the card reads "3 / 120".
                    item(contentType = "header") {
                        AppsIntroCard(
                            totalAppCount = uiState.apps.size,
                            pinnedAppCount = uiState.pinnedApps.size,
                            ready = true,
                        )
                    }
                        // Pinned apps section
                        if (uiState.pinnedApps.isNotEmpty()) {
                            // Keys get a "pinned_" prefix because the same package can also show
                            // up among the search results below. LazyColumn throws on duplicate
                            // keys, so without the prefix that package would use the same key
                            // twice.
                            items(
                                items = uiState.pinnedApps,
                                key = { "pinned_${it.packageName}" },
                                contentType = { "pinned" },
                            ) { pinnedApp ->
                                PinnedAppRow(
                                    entry = pinnedApp,
                                    status = uiState.statusOf(pinnedApp),
                                    onRemove = { appListViewModel.unpinApp(pinnedApp) },
                                    onLaunch = { entry -> appListViewModel.launchApp(entry) },
                                )
                            }
                        } else {
                            // With nothing pinned, an empty card takes the section's place, and
                            // tapping it asks the view model to reload.
                            item(contentType = "pinned_empty") {
                                EmptyAppsState(
                                    text = stringResource(R.string.apps_my_empty),
                                    onAction = { appListViewModel.reload() },
                                )
                            }
                        }
                        // Search bar
                        item(contentType = "search") {
                            // Passing the view model method reference sends each keystroke
                            // straight to updateQuery. The field shows uiState.query, so the typed
                            // text shows up only after the view model puts it into the state.
                            AppSearchField(
                                query = uiState.query,
                                onQueryChange = appListViewModel::updateQuery,
                            )
                        }
                        // Search results
                        if (uiState.query.isNotBlank()) {
                            // A blank query hides the results section entirely, so filteredApps is
                            // only read while the user has typed something other than whitespace.
                            if (uiState.filteredApps.isEmpty()) {
                                // Tapping this empty card passes an empty query, which makes the
                                // query blank and removes the results section on the next state.
                                item(contentType = "search_empty") {
                                    EmptyAppsState(
                                        text = stringResource(R.string.apps_search_empty),
                                        onAction = { appListViewModel.updateQuery("") },
                                    )
                                }
                            } else {
                                // Result keys are the bare package name. The pinned section uses
                                // prefixed keys, so the two sections never collide on a key.
                                items(
                                    items = uiState.filteredApps,
                                    key = { it.packageName },
                                    contentType = { "all" },
                                ) { app ->
                                    AppPickerRow(
                                            app = app,
                                    selected = uiState.pinnedApps.any { it.packageName == app.packageName },
                                    onClick = { pendingAliasApp.value = app },
                                    onAdd = { appListViewModel.pinApp(app) },
                                )
                            }
                        }
                    }
                }
        }

        // The dialog is composed inside the scaffold content but outside the LazyColumn, so it
        // stays open while the list scrolls or recomposes.
        pendingAliasApp.value?.let { app ->
            // Get current aliases for this app from the filtered list
            val existingAliases = uiState.filteredApps
                .find { it.packageName == app.packageName }
                ?.aliases
                ?: emptyList()

            // The aliases come from the current uiState on each recomposition. After an add or
            // remove call, the dialog only shows the new list once the view model emits state that
            // reflects it.
            AliasDialog(
                app = app,
                existingAliases = existingAliases,
                onDismiss = { pendingAliasApp.value = null },
                onAddAlias = { alias ->
                    appListViewModel.addAppAlias(app.packageName, alias)
                },
                onRemoveAlias = { alias ->
                    appListViewModel.removeAppAlias(app.packageName, alias)
                },
            )
        }
    }
}

/**
 * Intro card for the top of the list. The description text always shows, and the "pinned / total"
 * line is added only when ready is true, so the zero counts passed during loading never show.
 */
@Composable
fun AppsIntroCard(
    totalAppCount: Int,
    pinnedAppCount: Int,
    ready: Boolean,
    modifier: Modifier = Modifier,
) {
    // The same string as the scaffold subtitle is shown again here, inside the first list item.
    GlassCard(modifier = modifier, cornerRadius = CardShapes.card) {
        Column(modifier = Modifier.padding(Dimens.large)) {
            Text(
                text = stringResource(R.string.settings_apps_desc),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (ready) {
                Spacer(modifier = Modifier.height(Dimens.small))
                Text(
                    text = "$pinnedAppCount / $totalAppCount",
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/**
 * Generic empty-state card. The whole padded column is clickable, so tapping anywhere on the card
 * runs onAction, not just tapping the text.
 */
@Composable
fun EmptyAppsState(text: String, onAction: () -> Unit) {
    GlassCard(cornerRadius = CardShapes.card) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAction)
                .padding(Dimens.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Text-only dialog button. When disabled, it ignores taps and draws its label in a faded color,
 * but it stays in the layout.
 */
@Composable
fun DialogTextButton(text: String, onClick: () -> Unit, disabled: Boolean) {
    // heightIn gives the button at least 44.dp of height, so it keeps a usable touch target even
    // with short text.
    Box(
        modifier = Modifier
            .heightIn(min = 44.dp)
            .clip(RoundedCornerShape(CardShapes.small))
            .clickable(enabled = !disabled, onClick = onClick)
            .padding(horizontal = Dimens.large)
            .semantics {
                // The role and description let accessibility services announce this Box as a
                // button with the label text.
                role = Role.Button
                contentDescription = text
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge,
            color = if (disabled) {
                // An alpha of 0.45 on the muted color marks the disabled state. Enabled buttons
                // use the secondary color.
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)
            } else {
                MaterialTheme.colorScheme.secondary
            },
        )
    }
}

/**
 * Dialog to add and remove aliases for one app. It keeps no alias list of its own: additions and
 * removals go out through the callbacks, and the rows shown are whatever existingAliases the
 * caller passes in.
 */
@Composable
fun AliasDialog(
    app: AppListItem,
    existingAliases: List<String>,
    onDismiss: () -> Unit,
    onAddAlias: (String) -> Unit,
    onRemoveAlias: (String) -> Unit,
) {
    // The typed alias lives only while the dialog is in composition, so closing and reopening the
    // dialog starts with an empty field.
    var input by remember { mutableStateOf("") }
    // Recomputed on every keystroke. Input made only of spaces counts as blank, so the add icon
    // stays disabled for it.
    val canAdd = input.isNotBlank()
    GlassDialog(
        title = stringResource(R.string.apps_alias_title, app.label),
        onDismiss = onDismiss,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.medium)) {
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = app.packageName) },
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Rounded.Add,
                        contentDescription = null,
                        modifier = Modifier.clickable(enabled = canAdd) {
                            // The alias is trimmed before it is sent, so "  maps " is added as
                            // "maps". The blank check above already rules out sending an empty
                            // string.
                            onAddAlias(input.trim())
                            // Clearing after the call lets the user type the next alias right
                            // away. It also turns canAdd false until something new is typed.
                            input = ""
                        },
                    )
                },
                singleLine = true,
                shape = RoundedCornerShape(CardShapes.row),
            )
            // One row per alias, in the order given, without keys. If the same alias appears
            // twice, it gets two rows, and either delete icon sends the same string.
            existingAliases.forEach { alias ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = alias,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.weight(1f),
                    )
                    // Only the 18.dp icon itself is clickable, not the whole row.
                    Icon(
                        imageVector = Icons.Rounded.DeleteOutline,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier
                            .size(18.dp)
                            .clickable { onRemoveAlias(alias) },
                    )
                }
            }
            // The dialog's only button just dismisses it. Aliases are added through the field's
            // trailing icon.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                DialogTextButton(
                    text = stringResource(R.string.common_back),
                    onClick = onDismiss,
                    disabled = false,
                )
            }
        }
    }
}

/**
 * Search field controlled by its caller. It shows query and hands every edit to onQueryChange,
 * with no local text state.
 */
@Composable
fun AppSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(text = stringResource(R.string.apps_search_hint)) },
        leadingIcon = { Icon(imageVector = Icons.Rounded.Search, contentDescription = null) },
        shape = RoundedCornerShape(CardShapes.row),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = { defaultKeyboardAction(ImeAction.Done) },
        ),
        trailingIcon = {
            if (query.isNotBlank()) {
                // The clear link shows only for a non-blank query and sends an empty string
                // through the same callback as typing.
                Text(
                    text = stringResource(R.string.apps_clear_search),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.clickable { onQueryChange("") },
                )
            }
        },
    )
}

/**
 * Square avatar that shows initials instead of an app icon. Its border gets thicker when selected
 * is true.
 */
@Composable
fun AppAvatar(label: String, selected: Boolean) {
    // Up to two initials taken from the words of the label
    val initials = remember(label) {
        // Splits on runs of whitespace and keeps the first letter of at most two words,
        // uppercased. "google maps app" becomes "GM", "Camera" becomes "C", and a blank label
        // splits into only empty parts, which the filter drops, so it falls back to "?".
        // remember(label) recomputes this only when the label changes.
        label.trim()
            .split(Regex("\\s+"))
            .filter { it.isNotBlank() }
            .take(2)
            .map { it.first().uppercaseChar() }
            .joinToString("")
            .ifBlank { "?" }
    }
    val avatarSize by animateDpAsState(
        targetValue = 40.dp,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
        label = "avatarSize",
    )
    // The border width is 1.4.dp when selected and 0.8.dp otherwise. This is the only visual
    // difference between the two states.
    Box(
        modifier = Modifier
            .size(avatarSize)
            .glassBorder(RoundedCornerShape(CardShapes.avatar), if (selected) 1.4.dp else 0.8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = initials,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Loading placeholder with the same 64.dp height, avatar size and padding as a result row, so the
 * list does not jump when the real rows replace it.
 */
@Composable
fun AppRowSkeleton() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .glassSurface(RoundedCornerShape(CardShapes.row))
            .padding(horizontal = Dimens.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(CardShapes.avatar))
                .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f)),
        )
        Spacer(modifier = Modifier.width(Dimens.medium))
        Column(modifier = Modifier.weight(1f)) {
            // The two bars cover 50% and 32% of the text column's width, standing in for the label
            // and subtitle lines.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(CardShapes.small))
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.07f)),
            )
            Spacer(modifier = Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.32f)
                    .height(9.dp)
                    .clip(RoundedCornerShape(CardShapes.small))
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f)),
            )
        }
    }
}

/**
 * One search result row. Tapping the row body runs onClick, which the screen uses to open the
 * alias dialog. The round add button runs onAdd, which pins the app. When selected, a
 * primary-colored border and a check mark show that the app is already pinned.
 */
@Composable
fun AppPickerRow(
    app: AppListItem,
    selected: Boolean,
    onClick: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row creates its own interaction source and passes it to clickable, so it can read the
    // pressed state and drive the scale animation.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // A press shrinks the row to 98% with a spring, and release springs it back to 100%. This
    // replaces the ripple, which is turned off below.
    val pressScale by animateFloatAsState(
        targetValue = if (pressed) 0.98f else 1f,
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
        label = "appRowPress",
    )
    val shape = RoundedCornerShape(CardShapes.row)
    // When the label differs from the package name, ignoring case, both are joined. Label "Maps"
    // with package "com.example.maps" gives "Maps · com.example.maps", while a label equal to its
    // package gives just the package name.
    val subtitle = if (!app.label.equals(app.packageName, ignoreCase = true)) {
        "${app.label} \u00b7 ${app.packageName}"
    } else {
        app.packageName
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .scale(pressScale)
            .heightIn(min = 64.dp)
            .glassSurface(shape)
            .then(
                if (selected) {
                    // The selection border is drawn on the same rounded shape as the glass
                    // surface, so it follows the row's corners.
                    Modifier.border(
                        width = 1.2.dp,
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                        shape = shape,
                    )
                } else {
                    Modifier
                },
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = Dimens.large, vertical = Dimens.medium)
            .semantics {
                // The row announces the app label and exposes selected as a state, so
                // accessibility services can report whether the app is pinned.
                contentDescription = app.label
                this.selected = selected
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppAvatar(label = app.label, selected = selected)
        Spacer(modifier = Modifier.width(Dimens.medium))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = app.label,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(1.dp))
            // For system apps, the subtitle is passed into a format string resource. Other apps
            // show the subtitle as is.
            Text(
                text = if (app.isSystem) stringResource(R.string.apps_system_hint, subtitle) else subtitle,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(modifier = Modifier.width(Dimens.small))
        // The add button has its own clickable. A tap on it runs onAdd and does not open the alias
        // dialog.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(onClick = onAdd)
                .semantics { contentDescription = app.label },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Rounded.Add,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                modifier = Modifier.size(18.dp),
            )
        }
        SelectionMark(selected = selected)
    }
}

/**
 * Check mark badge that animates in and out with selected. It always takes its full 28.dp slot, so
 * rows do not shift when the mark appears or disappears.
 */
@Composable
fun SelectionMark(selected: Boolean) {
    // It scales to 0.001 instead of exactly zero, so it is shrunk to nothing visible while the
    // bouncy spring still gives an overshoot when it grows back to 1.
    val markScale by animateFloatAsState(
        targetValue = if (selected) 1f else 0.001f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium,
        ),
        label = "selectionMark",
    )
    // The outer box keeps the layout size fixed at 28.dp. Scale affects only drawing, so the inner
    // 22.dp circle can shrink without resizing the row.
    Box(
        modifier = Modifier.size(28.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(22.dp)
                .scale(markScale)
                .clip(CircleShape)
                .background(color = MaterialTheme.colorScheme.primary),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.size(14.dp),
            )
        }
    }
}

/**
 * Row for one pinned app, showing its launcher status. A launch button appears only when the
 * status is AVAILABLE. The remove button is always shown, and turns to the error color when the
 * app cannot be launched.
 */
@Composable
fun PinnedAppRow(
    entry: AppEntry,
    status: LauncherStatus,
    onRemove: () -> Unit,
    onLaunch: (AppEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only AVAILABLE counts as launchable. NO_LAUNCHER and MISSING both hide the launch button and
    // switch the row to error colors.
    val launchable = status == LauncherStatus.AVAILABLE
    val shape = RoundedCornerShape(CardShapes.row)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .glassSurface(shape)
            .padding(horizontal = Dimens.large, vertical = Dimens.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pinned rows always pass selected = true, so their avatars get the thicker border of a
        // pinned app.
        AppAvatar(label = entry.label, selected = true)
        Spacer(modifier = Modifier.width(Dimens.medium))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = entry.label,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(1.dp))
            // The when is exhaustive over the three LauncherStatus values and has no else. A new
            // status value would have to be handled here before this compiles.
            Text(
                text = when (status) {
                    LauncherStatus.AVAILABLE -> entry.packageName
                    LauncherStatus.NO_LAUNCHER -> stringResource(R.string.apps_status_no_launcher)
                    LauncherStatus.MISSING -> stringResource(R.string.apps_status_missing)
                },
                style = MaterialTheme.typography.labelSmall,
                color = if (launchable) {
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f)
                } else {
                    MaterialTheme.colorScheme.error.copy(alpha = 0.9f)
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Launch button (only for available apps)
        if (launchable) {
            // The launch button passes the entry back to onLaunch, so the caller does not have to
            // capture the entry itself.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onLaunch(entry) }
                    .semantics { contentDescription = "Launch" },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Add,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.size(18.dp),
                )
            }
        }
        // The remove button runs onRemove whatever the status is, so MISSING or NO_LAUNCHER
        // entries can still be unpinned.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(onClick = onRemove)
                .semantics { contentDescription = entry.label },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Rounded.DeleteOutline,
                contentDescription = null,
                tint = if (launchable) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.error
                },
                modifier = Modifier.size(18.dp),
            )
        }
    }
}
