/*
 * Stand-in for the Kuaishou ad SDK's page visibility listener: e() when the page is hidden,
 * f() when it shows again. Called members only.
 */
package com.kwad.sdk.core.j;

public interface d {

    void e();

    void f();
}
