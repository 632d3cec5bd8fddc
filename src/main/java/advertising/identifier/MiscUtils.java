/*
 * Groups unrelated static helpers with stateless implementations of several single-method
 * interfaces. The helpers build JVM member-signature sets and constructor descriptors, and
 * remember a Compose interaction flag. Others copy and compare rounded-rectangle corners, check
 * preconditions, and binary-search a segmented byte string's directory. One formats a packed
 * line-break value. The interface methods return fixed values, post session events, make maps, or
 * run an encoder step that writes a length-prefixed run of position-scrambled codewords. The class
 * has no instance fields, so any of the five shared instances can serve any of these interfaces.
 */
package advertising.identifier;

import snapshot.ComposeStates;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

import com.google.android.gms.internal.measurement.da_2;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import session.SessionEvents;
import session.SessionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import entrypoints.EntryPoints;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.Effects;
import runtime.MutableState;

import li.yapp.sdk.R;

import encoding.ModeLookahead;

import flags.FlagDefinitions;
import flags.FlagSupplier;

import interaction.InteractionCollector;
import interaction.InteractionSource;

import intrinsics.Intrinsics;

import conditions.Preconditions;

import bytes.SegmentedByteString;

import encoder.Encoder;
import encoder.EncoderContext;

import modes.ModeSource;

import savedstate.SavedStateRegistryOwner;

public final class MiscUtils implements ModeSource, Encoder, ObjectConstructor, SessionListener, FlagSupplier, Preconditions
{
    public static final int VERSION_BUILD;
    public static final MiscUtils FIRST_INSTANCE;
    public static final MiscUtils SECOND_INSTANCE;
    public static final MiscUtils THIRD_INSTANCE;
    public static final int[] SIZE_ATTRS;
    public static final int[] U2F_ORIGIN_ATTRS;
    public static final int[] U2F_TIMEOUT_ATTRS;
    public static final units.ScalePair UNIT_SCALE;
    public static final MiscUtils FOURTH_INSTANCE;
    public static final MiscUtils FIFTH_INSTANCE;
    /**
     * Only decrementCount changes this here, and it never takes the count below zero.
     */
    public static int instanceCount;
    /**
     * Volatile, so a write from one thread is seen by later reads on other threads without
     * locking.
     */
    public static volatile cache.CacheFactory instance;
    public static volatile cache.CacheEntry instance2;

    static {
        VERSION_BUILD = 66305;
        FIRST_INSTANCE = new MiscUtils();
        SECOND_INSTANCE = new MiscUtils();
        THIRD_INSTANCE = new MiscUtils();
        SIZE_ATTRS = new int[] {
                R.attr.zxing_framing_rect_height, R.attr.zxing_framing_rect_width, R.attr.zxing_preview_scaling_strategy, R.attr.zxing_use_texture_view };
        U2F_ORIGIN_ATTRS = new int[] {
                R.attr.zxing_possible_result_points, R.attr.zxing_result_view, R.attr.zxing_viewfinder_laser,
                R.attr.zxing_viewfinder_laser_visibility, R.attr.zxing_viewfinder_mask };
        U2F_TIMEOUT_ATTRS = new int[] { R.attr.zxing_scanner_layout };
        UNIT_SCALE = new units.ScalePair(1.0F, 1.0F);
        FOURTH_INSTANCE = new MiscUtils();
        FIFTH_INSTANCE = new MiscUtils();
    }

    /**
     * Each signature becomes "internalName.signature", in input order, and duplicates collapse in
     * the set. For example, ("java/lang/String", "length()I") gives
     * {"java/lang/String.length()I"}. No signatures gives an empty set.
     */
    public static LinkedHashSet prefixedSignatures(String internalName, String... signatures) {
        Intrinsics.checkNotNullParameter(internalName, "internalName");
        Intrinsics.checkNotNullParameter(signatures, "signatures");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (String normalSig : signatures) {
            linkedHashSet.add(internalName + "." + normalSig);
        }
        return linkedHashSet;
    }

