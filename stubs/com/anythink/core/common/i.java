/*
 * Stand-in for the AnyThink ad SDK's load request base (com.anythink.core.common.i): what a
 * loader is asked to load; each ad format's loader adds its own fields.
 */
package com.anythink.core.common;

public abstract class i {
}
