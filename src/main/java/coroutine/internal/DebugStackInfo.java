/*
 * Runs once when the class is initialized: it builds a synthetic stack frame element and resolves
 * two class names, each with a fixed fallback name.
 */
package coroutine.internal;

import coroutinemarker.BoundaryFrame;

import kotlinbase.ResultBox;
import kotlinbase.ResultSupport;

import kotlincontinuations.ContinuationBase;

public final class DebugStackInfo {
    public static final int ZERO = 0;

    // Builds the artificial boundary frame and resolves the class names used for stack trace recovery.
    static {
        // The first frame of a fresh exception supplies the file name and line number used for the
        // synthetic frame.
        Throwable exception = new Exception();
        String simpleName = BoundaryFrame.class.getSimpleName();
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseName;
        // Each name lookup is wrapped so that a thrown error becomes a failure result instead of
        // failing class initialization; exceptionOrNull then selects the fixed fallback name in
        // that case.
        try {
            ResultBox.Companion companion = ResultBox.COMPANION;
            baseName = ContinuationBase.class.getCanonicalName();
        } catch (Throwable error) {
            ResultBox.Companion companion2 = ResultBox.COMPANION;
            baseName = ResultSupport.createFailure(error);
        }
        String baseContinuationClassName = (String) (ResultBox.exceptionOrNull(baseName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseName);
        Object selfName;
        try {
            selfName = DebugStackInfo.class.getCanonicalName();
        } catch (Throwable error) {
            ResultBox.Companion companion3 = ResultBox.COMPANION;
            selfName = ResultSupport.createFailure(error);
        }
        String stackTraceRecoveryClassName = (String) (ResultBox.exceptionOrNull(selfName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : selfName);
    }
}
