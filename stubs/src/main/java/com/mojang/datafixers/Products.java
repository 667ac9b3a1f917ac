// Stand-in for Mojang's DataFixerUpper Products, not the real library: the grouped fields of a
// record codec (P1 to P11, those the mod's codecs build), joined with and(), and the constructor
// applied to their decoded values. F3 to F11 are the constructors' function types.
package com.mojang.datafixers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;

@SuppressWarnings("unchecked")
public final class Products {
    public interface F3<A, B, C, R> { R apply(A a, B b, C c); }
    public interface F4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }
    public interface F5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }
    public interface F6<A, B, C, D, E, F, R> { R apply(A a, B b, C c, D d, E e, F f); }
    public interface F7<A, B, C, D, E, F, G, R> { R apply(A a, B b, C c, D d, E e, F f, G g); }
    public interface F8<A, B, C, D, E, F, G, H, R> { R apply(A a, B b, C c, D d, E e, F f, G g, H h); }
    public interface F9<A, B, C, D, E, F, G, H, I, R> { R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i); }
    public interface F11<A, B, C, D, E, F, G, H, I, J, K, R> { R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k); }

    public static class P<O> {
        final List<RecordCodecBuilder<O, ?>> fields;

        P(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

        List<RecordCodecBuilder<O, ?>> join(List<? extends RecordCodecBuilder<O, ?>> more) {
            List<RecordCodecBuilder<O, ?>> all = new ArrayList<>(fields);
            all.addAll(more);
            return all;
        }

        /**
         * DataFixerUpper's apply combines the fields through the Applicative instance and yields a
         * codec that also encodes. Every apply in this stub ignores the instance argument and
         * builds a codec that only decodes. It decodes the fields from the same object, in order,
         * and passes the values to the constructor.
         */
        RecordCodecBuilder<O, O> build(Function<Object[], O> constructor) {
            MapCodec<O> record = object -> {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) values[i] = fields.get(i).decode(object);
                return constructor.apply(values);
            };
            return RecordCodecBuilder.of(Function.identity(), record);
        }
    }

    /**
     * DataFixerUpper's Products runs to P16 and gives and() to most arities. This stub has no P10
     * and nothing past P11, and only P2 and P3 have and().
     */
    public static final class P1<O, T1> extends P<O> {
        public P1(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<T1, O> f) { return build(v -> f.apply((T1) v[0])); }
    }

    public static final class P2<O, T1, T2> extends P<O> {
        public P2(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public <T3> P3<O, T1, T2, T3> and(RecordCodecBuilder<O, T3> t3) { return new P3<>(join(List.of(t3))); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> f) { return build(v -> f.apply((T1) v[0], (T2) v[1])); }
    }

    public static final class P3<O, T1, T2, T3> extends P<O> {
        public P3(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public <T4> P4<O, T1, T2, T3, T4> and(RecordCodecBuilder<O, T4> t4) { return new P4<>(join(List.of(t4))); }

        public <T4, T5> P5<O, T1, T2, T3, T4, T5> and(P2<O, T4, T5> p) { return new P5<>(join(p.fields)); }

        public <T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> and(P3<O, T4, T5, T6> p) { return new P6<>(join(p.fields)); }

        public <T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> and(P5<O, T4, T5, T6, T7, T8> p) { return new P8<>(join(p.fields)); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F3<T1, T2, T3, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }
    }

    public static final class P4<O, T1, T2, T3, T4> extends P<O> {
        public P4(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F4<T1, T2, T3, T4, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }
    }

    public static final class P5<O, T1, T2, T3, T4, T5> extends P<O> {
        public P5(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F5<T1, T2, T3, T4, T5, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
        }
    }

    public static final class P6<O, T1, T2, T3, T4, T5, T6> extends P<O> {
        public P6(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F6<T1, T2, T3, T4, T5, T6, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
        }
    }

    public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> extends P<O> {
        public P7(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F7<T1, T2, T3, T4, T5, T6, T7, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]));
        }
    }

    public static final class P8<O, T1, T2, T3, T4, T5, T6, T7, T8> extends P<O> {
        public P8(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F8<T1, T2, T3, T4, T5, T6, T7, T8, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7]));
        }
    }

    public static final class P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> extends P<O> {
        public P9(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F9<T1, T2, T3, T4, T5, T6, T7, T8, T9, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8]));
        }
    }

    public static final class P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> extends P<O> {
        public P11(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, O> f) {
            return build(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8],
                    (T10) v[9], (T11) v[10]));
        }
    }
}
