// Stand-in: the minified name h_2 of Play services' internal immutable list (of() = v(),
// copyOf() = t()); an unmodifiable copy of the given elements.
package com.google.android.gms.internal.common;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class h_2<E> extends AbstractList<E> {

    private final List<E> items;

    private h_2(List<E> items) {
        this.items = items;
    }

    public static <E> h_2<E> v() {
        return new h_2<>(new ArrayList<>());
    }

    public static <E> h_2<E> t(Collection<? extends E> elements) {
        return new h_2<>(new ArrayList<>(elements));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
