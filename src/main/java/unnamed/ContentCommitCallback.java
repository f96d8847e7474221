/*
 * Called with content an input method commits, plus its flags and options; it returns a boolean
 * result.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

public interface ContentCommitCallback {
    boolean onCommitContent(InputContentInfo inputContentInfo, int flags, Bundle opts);
}
