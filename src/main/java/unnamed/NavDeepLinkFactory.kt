package unnamed

import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import kotlin.reflect.KType

/**
 * 내비게이션 딥 링크 빌더를 만드는 팩토리.
 */
public class NavDeepLinkFactory private constructor() {

    /**
     * 액션 기반 딥 링크. 빈 액션은 허용하지 않습니다.
     */
    public fun fromAction(action: String): NavDeepLink.Builder? {
        // An empty action goes to throwIllegalArgument; the null return is reached only if that
        // call returns.
        if (action.length > 0) {
            val dg = NavDeepLink.Builder()
            if (action.length > 0) {
                dg.setAction(action)
                return dg
            }
            ComposeHelpers.throwIllegalArgument("The NavDeepLink cannot have an empty action.")
            return null
        }
        ComposeHelpers.throwIllegalArgument("The NavDeepLink cannot have an empty action.")
        return null
    }

    /** MIME 타입. */
    public fun fromMimeType(mimeType: String): NavDeepLink.Builder {
        val dg = NavDeepLink.Builder()
        dg.setMimeType(mimeType)
        return dg
    }

    /**
     * 타입 매핑을 받는 URI 패턴 폼. 직접 호출하면 항상 예외를 던집니다.
     */
    public fun <T : Any> fromUriPattern(s: String, map: Map<KType, NavType<*>> = emptyMap()): NavDeepLink.Builder {
        // Neither argument is read, and the following throw means this overload never returns
        // normally.
        PermissionChecker.throwUnsupported()
        throw kotlin.NullPointerException()
    }

    /** URI 패턴 (기본). */
    public fun fromUriPattern(uriPattern: String): NavDeepLink.Builder {
        val dg = NavDeepLink.Builder()
        // The pattern is stored unchecked, unlike an action, so an empty string is accepted.
        dg.setUriPattern(uriPattern)
        return dg
    }
}
