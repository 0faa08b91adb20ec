/*
 * Exposes Ace's native BackgroundTokenizer, built from a Tokenizer and an Editor. start and stop
 * control its work from a given row, getTokens and getState read results per row, and on registers
 * event callbacks through the OnFn function type.
 */
package io.c9.ace;

import elemental2.core.JsObject;

import jsinterop.annotations.JsFunction;
import jsinterop.annotations.JsOverlay;
import jsinterop.annotations.JsType;
import jsinterop.base.Js;

@JsType(isNative = true, namespace = "ace", name = "BackgroundTokenizer")
public class BackgroundTokenizer {

    /**
     * The empty body never runs: for a native type, new maps to the JS constructor with these
     * arguments.
     */
    public BackgroundTokenizer(Tokenizer tokenizer, Editor editor) {}


   public native Object fireUpdateEvent(int firstRow, int lastRow);

   public native JsObject getState(int row);

   public native Object getTokens(int row);

   public native Object on(String eventName, OnFn callback);

   public native Object setDocument(Document doc);

   public native Object setTokenizer(Tokenizer tokenizer);

   public native Object start(int startRow);

   public native Object stop();


    @JsFunction
    public interface OnFn {
        Object onInvoke(JsObject e);

        @JsOverlay
        default Object onInvoke(Object e) {
            return onInvoke(Js.<JsObject>uncheckedCast(e));
        }
    }

}
