package io.c9.ace;

import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsType;

/**
 * A plain JavaScript object, as ace gives a token: its type and the text it covers.
 */
@JsType(isNative = true, namespace = JsPackage.GLOBAL, name = "Object")
public class Token {

    public String type;

    public String value;
}
