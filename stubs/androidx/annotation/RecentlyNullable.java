// Stand-in: androidx.annotation.RecentlyNullable, which no served package holds (see README).
package androidx.annotation;

public @interface RecentlyNullable {
}
