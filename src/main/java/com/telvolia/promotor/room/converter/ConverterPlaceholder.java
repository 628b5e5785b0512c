/*
 * Holds an empty public class with no fields, methods or behavior.
 */
package com.telvolia.promotor.room.converter;

public class ConverterPlaceholder
{
}