    /**
     * Each parameter list is wrapped as a void constructor descriptor, so "I" becomes "<init>(I)V"
     * and "" becomes "<init>()V". The output keeps the input order and length.
     */
    public static String[] toConstructorDescriptors(String... parameterDescriptors) {
        ArrayList arrayList = new ArrayList(parameterDescriptors.length);
        for (String parameterDescriptor : parameterDescriptors) {
            arrayList.add("<init>(" + parameterDescriptor + ")V");
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Remembers a boolean state that starts false and a collector bound to the scope and that
     * state. It launches the collector as an effect keyed on the scope, so a new scope restarts
     * collection. The start and end group calls must stay balanced and keep their keys, or
     * remembered slots misalign across recompositions.
     */
    public static final MutableState rememberState(InteractionSource scope, Composer composer, int flags) {
        composer.startReplaceableGroup(-1692965168);
        composer.startReplaceableGroup(-492369756);
        Object obj = composer.rememberedValue();
        Composer.Companion.ComposerEmpty empty = Composer.Companion.Empty;
        // The Empty sentinel means nothing is stored yet, which happens on first composition, so
        // the state is created only once.
        if (obj == empty) {
            obj = ComposeStates.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(obj);
        }

        composer.endReplaceableGroup();
        MutableState mutableState = (MutableState) obj;
        composer.startReplaceableGroup(1523189838);
        // The non-short-circuit | runs both changed calls, so each argument is recorded for the
        // next comparison.
        boolean changed = composer.changed(scope) | composer.changed(mutableState);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new InteractionCollector(scope, mutableState, null);
            composer.updateRememberedValue(effect);
        }

        Function2 function = (Function2) effect;
        composer.endReplaceableGroup();
        Effects.launchedEffect(scope, function, composer);
        composer.endReplaceableGroup();
        return mutableState;
    }

    /**
     * A zero or negative count is left as it is.
     */
    public static void decrementCount() {
        int count = instanceCount;
        if (count > 0) {
            instanceCount = count - 1;
        }
    }

    public static final Object createFromContext(Context context, Class cls) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Looks the entry point up through the application context rather than the given context.
        return EntryPoints.get(cls, com.google.gson.internal.b_2.o(context.getApplicationContext()));
    }

    public static LinkedHashSet javaLangSignatures(String str, String... normalSigs) {
        Intrinsics.checkNotNullParameter(normalSigs, "signatures");
        // Prefixes "java/lang/", so ("Object", "hashCode()I") yields
        // "java/lang/Object.hashCode()I".
        return prefixedSignatures("java/lang/".concat(str), Arrays.copyOf(normalSigs, normalSigs.length));
    }

    public static LinkedHashSet javaUtilSignatures(String str, String... normalSigs) {
        return prefixedSignatures("java/util/".concat(str), Arrays.copyOf(normalSigs, normalSigs.length));
    }

