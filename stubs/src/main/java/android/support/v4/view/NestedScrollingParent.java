/*
 * Stand-in for the old support library's NestedScrollingParent (not served by Maven Central).
 * SmartRefreshLayout (refresh-layout-kernel) names it as a supertype; App only calls that class's
 * static default-creator setters, so the type itself is all that is needed.
 */
package android.support.v4.view;

public interface NestedScrollingParent {
}
