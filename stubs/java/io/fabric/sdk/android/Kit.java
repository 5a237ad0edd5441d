package io.fabric.sdk.android;

/** Stand-in for Fabric's Kit base class (the Fabric service is shut down; nothing is sent). */
public abstract class Kit<Result> {
}
