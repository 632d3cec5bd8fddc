/*
 * Models a binary version as an int array and reads one from a stream as a big-endian count
 * followed by that many big-endian ints. The nested Parser builds the array, and a static
 * currentVersion is built when the class loads.
 */
package app.version;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import collections.CollectionUtils;
import collections.IterableUtils;

import internal.Intrinsics;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import metadata.BinaryVersion;

import progression.IntProgressionIterator;

public final class Version extends BinaryVersion {

    /**
     * バージョンを表すオブジェクトを生成します。
     *
     * @param numbers バージョン番号を表す配列
     */
    public Version(int... numbers) {
        Intrinsics.checkNotNullParameter(numbers, "numbers");
        // The varargs array is copied, so later writes to the caller's array do not alter this
        // version.
        super(Arrays.copyOf(numbers, numbers.length));
    }

    public static final class Parser {
        /**
         * 入力ストリームからVersionオブジェクトを読み出します。
         *
         * @param input 入力ストリーム
         * @return バージョンを表すオブジェクト
         */
        public static Version read(InputStream input) {
            try {
                var data = new DataInputStream(input);
                // readInt reads four bytes big-endian; a stream holding the ints 3, 1, 0, 7 yields
                // a version with the numbers 1, 0 and 7.
                var dataLength = data.readInt();
                // For a count of zero or less the range 1..count is empty, so no numbers are read
                // and the version has none.
                IntProgression range = new IntRange(1, dataLength);
                ArrayList<Integer> list = new ArrayList<>(IterableUtils.sizeOrDefault(range));
                IntProgressionIterator iterator = range.iterator();
                while (iterator.hasNext) {
                    iterator.nextInt();
                    list.add(Integer.valueOf(data.readInt()));
                }
                int[] intArray = CollectionUtils.toIntArray(list);
                int[] numbers = Arrays.copyOf(intArray, intArray.length);
                return new Version(numbers);
            } catch (Throwable thrown) {
                // Any failure, such as EOFException on a short stream, propagates as the original
                // exception without wrapping; rethrowUnchecked never returns normally.
                throw rethrowUnchecked(thrown);
            }
        }

        // チェック例外を宣言せずにそのまま投げ直す
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final Version currentVersion = new Version(1, 0, 7);

    static {
        new Version();
    }
}
