package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.my.amali.R

/** A source the reply refers to: its title and the address it opens. */
data class ReferenceLink(val title: String, val url: String)

/** The reply text scrolls inside the card above this height. */
val replyTextMaxHeight: Dp = 280.dp

/** The reply's sources, one underlined line each, opened in the browser. */
@Composable
fun ReferenceLinks(links: List<ReferenceLink>, modifier: Modifier) {
    if (links.isEmpty()) return
    val uriHandler = LocalUriHandler.current
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
        links.forEach { link ->
            Text(
                link.title.ifBlank { link.url },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable { uriHandler.openUri(link.url) }
            )
        }
    }
}

/** Marks a reply that used the internet, with the number of sources. */
@Composable
fun InternetSourcesControl(modifier: Modifier?, count: Int) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Rounded.Public, null, tint = MaterialTheme.colorScheme.secondary)
        Text(" $count", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Copy and share under a finished reply. */
@Composable
fun ReplyActionRow(onCopy: () -> Unit, onShare: () -> Unit) {
    Row {
        AssistantCards.ReplyAction(Icons.Rounded.ContentCopy, stringResource(R.string.assistant_copy), onCopy)
        AssistantCards.ReplyAction(Icons.Rounded.Share, stringResource(R.string.assistant_share), onShare)
    }
}

/** The tool actions of the last turn, one line each; more than fit in 116 dp scroll. */
@Composable
fun ToolActions(actions: List<Any?>) {
    Column(Modifier.fillMaxWidth().heightIn(max = 116.dp).verticalScroll(rememberScrollState())) {
        actions.forEach { action ->
            Text(
                "• " + ActionLabels.actionLabel(action),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(vertical = 2.dp)
            )
        }
    }
}
