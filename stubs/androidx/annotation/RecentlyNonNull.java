// Stand-in: androidx.annotation.RecentlyNonNull, which no served package holds (see README).
package androidx.annotation;

public @interface RecentlyNonNull {
}
