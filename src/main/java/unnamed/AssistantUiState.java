/*
 * Holds an immutable snapshot of a voice assistant screen: voice state and audio level, transcript
 * and reply text, tool activity, suggestions, permission flags and context counters. The short
 * constructor builds a starting state from a bitmask of defaults. copy derives a new snapshot,
 * keeping each old field whose bit is set. equals, hashCode and toString all walk the seventeen
 * fields in the same order.
 */
package unnamed;

import com.my.amali.domain.entity.VoiceState;

import java.util.List;

public final class AssistantUiState {
    public final String amaliaReply;

    /**
     * Null when there is no error. The short constructor always sets null, and hashCode counts
     * null as 0.
     */
    public final String errorMessage;

    public final String userTranscript;

    /**
     * Compared by List equality in equals. The short constructor starts this list and
     * lastToolReports as EmptyItems.INSTANCE.
     */
    public final List activeTools;

    public final List lastToolReports;

    public final List suggestions;

    /**
     * equals compares this with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ;
     * replyProgress is compared the same way.
     */
    public final float audioLevel;

    public final float replyProgress;

    public final int conversationCount;

    public final int contextMessageCount;

    public final VoiceState voiceState;

    public final boolean contextCompressed;

    public final boolean handsFree;

    public final boolean isFirstLaunch;

    public final boolean isSpeaking;

    public final boolean micPermissionDenied;

    public final boolean micPermissionRequired;

    // Bits of i3 select the default value for the matching parameter
    public AssistantUiState(String str, String str2, int i, List list, boolean z, int i2, int i3) {
        // Fixed starting values are Idle, audio level 0, no error, not speaking, and permissions
        // and hands-free off. For example, i3 = 12 sets bits 4 and 8, so transcript and reply are
        // both "" whatever str and str2 hold. replyProgress is 0 when bit 16 is set and 1
        // otherwise, and bit 64 alone makes isFirstLaunch true.
        this(VoiceState.Idle, 0.0f, (i3 & 4) != 0 ? "" : str, (i3 & 8) != 0 ? "" : str2, (i3 & 16) != 0 ? 0.0f : 1.0f, false, (i3 & 64) != 0, null, (i3 & 256) != 0 ? 0 : i, (i3 & 512) != 0 ? EmptyItems.INSTANCE : list, false, false, false, EmptyItems.INSTANCE, EmptyItems.INSTANCE, (i3 & 32768) != 0 ? false : z, (i3 & 65536) != 0 ? 0 : i2);
    }

    /**
     * Full constructor; its parameter order is the order in which copy, equals, hashCode and
     * toString walk the fields.
     */
    public AssistantUiState(VoiceState voiceState, float f, String str, String str2, float f2, boolean z, boolean z2, String str3, int i, List list, boolean z3, boolean z4, boolean z5, List list2, List list3, boolean z6, int i2) {
        this.voiceState = voiceState;
        this.audioLevel = f;
        this.userTranscript = str;
        this.amaliaReply = str2;
        this.replyProgress = f2;
        this.isSpeaking = z;
        this.isFirstLaunch = z2;
        this.errorMessage = str3;
        this.conversationCount = i;
        this.suggestions = list;
        this.micPermissionRequired = z3;
        this.micPermissionDenied = z4;
        this.handsFree = z5;
        this.activeTools = list2;
        this.lastToolReports = list3;
        this.contextCompressed = z6;
        this.contextMessageCount = i2;
    }

    /**
     * Only Listening, Thinking and Speaking count as active, so Idle and any other VoiceState
     * return false.
     */
    public final boolean isActive() {
        VoiceState voiceState = this.voiceState;
        return voiceState == VoiceState.Listening || voiceState == VoiceState.Thinking || voiceState == VoiceState.Speaking;
    }

    // Bits of i3 select the fields that keep the value of assistantUiState
    public static AssistantUiState copy(AssistantUiState assistantUiState, VoiceState voiceState, float f, String str, String str2, float f2, boolean z, String str3, int i, List list, boolean z2, boolean z3, boolean z4, List list2, List list3, boolean z5, int i2, int i3) {
        // Bit values 1 through 65536 follow the constructor's parameter order, from voiceState to
        // contextMessageCount. For example, i3 = 131067 sets every bit except 4, so only
        // userTranscript takes the new str and all other fields carry over.
        VoiceState voiceState2;
        float f3;
        String str5;
        float f4;
        boolean z6;
        boolean z7;
        List list4;
        boolean z8;
        boolean z9;
        boolean z10;
        List list5;
        List list6;
        boolean z11;
        int i5;
        String str7;
        String str8;
        if ((i3 & 1) != 0) {
            voiceState2 = assistantUiState.voiceState;
        } else {
            voiceState2 = voiceState;
        }
        if ((i3 & 2) != 0) {
            f3 = assistantUiState.audioLevel;
        } else {
            f3 = f;
        }
        if ((i3 & 4) != 0) {
            str5 = assistantUiState.userTranscript;
        } else {
            str5 = str;
        }
        if ((i3 & 8) != 0) {
            str8 = assistantUiState.amaliaReply;
        } else {
            str8 = str2;
        }
        if ((i3 & 16) != 0) {
            f4 = assistantUiState.replyProgress;
        } else {
            f4 = f2;
        }
        if ((i3 & 32) != 0) {
            z6 = assistantUiState.isSpeaking;
        } else {
            z6 = z;
        }
        if ((i3 & 64) != 0) {
            z7 = assistantUiState.isFirstLaunch;
        } else {
            z7 = false;
        }
        if ((i3 & 128) != 0) {
            str7 = assistantUiState.errorMessage;
        } else {
            // With bit 128 clear, the error takes str3 as given, so passing null clears an earlier
            // message.
            str7 = str3;
        }
        if ((i3 & 256) != 0) {
            i5 = assistantUiState.conversationCount;
        } else {
            i5 = i;
        }
        if ((i3 & 512) != 0) {
            list4 = assistantUiState.suggestions;
        } else {
            list4 = list;
        }
        if ((i3 & 1024) != 0) {
            z8 = assistantUiState.micPermissionRequired;
        } else {
            z8 = z2;
        }
        if ((i3 & 2048) != 0) {
            z9 = assistantUiState.micPermissionDenied;
        } else {
            z9 = z3;
        }
        if ((i3 & 4096) != 0) {
            z10 = assistantUiState.handsFree;
        } else {
            z10 = z4;
        }
        if ((i3 & 8192) != 0) {
            list5 = assistantUiState.activeTools;
        } else {
            list5 = list2;
        }
        if ((i3 & 16384) != 0) {
            list6 = assistantUiState.lastToolReports;
        } else {
            list6 = list3;
        }
        if ((i3 & 32768) != 0) {
            z11 = assistantUiState.contextCompressed;
        } else {
            z11 = z5;
        }
        // A new object is built even when every bit is set, so the result equals the input but is
        // never the same reference.
        AssistantUiState assistantUiState2 = new AssistantUiState(voiceState2, f3, str5, str8, f4, z6, z7, str7, i5, list4, z8, z9, z10, list5, list6, z11, (i3 & 65536) != 0 ? assistantUiState.contextMessageCount : i2);
        return assistantUiState2;
    }

