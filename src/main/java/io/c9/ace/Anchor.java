/*
 * Exposes Ace's native Anchor, a point at a row and column of a Document, to Java. getPosition and
 * setPosition read and move it, and on registers event callbacks, which are JS functions built
 * from OnFn.
 */
package io.c9.ace;

import elemental2.core.JsObject;

import jsinterop.annotations.JsFunction;
import jsinterop.annotations.JsOverlay;
import jsinterop.annotations.JsType;
import jsinterop.base.Js;

@JsType(isNative = true, namespace = "ace", name = "Anchor")
public class Anchor {

    public Anchor(Document doc, int row, int column) {
    }

   public native Object detach();

   public native Document getDocument();

   public native JsObject getPosition();

   public native Object on(String eventName, OnFn callback);

   public native Object onChange();

   public native Object setPosition(int row, int column, boolean insertRight);

    @JsFunction
    public interface OnFn {

        Object onInvoke(JsObject e);

        @JsOverlay
        default Object onInvoke(Object e) {
            return onInvoke(Js.<JsObject>uncheckedCast(e));
        }
    }

}
