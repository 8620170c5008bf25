/*
 * Stand-in for the Kuaishou ad SDK's video player listener: told, with the player, each time
 * the stand-in player's state changes. Called members only.
 */
package com.kwad.sdk.contentalliance.detail.video;

public interface d {

    void a(a player);
}
