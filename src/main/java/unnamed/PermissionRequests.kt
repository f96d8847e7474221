package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.my.amali.R

/** The WRITE_SETTINGS card's Grant (kind 16): Android grants it only in its own settings screen. */
class PermissionRequestAction(@Suppress("UNUSED_PARAMETER") scope: Any?, private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
        runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}

/** The About rows: 3 writes to the contact address; 0, 1 and 2 open the privacy policy, terms and licences pages. */
class ContextFactory(private val context: Context, private val kind: Byte) : Action {
    override fun invoke(): Any {
        if (kind.toInt() == 3) {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.about_contact_email)))
            runCatching { context.startActivity(mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        } else {
            val page = listOf(R.string.about_privacy_url, R.string.about_terms_url, R.string.about_licenses_url).getOrNull(kind.toInt()) ?: return Unit
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(page)))
            runCatching { context.startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }
        return Unit
    }
}
