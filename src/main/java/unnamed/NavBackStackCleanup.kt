package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.collection.MutableObjectFloatMap
import androidx.collection.ObjectFloatMap
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * 전환이 끝난 뒤 백스택 엔트리 상태를 정리하는 코루틴 작업.
 *
 * 1. transition 진행 완료 체크 → 아니면 return
 * 2. 최상단 백스택 엔트리가 있으면 transition target 과 일치해야 함 → 아니면 return
 * 3. 보이는 엔트리마다 전환 완료를 통지
 * 4. z-index 테이블에서 transition target 이 아닌 엔트리를 제거
 */
class NavBackStackCleanup(
    /** 전환 완료 판별용 Transition. */
    private val transition: Transition<NavBackStackEntry>,
    /** NavHost 상태: 현재 최상단 백스택 엔트리를 조회하기 위함. */
    private val navHost: NavController,
    /** 엔트리 id 별 z-index 테이블. */
    private val zIndices: StringFloatMap,
    /** 현재 보이는 엔트리 목록. */
    private val visibleEntries: State<List<NavBackStackEntry>>,
    /** 전환 완료를 통지할 내비게이터. */
    private val navigator: ComposeNavigator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 1. 전환 완료 여부 확인. 아니면 진행 중 → 건드리지 않음.
        if (transition.currentState != transition.targetState) return

        // 2. 최상단 엔트리가 있으면 transition target 과 일치해야 cleanup 진행.
        if (navHost.controller.backQueue.lastOrNull() != null &&
            transition.targetState != navHost.controller.backQueue.lastOrNull()
        ) return

        // 3. 보이는 엔트리마다 전환 완료 통지.
        for (entry in visibleEntries.value) {
            navigator.navigatorState().markTransitionComplete(entry)
        }

        // 4. 8칸 단위 메타데이터 그룹을 순회하며, 사용 중인 칸 중
        //    transition target 이 아닌 키를 삭제 표시하고 키를 비운다.
        val metadata = zIndices.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // 그룹 전체가 비어 있거나 삭제된 칸이면 건너뜀 (마스크 0x8080808080808080)
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Groups before the last scan 8 slots; the last group, where i equals
                    // lastIndex, scans 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A clear high bit marks an occupied slot; empty and deleted slots are
                        // skipped.
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = zIndices.keys[index]
                            if (key != transition.targetState.id) {
                                // Size drops once per removed key, so every occupied key except
                                // the transition target is removed.
                                zIndices.size--
                                val table = zIndices.metadata
                                val capacity = zIndices.capacity
                                val group = index shr 3
                                val shift = (index and 7) shl 3
                                // 칸을 삭제 표시(0xFE)로 바꾸고 복제 그룹에도 반영
                                val cleared = (table[group] and (0xFFL shl shift).inv()) or (0xFEL shl shift)
                                table[group] = cleared
                                // For indexes of 7 or more this rewrites the slot's own group;
                                // lower ones reach the trailing copy, e.g. capacity 15, index 2
                                // gives ((-5 and 15) + 7) shr 3 = 2.
                                table[(((index - 7) and capacity) + (capacity and 7)) shr 3] = cleared
                                zIndices.keys[index] = null
                            }
                        }
                        // Shifting moves the next slot's byte into the low 8 bits.
                        slot = slot shr 8
                    }
                    // Fewer than 8 slots means the last group was just scanned.
                    if (count != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
    }

    /** The NavHost's z-index table (an ObjectFloatMap by entry id) with the hash table's own fields, as the inlined removeIf uses them. */
    class StringFloatMap(private val map: MutableObjectFloatMap<String>) {
        val metadata get() = field("metadata").get(map) as LongArray

        @Suppress("UNCHECKED_CAST")
        val keys get() = field("keys").get(map) as Array<Any?>

        val capacity get() = map.capacity

        var size: Int
            get() = map.size
            set(value) = field("_size").setInt(map, value)

        private fun field(name: String) = ObjectFloatMap::class.java.getField(name)
    }
}

/** The NavController's implementation with its back stack. */
private val NavController.controller get() = NavControllerAccess(this).impl
