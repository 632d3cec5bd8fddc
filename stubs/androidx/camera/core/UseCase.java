/*
 * Stand-in for CameraX (not served by the registries here): what a camera is bound to.
 */
package androidx.camera.core;

/**
 * Empty in this stub, unlike CameraX's UseCase, which carries its configuration and attached
 * camera.
 */
public abstract class UseCase {}
