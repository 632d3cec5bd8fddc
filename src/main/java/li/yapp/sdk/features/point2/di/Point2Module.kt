/*
 * Declares an empty class with no members or annotations.
 */
package li.yapp.sdk.features.point2.di

class Point2Module
