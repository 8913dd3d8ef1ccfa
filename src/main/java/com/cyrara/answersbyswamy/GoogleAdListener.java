/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrara.answersbyswamy;

public class GoogleAdListener
{
}
