package io.c9.ace;

import elemental2.core.JsObject;

import jsinterop.annotations.JsType;

@JsType(isNative = true, namespace = "ace", name = "Tokenizer")
public class Tokenizer {

    /**
     * The rules map each state name to its array of {token, regex, next} rules; the body never
     * runs.
     */
    public Tokenizer(JsObject rules) {
    }
}
