/*
 * A single mutable static int that an ad position's config reads each time it is asked.
 */
package com.cyvarel.lanbaoclean;

public class AgreementConfig {
    public static int valueFive = 5;
}
