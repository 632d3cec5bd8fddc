/*
 * Gathers unrelated helpers behind one class that implements several interfaces, with most of the
 * logic in static companion functions. The companion holds shared instances and lazily filled
 * state, such as the reflected binder getter. Its functions edit arrays, score matrix runs,
 * substitute type-parameter bounds, copy value parameters, escape bytes and fetch binders.
 * substituteOrFail checks its arguments and delegates to substituteWithBounds; both report null
 * arguments through throwNotNullViolation, using codes that name the missing argument. The
 * instance overrides are small: some return fixed values or do nothing, while others cast their
 * input, build a TreeSet or start a background cleaner thread.
 */
package app.compat

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.BreakIterator
import java.util.Locale
import java.util.TreeSet

class MiscHelpers() :
    lo.a_2.c_2,
    ObjectConstructor<Any?>,
    gd.w0_2,
    ob.e_2,
    m9.f_2,
    ug.g_2,
    sa.a_2,
    wd.a2_2 {

    /**
     * Sets up a word BreakIterator for the locale over the whole sequence. The start is fixed at 0
     * and the end at the sequence length, so both require checks pass for any input, including an
     * empty sequence.
     */
    constructor(
        locale: Locale,
        sequence: CharSequence,
    ) : this() {
        val globalStartIdx = 0
        val globalEndIdx = sequence.length
        // With the start at 0 this check cannot fail, since a length is never negative.
        require(sequence.length >= globalStartIdx) { "input start index is outside the CharSequence" }
        require(globalEndIdx >= 0 && globalEndIdx <= sequence.length) { "input end index is outside the CharSequence" }
        val breakIterator = BreakIterator.getWordInstance(locale)
        Math.max(globalStartIdx - 50, 0)
        Math.min(globalEndIdx + 50, sequence.length)
        breakIterator.text = b3.c_2(sequence, globalEndIdx)
    }

    companion object {
        @JvmField
        var typeCache: jd.c0_2? = null

        /**
         * Cache for the reflected getter used by getBinderCompat; it is filled on first use below
         * platform level 18 and reused afterwards.
         */
        @JvmField
        var getIBinderMethod: Method? = null

        @JvmField
        var idGenerator: id.g_2? = null

        /**
         * INSTANCE, DEFAULT, SHARED, COMMON, STANDARD and BASIC are separate objects built with
         * the no-argument constructor; the class has no instance fields, so they hold no state of
         * their own.
         */
        @JvmField
        val INSTANCE = MiscHelpers()

        @JvmField
        val visionHelperInstance = com.google.android.gms.internal.vision.i3_2()

        @JvmField
        val visionDataHolder = com.google.android.gms.internal.vision.k3_2()

        @JvmField
        val DEFAULT = MiscHelpers()

        @JvmField
        val SHARED = MiscHelpers()

        @JvmField
        val COMMON = MiscHelpers()

        @JvmField
        val STANDARD = MiscHelpers()

        /**
         * Each marker is built with the same first argument and a distinct label, so they are
         * separate objects.
         */
        @JvmField
        val NULL_STATE = com.google.android.gms.internal.measurement.x4_2(5, "NULL")

        @JvmField
        val UNINITIALIZED_STATE = com.google.android.gms.internal.measurement.x4_2(5, "UNINITIALIZED")

        @JvmField
        val BASIC = MiscHelpers()

        @JvmField
        val REGISTERED_STATE = com.google.android.gms.internal.measurement.x4_2(5, "STATE_REG")

        @JvmField
        val COMPLETED_STATE = com.google.android.gms.internal.measurement.x4_2(5, "STATE_COMPLETED")

        @JvmField
        val CANCELLED_STATE = com.google.android.gms.internal.measurement.x4_2(5, "STATE_CANCELLED")

        // Builds an empty remembered state that reads the latest callback.
        @JvmStatic
        fun rememberDerivedState(callback: wl.n_2, composer: l1.j_2): v0.e1_2 {
            // Each e call here is paired with a later E call, and the inner pair wraps the
            // cached-value lookup; removing either side leaves the composer unbalanced.
            composer.e(1681419281)
            val updatedState = a1.p_2.F(callback, composer)
            composer.e(-492369756)
            var remembered = composer.f()
            // When the slot holds the l1.j_2.a_2.a marker, a new state wrapping updatedState is
            // built and stored with A; otherwise the stored object is reused as is.
            if (remembered === l1.j_2.a_2.a) {
                val state = v0.o_2(v0.f1_2(updatedState))
                composer.A(state)
                remembered = state
            }
            composer.E()
            val result = remembered as v0.e1_2
            composer.E()
            return result
        }

        /**
         * Behaves like substituteWithBounds without change tracking, except that a null result
         * becomes an AssertionError instead of being returned. Null checks use codes 1 to 3 so the
         * error names the parameter.
         */
        @JvmStatic
        fun substituteOrFail(
            typeParameters: List<nm.y0_2>,
            originalSubstitution: do_.l1_2?,
            newContainingDeclaration: nm.k?,
            result: MutableList<nm.y0_2>?,
        ): do_.p1_2 {
            if (originalSubstitution == null) {
                throwNotNullViolation(1)
            }
            if (newContainingDeclaration == null) {
                throwNotNullViolation(2)
            }
            if (result == null) {
                throwNotNullViolation(3)
            }
            return substituteWithBounds(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        // Copies the type parameters into the new declaration and substitutes their upper bounds.
        @JvmStatic
        fun substituteWithBounds(
            typeParameters: List<nm.y0_2>,
            originalSubstitution: do_.l1_2?,
            newContainingDeclaration: nm.k?,
            result: MutableList<nm.y0_2>?,
            wereChanged: BooleanArray?,
        ): do_.p1_2? {
            // Codes 6 to 8 map to the same parameter names as codes 1 to 3 in
            // throwNotNullViolation.
            if (originalSubstitution == null) {
                throwNotNullViolation(6)
            }
            if (newContainingDeclaration == null) {
                throwNotNullViolation(7)
            }
            if (result == null) {
                throwNotNullViolation(8)
            }
            // values maps each original parameter's n() key to a projection of its new copy,
            // forming the substitution; values2 links each original to its copy so that bounds can
            // be attached in the second pass.
            val values = HashMap<do_.o1_2, do_.i1_2>()
            val values2 = HashMap<nm.y0_2, qm.l_2>()

            // First pass: every copy is created and appended to result before any bound is
            // substituted, so a bound that refers to a later parameter still finds it in the
            // substitution. Each copy keeps its original position through index.
            for ((index, parameter) in typeParameters.withIndex()) {
                val newParameter = qm.u0_2.U0(
                    newContainingDeclaration,
                    parameter.getAnnotations(),
                    parameter.L(),
                    parameter.s(),
                    parameter.getName(),
                    index,
                    parameter.k0(),
                )
                values[parameter.n()] = do_.k1_2(newParameter.w())
                values2[parameter] = newParameter
                result.add(newParameter)
            }

            do_.e1_2.b
            val substitution = do_.d1_2(values, false)
            // Both substitutors compose the same new-parameter substitution, one over the original
            // substitution as given and the other over it wrapped in do_.m1_2.
            val knownParameterErasedSubstitutor = do_.p1_2.f(originalSubstitution, substitution)
            val unknownParameterErasedSubstitutor = do_.p1_2.f(do_.m1_2(originalSubstitution), substitution)

            for (parameter in typeParameters) {
                val newParameter = values2[parameter] as qm.u0_2
                for (upperBound in parameter.getUpperBounds()) {
                    val descriptor = upperBound.T0().u()
                    // Bounds whose descriptor is a type parameter accepted by db.g_2.j use the
                    // first substitutor; all other bounds use the wrapped one.
                    val substitutor = if (descriptor is nm.y0_2 && db.g_2.j(descriptor, null, null)) {
                        knownParameterErasedSubstitutor
                    } else {
                        unknownParameterErasedSubstitutor
                    }

                    val substitutedBound = substitutor.k(upperBound, do_.u1_2.OUT_VARIANCE)
                    // A failed substitution aborts the whole call with null, and copies already
                    // added to result stay there.
                    if (substitutedBound == null) {
                        return null
                    }

                    // wereChanged is a one-slot out flag. It is set to true when any bound comes
                    // back as a different object and is never reset to false here.
                    if (substitutedBound !== upperBound && wereChanged != null) {
                        wereChanged[0] = true
                    }
                    newParameter.T0()
                    // Bounds for which a8.f_2.z returns true are not added to the new parameter's
                    // bound list o.
                    if (!a8.f_2.z(substitutedBound)) {
                        newParameter.o.add(substitutedBound)
                    }
                }
                newParameter.T0()
                // p is set after all bounds of this parameter are handled, whether or not any
                // bound was kept.
                newParameter.p = true
            }

            // The returned substitutor is the one built over the unwrapped original substitution,
            // not the one chosen per bound.
            return knownParameterErasedSubstitutor
        }

        @JvmStatic
        fun throwNotNullViolation(i: Int): Nothing {
            val template = if (i != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (i != 4) 3 else 2)
            when (i) {
                1, 6 -> args[0] = "originalSubstitution"
                2, 7 -> args[0] = "newContainingDeclaration"
                3, 8 -> args[0] = "result"
                4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> args[0] = "typeParameters"
            }
            if (i != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (i != 4) {
                args[2] = "substituteTypeParameters"
            }

            // For code 2 this gives: Argument for @NotNull parameter 'newContainingDeclaration' of
            // kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor.substituteTypeParameters
            // must not be null.
            val message = template.format(*args)
            if (i != 4) {
                throw IllegalArgumentException(message)
            }
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun insertTwoAt(i: Int, any: Any?, any2: Any?, tArr: Array<Any?>): Array<Any?> {
            // The new array is two slots longer. The first kl.o_2 call covers positions 0 to i,
            // the second passes i + 2 as its write position, and the two new values then fill
            // slots i and i + 1.
            val tArr2 = arrayOfNulls<Any>(tArr.size + 2)
            kl.o_2.g(tArr, tArr2, 0, i, 6)
            kl.o_2.c(i + 2, i, tArr.size, tArr, tArr2)
            tArr2[i] = any
            tArr2[i + 1] = any2
            return tArr2
        }

        @JvmStatic
        fun removeTwoAt(i: Int, tArr: Array<Any?>): Array<Any?> {
            // The result is two slots shorter, so tArr needs at least two elements. The second
            // copy call reads from i + 2 and writes at i, skipping positions i and i + 1.
            val tArr2 = arrayOfNulls<Any>(tArr.size - 2)
            kl.o_2.g(tArr, tArr2, 0, i, 6)
            kl.o_2.c(i, i + 2, tArr.size, tArr, tArr2)
            return tArr2
        }

        @JvmStatic
        fun removeAt(i: Int, tArr: Array<Any?>): Array<Any?> {
            // An empty tArr gives a size of -1 here, and arrayOfNulls then throws
            // NegativeArraySizeException.
            val tArr2 = arrayOfNulls<Any>(tArr.size - 1)
            kl.o_2.g(tArr, tArr2, 0, i, 6)
            kl.o_2.c(i, i + 1, tArr.size, tArr, tArr2)
            return tArr2
        }

        // Penalty for runs of five or more equal cells along rows or columns.
        @JvmStatic
        fun countLongRuns(matrix: fj.b_2, isHorizontal: Boolean): Int {
            val height = matrix.c
            val width = matrix.b
            // A horizontal scan walks each row a[row][col] across the width; a vertical scan walks
            // each column down the height, with c as the height and b as the width.
            val forLoopEnd = if (isHorizontal) {
                height
            } else {
                width
            }
            val innerLoopEnd = if (isHorizontal) {
                width
            } else {
                height
            }

            var result = 0
            for (outer in 0 until forLoopEnd) {
                // The first cell starts a new run unless it equals -1, in which case it extends
                // the empty run instead; either way the run size becomes 1.
                var previousByte: Byte = -1
                var currentRunSize = 0
                for (inner in 0 until innerLoopEnd) {
                    val cell = if (isHorizontal) {
                        matrix.a[outer][inner]
                    } else {
                        matrix.a[inner][outer]
                    }
                    if (cell == previousByte) {
                        currentRunSize++
                    } else {
                        // A run is scored only when it ends and only if it is at least five long.
                        // g.a_2.b receives the size, -5, 3 and the running total.
                        if (currentRunSize >= 5) {
                            result = g.a_2.b(currentRunSize, -5, 3, result)
                        }
                        currentRunSize = 1
                        previousByte = cell
                    }
                }
                // Needed because a run that reaches the last cell never reaches the else branch.
                if (currentRunSize >= 5) {
                    result = g.a_2.b(currentRunSize, -5, 3, result)
                }
            }
            return result
        }

        @JvmStatic
        fun copyValueParameters(
            list: ArrayList<do_.e0_2>,
            oldValueParameters: Collection<nm.c1_2>,
            newOwner: nm.a_2,
        ): ArrayList<nm.c1_2> {
            val size = list.size
            val size2 = oldValueParameters.size

            // Each new type is paired in order with an old parameter through kl.c0_2.i0. Every
            // copy is declared on newOwner and keeps the old index, annotations, name, default
            // flag, crossinline and noinline flags, and source.
            val zipped = kl.c0_2.i0(list, oldValueParameters)
            val copies = ArrayList<nm.c1_2>(kl.t_2.m(zipped))

            for (pair in zipped as ArrayList<Pair<*, *>>) {
                val newType = pair.first as do_.e0_2
                val valueParameterToCopy = pair.second as nm.c1_2
                val index = valueParameterToCopy.getIndex()
                val annotations = valueParameterToCopy.getAnnotations()
                val name = valueParameterToCopy.getName()
                val hasDefaultValue = valueParameterToCopy.w0()
                val isCrossinline = valueParameterToCopy.f0()
                val isNoinline = valueParameterToCopy.d0()
                // A vararg element type is derived from newType only when the old parameter had
                // one; otherwise it stays null.
                val varargElementType = if (valueParameterToCopy.m0() != null) {
                    tn.b_2.j(newOwner).t().g(newType)
                } else {
                    null
                }
                val source = valueParameterToCopy.l()
                val valueParameterDecl = qm.w0_2(
                    newOwner,
                    null,
                    index,
                    annotations,
                    name,
                    newType,
                    hasDefaultValue,
                    isCrossinline,
                    isNoinline,
                    varargElementType,
                    source,
                )
                copies.add(valueParameterDecl)
            }
            return copies
        }

        @JvmStatic
        fun Context.dataStoreFile(fileName: String): File {
            // The file resolves under the application context's files directory rather than the
            // caller's context, so any context of the app yields the same path.
            return File(applicationContext.filesDir, xl.k.l(fileName, "datastore/"))
        }

        @JvmStatic
        fun areEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun computeSortOrder(weight: f3.p_2, kind: Int): Int {
            // result is 1 when weight.d is at least f3.p_2.e.d. Kind 1 gives 3 at or above that
            // value and 2 below it; other kinds give 1 at or above and 0 below.
            val result = if (weight.d >= f3.p_2.e.d) 1 else 0

            return when {
                kind == 1 && result == 1 -> 3
                result == 0 -> if (kind == 1) {
                    2
                } else {
                    0
                }
                else -> 1
            }
        }

        // Older platforms only expose the binder getter under a hidden name.
        @JvmStatic
        fun getBinderCompat(bundle: Bundle, key: String): IBinder? {
            // When r5.d0_2.a is 18 or more, the public getter is called and no reflection happens.
            if (r5.d0_2.a >= 18) {
                return bundle.getBinder(key)
            }

            // The Method is looked up once and cached. A failed lookup returns null without
            // caching anything, so the lookup is tried again on the next call.
            if (getIBinderMethod == null) {
                try {
                    getIBinderMethod = Bundle::class.java.getMethod("getIBinder", String::class.java)
                    getIBinderMethod?.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    r5.p_2.a("Failed to retrieve getIBinder method", e)
                    r5.p_2.d()
                    return null
                }
            }

            // Invocation failures of the three caught kinds are logged and fall through to null.
            try {
                return getIBinderMethod?.invoke(bundle, key) as IBinder?
            } catch (e: InvocationTargetException) {
                r5.p_2.a("Failed to invoke getIBinder via reflection", e)
                r5.p_2.d()
            } catch (e: IllegalAccessException) {
                r5.p_2.a("Failed to invoke getIBinder via reflection", e)
                r5.p_2.d()
            } catch (e: IllegalArgumentException) {
                r5.p_2.a("Failed to invoke getIBinder via reflection", e)
                r5.p_2.d()
            }

            return null
        }

        // Walks up the class supertypes until one provides a scope of the expected kind.
        @JvmStatic
        fun findSuperClassDescriptor(classDescriptor: nm.e_2): an.x_2? {
            tn.b_2.a_5
            var superClass: nm.e_2? = null
            // Only the first supertype that is a CLASS or an ENUM_CLASS is considered, and
            // supertypes for which km.k.y returns true are skipped.
            for (supertype in classDescriptor.w().T0().f()) {
                if (km.k.y(supertype)) {
                    continue
                }
                val descriptor = supertype.T0().u()
                pn.j_2.a
                if (pn.j_2.n(descriptor, nm.f_2.CLASS) || pn.j_2.n(descriptor, nm.f_2.ENUM_CLASS)) {
                    superClass = descriptor as nm.e_2
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val scope = superClass.X()
            // If that class's X() scope is not an an.x_2, the search recurses from it, ending with
            // null at a class that has no matching supertype.
            return (scope as? an.x_2) ?: findSuperClassDescriptor(superClass)
        }

        @JvmStatic
        fun rethrowFatal(throwable: Throwable?) {
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            if (throwable is ThreadDeath) {
                throw throwable
            }
            if (throwable is LinkageError) {
                throw throwable
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: com.google.android.gms.internal.play_billing.v_2): String {
            // Produces a C-style escaped string: named escapes for common control characters,
            // quotes and backslash, printable ASCII from 32 to 126 as is, and every other byte as
            // a backslash followed by three octal digits.
            val builder = StringBuilder(bytes.m())
            for (index in 0 until bytes.m()) {
                // Bytes above 127 arrive negative here. The octal masks keep only the low eight
                // bits, so a byte of 0xFF reads as -1 and comes out as \377, while 0 becomes \000.
                val value = bytes.i(index).toInt()
                when (value) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    else -> {
                        if (value in 32..126) {
                            builder.append(value.toChar())
                        } else {
                            // Three-digit octal escape
                            val digitZero = 48
                            builder.append('\\')
                            builder.append(((value ushr 6 and 3) + digitZero).toChar())
                            builder.append(((value ushr 3 and 7) + digitZero).toChar())
                            builder.append(((value and 7) + digitZero).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }
    }

    fun eraseUpperBound(
        typeParameter: nm.y0_2,
        typeAttr: do_.x_2,
        typeParameterUpperBoundEraser: do_.f1_2,
        erasedUpperBound: do_.e0_2,
    ): do_.i1_2 {
        // Ignores the type parameter, the attributes and the eraser, and wraps the already erased
        // bound in an OUT_VARIANCE projection.
        return do_.k1_2(erasedUpperBound, do_.u1_2.OUT_VARIANCE)
    }

    override fun a(obj: Any?): Iterable<*> {
        // Any input that is not an nm.e_2 throws ClassCastException. The collection from n().f()
        // is passed through no.y_2.p with an.v_2.d and wrapped in no.u_2.
        val classDescriptor: nm.h_2 = obj as nm.e_2
        an.x_2.p
        val collection = classDescriptor.n().f()
        return no.u_2(no.y_2.p(kl.c0_2.v(collection), an.v_2.d))
    }

    override fun apply(obj: Any?): Any? {
        // Only a cast: null passes through, and any input that is not a ByteArray throws.
        return obj as ByteArray?
    }

    override fun b(): Boolean {
        return true
    }

    override fun c(): Any? {
        wd.c2_2.a
        return com.google.android.gms.internal.measurement.nb_2.e.c().c()
    }

    override fun construct(): Any? {
        // Each call returns a new empty TreeSet, so elements added later must be comparable with
        // one another.
        return TreeSet<Any?>()
    }

    /**
     * No-op: the file and options are ignored.
     */
    override fun d(file: oa.f_2, options: qa.g_2) {
    }

    override fun e(file: oa.f_2): File? {
        return null
    }

    // Starts a daemon thread that cleans up references collected from the queue.
    override fun f(container: ug.w_2): Any? {
        val cleaner = uh.a_2()
        val queue = cleaner.a
        val references = cleaner.b
        // The cleaner's own reference is added to its set, tied to the same queue, before the
        // thread starts.
        references.add(uh.o_2(cleaner, queue, references))
        val task = gd.b0_2(3, queue, references)
        val thread = Thread(task, "MlKitCleaner")
        // As a daemon, the thread does not keep the JVM alive; it is started before the cleaner is
        // returned.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    /**
     * Empty; no state is released here.
     */
    override fun shutdown() {
    }
}
