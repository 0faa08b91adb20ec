package io.c9.ace;

import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsType;

/**
 * A plain JavaScript {row, column} object, as ace takes and gives positions.
 */
@JsType(isNative = true, namespace = JsPackage.GLOBAL, name = "Object")
public class Position {

    public int row;

    public int column;
}
