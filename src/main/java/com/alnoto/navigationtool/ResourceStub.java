/*
 * An empty final class that declares no fields or methods.
 */
package com.alnoto.navigationtool;

public final class ResourceStub {
}
