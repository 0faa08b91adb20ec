package io.c9.ace;

import jsinterop.annotations.JsType;

/**
 * The editor that Ace.edit returns; the binding declares none of its members.
 */
@JsType(isNative = true, namespace = "ace", name = "Editor")
public class Editor {
}
