package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The reply card's pieces: its action buttons and the thinking state (a placeholder, or the tools running). */
object AssistantCards {
    @Composable
    fun ReplyAction(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
        IconButton(onClick = onClick) { Icon(icon, contentDescription, tint = MaterialTheme.colorScheme.onSurfaceVariant) }
    }

    @Composable
    fun ThinkingPlaceholder(modifier: Modifier?) {
        CircularProgressIndicator(modifier = (modifier ?: Modifier).size(24.dp), strokeWidth = 2.dp)
    }

    @Composable
    fun ThinkingSteps(steps: List<*>) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            steps.forEach { step ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ThinkingPlaceholder(Modifier.size(12.dp))
                    Text("  " + ActionLabels.actionLabel(step), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