    /**
     * Keeps the rectangle's four edges and takes all four corner radii from the arguments.
     */
    public static final geometry.RoundRect copyWithOffsets(geometry.Rect2 rect2, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        return new geometry.RoundRect(rect2.left, rect2.top, rect2.right, rect2.bottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }

    // True when every corner radius is circular and equal to the top-left one.
    public static final boolean isZero(geometry.RoundRect roundRect) {
        long topLeft = roundRect.topLeftRadius;
        // Returns false at the first mismatch. With top-left (4,2) it fails here. With every
        // corner (4,4) all checks pass.
        if (geometry.CornerRadius.getX(topLeft) == geometry.CornerRadius.getY(topLeft)) {
            long topRight = roundRect.topRightRadius;
            if (geometry.CornerRadius.getX(topLeft) == geometry.CornerRadius.getX(topRight)
                    && geometry.CornerRadius.getX(topLeft) == geometry.CornerRadius.getY(topRight)) {
                long bottomRight = roundRect.bottomRightRadius;
                if (geometry.CornerRadius.getX(topLeft) == geometry.CornerRadius.getX(bottomRight)
                        && geometry.CornerRadius.getX(topLeft) == geometry.CornerRadius.getY(bottomRight)) {
                    long bottomLeft = roundRect.bottomLeftRadius;
                    if (geometry.CornerRadius.getX(topLeft) == geometry.CornerRadius.getX(bottomLeft)
                            && geometry.CornerRadius.getX(topLeft) == geometry.CornerRadius.getY(bottomLeft)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final void requirePositive(int parallelism) {
        // Zero and negative values are rejected, and the message carries the rejected value.
        if (parallelism < 1) {
            String message = androidx.activity.s_2.b("Expected positive parallelism level, but got ", parallelism);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final Owner requireOwner(LayoutNode layoutNode) {
        Owner owner = layoutNode.owner;
        // A null owner means the node is not attached, so callers can't use it.
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
        }
        return owner;
    }

    // Index of the segment holding the given position, found by binary search over the directory.
    public static final int segment(SegmentedByteString byteString, int pos) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        // The search runs over the first segments.length directory entries. With a directory
        // starting {3, 7}, pos 2 gives key 3, an exact hit at index 0. Pos 3 gives key 4, which
        // has no hit, so low ends at 1 and segment 1 is returned.
        int key = pos + 1;
        int size = byteString.segments.length;
        int[] directory = byteString.directory;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int high = size - 1;
        int low = 0;
        while (true) {
            int index;
            if (low <= high) {
                index = (low + high) >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                // Encodes the insertion point as a negative value. The return line's ~ turns
                // -low-1 back into low.
                index = -low - 1;
            }
            return index < 0 ? ~index : index;
        }
    }

    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    // The value packs strategy, strictness and word break into its three low bytes.
    public static String lineBreakToString(int mask) {
        // For example, 0x010203 gives strategy 3, strictness 2 and word break 1, printing
        // "LineBreak(strategy=Strategy.Balanced, strictness=Strictness.Loose,
        // wordBreak=WordBreak.None)".
        StringBuilder builder = new StringBuilder("LineBreak(strategy=");
        int strategy = mask & 0xff;
        // Word-break codes other than 0, 1 and 2 keep this default, just as unmatched strategy and
        // strictness codes print "Invalid".
        String wordBreakName = "Invalid";
        StringBuilder withStrategy = builder.append(strategy == 1 ? "Strategy.Simple"
                : strategy == 2 ? "Strategy.HighQuality"
                : strategy == 3 ? "Strategy.Balanced"
                : strategy == 0 ? "Strategy.Unspecified" : "Invalid").append(", strictness=");
        int strictness = mask >> 8 & 0xff;
        StringBuilder withStrictness = withStrategy.append(strictness == 1 ? "Strictness.None"
                : strictness == 2 ? "Strictness.Loose"
                : strictness == 3 ? "Strictness.Normal"
                : strictness == 4 ? "Strictness.Strict"
                : strictness == 0 ? "Strictness.Unspecified" : "Invalid").append(", wordBreak=");
        int wordBreak = mask >> 16 & 0xff;
        if (wordBreak == 1) {
            wordBreakName = "WordBreak.None";
        } else if (wordBreak == 2) {
            wordBreakName = "WordBreak.Phrase";
        } else if (wordBreak == 0) {
            wordBreakName = "WordBreak.Unspecified";
        }
        return withStrictness.append(wordBreakName).append(')').toString();
    }

    @Override
    public void begin() {
        SessionEvents.post(5);
    }

    @Override
    public int getMode() {
        return 3;
    }

    @Override
    public Object get() {
        List definitions = FlagDefinitions.ALL;
        return da_2.e.c().k();
    }

    @Override
    public Object construct() {
        // A fresh empty map on each call, so callers never share one.
        return new LinkedTreeMap<>();
    }

    @Override
    public void end() {
        SessionEvents.post(6);
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder builder = new StringBuilder();
        // placeholder for the length field
        builder.append('\0');
        // Each character is taken before the check, so at least one is consumed when input
        // remains. The loop stops once lookahead from the next position picks a mode other than 5,
        // and newEncoding is then set to 0.
        while (context.hasMoreCharacters()) {
            builder.append(context.getCurrentChar());
            int position = ++context.position;
            if (ModeLookahead.nextMode(context.message, position, 5) != 5) {
                context.newEncoding = 0;
                break;
            }
        }
        // The count excludes the reserved first slot.
        int dataCount = builder.length() - 1;
        // The size counts codewords already written, this run's data and one length slot, and the
        // symbol is chosen for that size.
        int currentSize = context.getCodewordCount() + dataCount + 1;
        context.updateSymbolInfo(currentSize);
        boolean mustPad = context.symbolInfo.dataCapacity - currentSize > 0;
        // The length is filled in only if input follows or the symbol has spare capacity.
        // Otherwise the zero placeholder is written as it stands.
        if (context.hasMoreCharacters() || mustPad) {
            // For example, 100 data characters give the single length value 100. 300 give
            // 300/250+249 = 250, then 300%250 = 50 inserted after it. At the limit, 1555 gives a
            // first value of 6+249 = 255.
            if (dataCount <= 249) {
                builder.setCharAt(0, (char) dataCount);
            } else {
                if (dataCount > 1555) {
                    throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(dataCount)));
                }
                builder.setCharAt(0, (char) (dataCount / 250 + 249));
                builder.insert(1, (char) (dataCount % 250));
            }
        }
        int length = builder.length();
        for (int i = 0; i < length; i++) {
            char c = builder.charAt(i);
            // randomise each codeword by its position
            int codeword = (context.getCodewordCount() + 1) * 149 % 255 + 1 + c;
            if (codeword > 255) {
                codeword -= 256;
            }
            context.writeCodeword((char) codeword);
        }
    }

    @Override
    public Boolean isMet() {
        return Boolean.TRUE;
    }

}
