package io.c9.ace;

import jsinterop.annotations.JsType;

@JsType(isNative = true, namespace = "ace", name = "Range")
public class Range {

    /**
     * The body never runs; new Range(...) constructs ace.Range in JavaScript.
     */
    public Range(int startRow, int startColumn, int endRow, int endColumn) {
    }
}