    /**
     * Checks for the same reference first. It then compares fields in constructor order, using
     * EqualityUtils.areEqual for references and Float.compare for floats, and stops at the first
     * difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssistantUiState)) {
            return false;
        }
        AssistantUiState assistantUiState = (AssistantUiState) obj;
        if (this.voiceState != assistantUiState.voiceState) {
            return false;
        }
        if (Float.compare(this.audioLevel, assistantUiState.audioLevel) != 0) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.userTranscript, assistantUiState.userTranscript)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.amaliaReply, assistantUiState.amaliaReply)) {
            return false;
        }
        if (Float.compare(this.replyProgress, assistantUiState.replyProgress) != 0) {
            return false;
        }
        if (this.isSpeaking != assistantUiState.isSpeaking) {
            return false;
        }
        if (this.isFirstLaunch != assistantUiState.isFirstLaunch) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.errorMessage, assistantUiState.errorMessage)) {
            return false;
        }
        if (this.conversationCount != assistantUiState.conversationCount) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.suggestions, assistantUiState.suggestions)) {
            return false;
        }
        if (this.micPermissionRequired != assistantUiState.micPermissionRequired) {
            return false;
        }
        if (this.micPermissionDenied != assistantUiState.micPermissionDenied) {
            return false;
        }
        if (this.handsFree != assistantUiState.handsFree) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.activeTools, assistantUiState.activeTools)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.lastToolReports, assistantUiState.lastToolReports)) {
            return false;
        }
        if (this.contextCompressed != assistantUiState.contextCompressed) {
            return false;
        }
        return this.contextMessageCount == assistantUiState.contextMessageCount;
    }

    public int hashCode() {
        // Starts from the hash of voiceState times 31, then folds in every field in the same order
        // as equals, passing 31 to each helper. errorMessage is the only reference field with a
        // null check.
        int result = voiceState.hashCode() * 31;
        result = PathBuilders.hashCombine(audioLevel, result, 31);
        result = HashUtils.hashString(userTranscript, result, 31);
        result = HashUtils.hashString(amaliaReply, result, 31);
        result = HashUtils.hashBoolean(HashUtils.hashBoolean(PathBuilders.hashCombine(replyProgress, result, 31), 31, isSpeaking), 31, isFirstLaunch);
        String errorMessage = this.errorMessage;
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        result = HashHelpers.hashInt(conversationCount, result, 31);
        result = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((suggestions.hashCode() + result) * 31, 31, micPermissionRequired), 31, micPermissionDenied), 31, handsFree);
        result = (activeTools.hashCode() + result) * 31;
        result = HashUtils.hashBoolean((lastToolReports.hashCode() + result) * 31, 31, contextCompressed);
        return Integer.hashCode(contextMessageCount) + result;
    }

    public String toString() {
        // Lists every field as name=value in constructor order inside AssistantUiState(...).
        return new StringBuilder("AssistantUiState(voiceState=").append(this.voiceState).append(", audioLevel=").append(this.audioLevel).append(", userTranscript=").append(this.userTranscript).append(", amaliaReply=").append(this.amaliaReply).append(", replyProgress=").append(this.replyProgress).append(", isSpeaking=").append(this.isSpeaking).append(", isFirstLaunch=").append(this.isFirstLaunch).append(", errorMessage=").append(this.errorMessage).append(", conversationCount=").append(this.conversationCount).append(", suggestions=").append(this.suggestions).append(", micPermissionRequired=").append(this.micPermissionRequired).append(", micPermissionDenied=").append(this.micPermissionDenied).append(", handsFree=").append(this.handsFree).append(", activeTools=").append(this.activeTools).append(", lastToolReports=").append(this.lastToolReports).append(", contextCompressed=").append(this.contextCompressed).append(", contextMessageCount=").append(this.contextMessageCount).append(")").toString();
    }
}
