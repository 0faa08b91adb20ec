/*
 * Exposes Ace's native Document, the line-based text model, to Java. Constructors take the initial
 * text, native methods read and edit it by row, column, Position or Range, and on registers change
 * listeners. Overlays retype Java arrays or Object values to the JS types the natives declare,
 * with no run-time check.
 */
package io.c9.ace;

import elemental2.core.JsArray;
import elemental2.core.JsObject;

import jsinterop.annotations.JsFunction;
import jsinterop.annotations.JsOverlay;
import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsType;
import jsinterop.base.Js;

@JsType(isNative = true, namespace = "ace", name = "Document")
public class Document {
    /**
     * All four constructor forms map to the same JS constructor; the union form lets a caller pass
     * a value already known to be an array or a string.
     */
    public Document(Document.ConstructorTextUnionType text) {
    }

    /**
     * A Java String[] is a JS array once compiled, so this form behaves like the JsArray form.
     */
    public Document(String[] text) {}

    public Document(JsArray<String> text) {
    }

    public Document(String text) {
    }

    public native Object applyDeltas(JsObject deltas);

    /**
     * No check happens here, so the value must already have the shape the native applyDeltas
     * expects; revertDeltas below works the same way.
     */
    @JsOverlay
    public final Object applyDeltas(Object deltas) {
        return applyDeltas(Js.<JsObject>uncheckedCast(deltas));
    }

    public native Object createAnchor(int row, int column);

   public native JsArray<String> getAllLines();

   public native int getLength();

   public native JsObject getLine(int index);

   public native JsArray<String> getLines(int firstRow, int lastRow);

   public native String getNewLineCharacter();

   public native String getNewLineMode();

   public native String getTextRange(Range range);

   public native String getValue();

   public native Position indexToPosition(int index, int startRow);

   public native Position insert(Position position, String text);

   public native Position insertInLine(Position position, String text);

   public native Object insertLines(int row, JsArray<Double> lines);

   /**
    * double[] is a JS array of numbers at run time, so the cast reuses the same array rather than
    * copying it.
    */
   @JsOverlay
   public final Object insertLines(int row, double[] lines) {
       return insertLines(row, Js.<JsArray<Double>>uncheckedCast(lines));
   }

   public native Object insertNewLine(Position position);

   public native boolean isNewLine(String text);

   public native Object on(String eventName, OnFn callback);

   public native int positionToIndex(Position pos, int startRow);

   public native Position remove(Range range);

   public native Position removeInLine(int row, int startColumn, int endColumn);

   public native String removeLines(int firstRow, int lastRow);

   public native Object removeNewLine(int row);

   public native Position replace(Range range, String text);

   public native Object revertDeltas(JsObject deltas);

   @JsOverlay
   public final Object revertDeltas(Object deltas) {
       return revertDeltas(Js.<JsObject>uncheckedCast(deltas));
   }

   public native Object setNewLineMode(String newLineMode);

   public native Object setValue(String text);


    /**
     * Callbacks take the event as JsObject; the Object overload retypes any value and forwards it
     * unchecked.
     */
    @JsFunction
    public interface OnFn {

        Object onInvoke(JsObject e);

        @JsOverlay
        default Object onInvoke(Object e) {
            return onInvoke(Js.<JsObject>uncheckedCast(e));
        }
    }

    /**
     * Union for the first constructor: a JS array of lines or a single string; isJsArray tests
     * against the JS Array constructor.
     */
    @JsType(
            isNative = true,
            name = "?",
            namespace = JsPackage.GLOBAL)
    public interface ConstructorTextUnionType {

        @JsOverlay
        static Document.ConstructorTextUnionType of(Object o) {
            return Js.cast(o);
        }

        @JsOverlay
        default JsArray<String> asJsArray() {
            return Js.cast(this);
        }

        @JsOverlay
        default String asString() {
            return Js.asString(this);
        }

        @JsOverlay
        default boolean isJsArray() {
            return this instanceof JsArray;
        }

        @JsOverlay
        default boolean isString() {
            return (Object) this instanceof String;
        }
    }
}
