/*
 * Identifies ad providers; UNDEFINED matches no case in the dispatching switches.
 */
package com.jalvenex.AppSerenity;

public enum AdNetwork
{
    UNDEFINED,
    APPLOVIN,
    CHARTBOOST,
    UNITY_ADS
}
