// Stand-in for Google Play services' Scope: a token naming a permission, not the real library.
package com.google.android.gms.common.api;

public final class Scope {
}
