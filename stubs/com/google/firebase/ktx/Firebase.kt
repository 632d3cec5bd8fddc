/*
 * Stand-in for Firebase's Kotlin entry point (not served by the registries here): the receiver of
 * the per-product extension properties.
 */
package com.google.firebase.ktx

object Firebase
