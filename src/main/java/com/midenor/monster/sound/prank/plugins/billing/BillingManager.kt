/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.midenor.monster.sound.prank.plugins.billing

class BillingManager
