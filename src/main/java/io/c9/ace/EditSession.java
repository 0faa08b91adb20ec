/*
 * Exposes Ace's native EditSession to Java; it holds one Document together with its mode, markers,
 * breakpoints, annotations, wrap and scroll settings and undo manager. Most members call the JS
 * method of the same name directly. The @JsOverlay members are Java-side helpers: they retype
 * arrays or Object arguments to the declared JS types, or, for undo and redo, fetch the undo
 * manager and hand it this session. OnFn and the union interfaces describe values that can be
 * either of two JS types.
 */
package io.c9.ace;

import elemental2.core.Function;
import elemental2.core.JsArray;
import elemental2.core.JsObject;

import jsinterop.annotations.JsFunction;
import jsinterop.annotations.JsMethod;
import jsinterop.annotations.JsOverlay;
import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsType;
import jsinterop.base.Js;

@JsType(isNative = true, namespace = "ace", name = "EditSession")
public class EditSession {

    /**
     * Twelve constructors, one per pairing of text (union, String, Document) with mode (union,
     * JsObject, Object, String); each compiles to the same new ace.EditSession(text, mode) call,
     * and the empty bodies never run.
     */
    public EditSession(EditSession.ConstructorTextUnionType text, EditSession.ConstructorModeUnionType mode) {}

    public EditSession(EditSession.ConstructorTextUnionType text, JsObject mode) {}

    public EditSession(EditSession.ConstructorTextUnionType text, Object mode) {}

    public EditSession(EditSession.ConstructorTextUnionType text, String mode) {}

    public EditSession(String text, EditSession.ConstructorModeUnionType mode) {}

    public EditSession(String text, JsObject mode) {}

    public EditSession(String text, Object mode) {}

    public EditSession(String text, String mode) {}

    public EditSession(Document text, EditSession.ConstructorModeUnionType mode) {}

    public EditSession(Document text, JsObject mode) {}

    public EditSession(Document text, Object mode) {}

    public EditSession(Document text, String mode) {}

    /**
     * Any Java value may be passed to the overload below; it is retyped without a check and
     * reaches Ace as the same object.
     */
    public native JsObject addDynamicMarker(JsObject marker, boolean inFront);

    @JsOverlay
    public final JsObject addDynamicMarker(Object marker, boolean inFront) {
        return addDynamicMarker(Js.<JsObject>uncheckedCast(marker), inFront);
    }

    /**
     * Returns the numeric id of the new marker; removeMarker takes that same id to delete it. The
     * type argument is either a string or a function, hence the union and the two overloads below.
     */
    public native double addMarker(Range range, String clazz, EditSession.AddMarkerTypeUnionType type, boolean inFront);

    @JsOverlay
    public final double addMarker(Range range, String clazz, Function type, boolean inFront) {
        return addMarker(range, clazz, Js.<EditSession.AddMarkerTypeUnionType>uncheckedCast(type), inFront);
    }

    @JsOverlay
    public final double addMarker(Range range, String clazz, String type, boolean inFront) {
        return addMarker(range, clazz, Js.<EditSession.AddMarkerTypeUnionType>uncheckedCast(type), inFront);
    }

    public native Object addGutterDecoration(double row, String className);


    public native Object clearAnnotations();

   public native Object clearBreakpoint(double row);

   public native Object clearBreakpoints();

   /**
    * Conversions between document and screen coordinates take and return doubles, as do the other
    * row and column methods here, unlike the int parameters of Document.
    */
   public native double documentToScreenColumn(double row, double docColumn);

   public native JsObject documentToScreenPosition(double docLine, double docColumn);

   public native double documentToScreenRow(double docRow, double docColumn);

   public native double duplicateLines(double firstRow, double lastRow);

   public native Range getAWordRange(double row, double column);

   public native JsObject getAnnotations();

   public native JsArray<String> getBreakpoints();

   public native Document getDocument();

   public native double getDocumentLastRowColumn(double row, double column);

   public native JsObject getDocumentLastRowColumnPosition(double row, double column);

   public native double getLength();

   public native String getLine(double row);

   public native String getLines(double firstRow, double lastRow);

   public native JsArray<String> getMarkers(boolean inFront);

   public native JsObject getMode();

   public native String getNewLineMode();

   public native boolean getOverwrite();

   public native double getRowLength(double row);

   public native String getRowSplitData(JsObject row);

   @JsOverlay
   public final String getRowSplitData(Object row) {
       return getRowSplitData(Js.<JsObject>uncheckedCast(row));
   }

   public native double getScreenLastRowColumn(double screenRow);

   public native double getScreenLength();

   public native double getScreenTabSize(double screenColumn);

   public native double getScreenWidth();

   public native double getScrollLeft();

   public native double getScrollTop();

   public native JsObject getSelection();

   public native JsObject getState(double row);

   public native double getTabSize();

   public native String getTabString();

   public native String getTextRange(Range range);

   public native Token getTokenAt(double row, double column);

   public native JsArray<JsObject> getTokens(double row);

   public native UndoManager getUndoManager();

   public native boolean getUseSoftTabs();

   public native boolean getUseWorker();

   public native boolean getUseWrapMode();

   public native String getValue();

   public native Range getWordRange(double row, double column);

   public native double getWrapLimit();

   public native JsObject getWrapLimitRange();

   public native Object highlight();

   public native Object highlightLines();

   public native Object indentRows(double startRow, double endRow, String indentString);

   /**
    * The position is taken as a plain JS object; the Object overload below lets any value, such as
    * a Position, be passed without a check.
    */
   public native JsObject insert(JsObject position, String text);

   @JsOverlay
   public final JsObject insert(Object position, String text) {
       return insert(Js.<JsObject>uncheckedCast(position), text);
   }

   public native boolean isTabStop(JsObject position);

   @JsOverlay
   public final boolean isTabStop(Object position) {
       return isTabStop(Js.<JsObject>uncheckedCast(position));
   }

   public native double moveLinesDown(double firstRow, double lastRow);

   public native double moveLinesUp(double firstRow, double lastRow);

   public native Range moveText(Range fromRange, Position toPosition);

   /**
    * Callbacks receive a value that may be a number or an object; see OnFn.P0UnionType for how to
    * tell them apart.
    */
   public native Object on(String eventName, OnFn callback);

   public native Object onChange();

   public native Object onChangeFold();

   public native Object onReloadTokenizer(JsObject e);

   @JsOverlay
   public final Object onReloadTokenizer(Object e) {
       return onReloadTokenizer(Js.<JsObject>uncheckedCast(e));
   }

   public native Object outdentRows(Range range);

   /**
    * Ace's EditSession has no redo of its own: it redoes through the session's undo manager.
    */
   @JsOverlay
   public final Object redo() {
       // Passing this lets the manager apply the redo to this session; like undo below, it needs a
       // manager set through setUndoManager.
       return getUndoManager().redo(this);
   }

   public native Range redoChanges(JsArray<JsObject> deltaSet, boolean dontSelect);

   @JsOverlay
   public final Range redoChanges(JsObject[] deltaSet, boolean dontSelect) {
       // A Java JsObject[] is already a JS array at run time, so this overload only retypes it for
       // the native call.
       return redoChanges(Js.<JsArray<JsObject>>uncheckedCast(deltaSet), dontSelect);
   }

   public native JsObject remove(Range range);

   public native Object removeGutterDecoration(double row, String className);

   /**
    * markerId is the number returned by addMarker.
    */
   public native Object removeMarker(double markerId);

   public native JsObject replace(Range range, String text);

   public native Object reset();

   public native Object resetCaches();

   public native Object screenToDocumentColumn();

   public native JsObject screenToDocumentPosition(double screenRow, double screenColumn);

   public native Object screenToDocumentRow();

   public native Object setAnnotations(JsArray<JsObject> annotations);

   @JsOverlay
   public final Object setAnnotations(JsObject[] annotations) {
       return setAnnotations(Js.<JsArray<JsObject>>uncheckedCast(annotations));
   }

   public native Object setBreakpoint(double row, String className);

   public native Object setBreakpoints(JsArray<Double> rows);

   @JsOverlay
   public final Object setBreakpoints(double[] rows) {
       // double[] compiles to a JS array of numbers, the form the native setBreakpoints declares.
       return setBreakpoints(Js.<JsArray<Double>>uncheckedCast(rows));
   }

   public native Object setDocument(Document doc);

   /**
    * Typed as Object, so both a mode name string and a mode object compile without any overload.
    */
   public native Object setMode(Object mode);

   public native Object setNewLineMode(String newlineMode);

   public native Object setOverwrite(boolean overwrite);

   public native Object setScrollLeft(JsObject scrollLeft);

   @JsOverlay
   public final Object setScrollLeft(Object scrollLeft) {
       return setScrollLeft(Js.<JsObject>uncheckedCast(scrollLeft));
   }

   public native Object setScrollTop(double scrollTop);

   public native Object setShowPrintMargin(boolean showPrintMargin);

   public native Object setTabSize(double tabSize);

   public native Object setUndoManager(UndoManager undoManager);

   public native Object setUndoSelect(boolean enable);

   public native Object setUseSoftTabs(boolean useSoftTabs);

   public native Object setUseWorker(boolean useWorker);

   public native Object setUseWrapMode(boolean useWrapMode);

   public native Object setValue(String text);

   public native Object setWrapLimitRange(double min, double max);

   /**
    * The Java name differs so it does not override Object.toString, while the JS call is still
    * toString.
    */
   @JsMethod(name="toString")
   public native String toString_();

   public native Object toggleOverwrite();

   @JsOverlay
   public final Object undo() {
       // Fetches the session's undo manager and asks it to undo for this session; the call
       // dereferences whatever getUndoManager returns, so a manager must be set first through
       // setUndoManager.
       return getUndoManager().undo(this);
   }

   public native JsObject undoChanges(JsArray<JsObject> deltaSet, boolean dontSelect);

   @JsOverlay
   public final JsObject undoChanges(JsObject[] deltaSet, boolean dontSelect) {
       return undoChanges(Js.<JsArray<JsObject>>uncheckedCast(deltaSet), dontSelect);
   }

    /**
     * JS function type for on callbacks. Its single abstract method takes P0UnionType; the three
     * overlays route JsObject, Object and double arguments to it, so a lambda implements only that
     * one method.
     */
    @JsFunction
    public interface OnFn {

        /**
         * Event payload that is either a JS number or an object; check isDouble or isJsObject
         * before calling the matching as method.
         */
        @JsType(isNative = true, name = "?", namespace = JsPackage.GLOBAL)
        interface P0UnionType {
            @JsOverlay
            static P0UnionType of(Object o) {
                return Js.cast(o);
            }
            @JsOverlay
            default double asDouble() {
                return Js.asDouble(this);
            }
            @JsOverlay
            default JsObject asJsObject() {
                return Js.cast(this);
            }
            @JsOverlay
            default boolean isDouble() {
                // Double is a plain JS number at run time, so this becomes a number type test; the
                // Object cast avoids Java's compile-time rejection of instanceof against the final
                // Double class.
                return (Object) this instanceof Double;
            }
            @JsOverlay
            default boolean isJsObject() {
                return this instanceof JsObject;
            }
        }

        @JsOverlay
        default Object onInvoke(JsObject e) {
            return onInvoke(Js.<P0UnionType>uncheckedCast(e));
        }

        @JsOverlay
        default Object onInvoke(Object e) {
            // An Object argument goes through the JsObject overload first and then to the abstract
            // method, with no check on either hop.
            return onInvoke(Js.<JsObject>uncheckedCast(e));
        }

        Object onInvoke(P0UnionType e);

        /**
         * Example: onInvoke(3.0) boxes 3.0 with Double.valueOf, which yields a JS number, so the
         * handler's isDouble() returns true and asDouble() gives 3.0.
         */
        @JsOverlay
        default Object onInvoke(double e) {
            return onInvoke(Js.<P0UnionType>uncheckedCast(Double.valueOf(e)));
        }
    }

    /**
     * Type argument of addMarker: isFunction tests against the JS Function constructor, and
     * isString tests for a string primitive.
     */
    @JsType(isNative = true, name = "?", namespace = JsPackage.GLOBAL)
    public interface AddMarkerTypeUnionType {
        @JsOverlay
        static EditSession.AddMarkerTypeUnionType of(Object o) {
            return Js.cast(o);
        }
        @JsOverlay
        default Function asFunction() {
            return Js.cast(this);
        }
        @JsOverlay
        default String asString() {
            return Js.asString(this);
        }
        @JsOverlay
        default boolean isFunction() {
            return this instanceof Function;
        }
        @JsOverlay
        default boolean isString() {
            return (Object) this instanceof String;
        }
    }
    /**
     * Mode argument of the constructors, a JS object or a string. It has the same shape as
     * Ace.CreateEditSessionModeUnionType but is a separate Java type, so a value must be recast to
     * pass between them.
     */
    @JsType(isNative = true, name = "?", namespace = JsPackage.GLOBAL)
    public interface ConstructorModeUnionType {
        @JsOverlay
        static EditSession.ConstructorModeUnionType of(Object o) {
            return Js.cast(o);
        }
        @JsOverlay
        default JsObject asJsObject() {
            return Js.cast(this);
        }
        @JsOverlay
        default String asString() {
            return Js.asString(this);
        }
        @JsOverlay
        default boolean isJsObject() {
            return this instanceof JsObject;
        }
        @JsOverlay
        default boolean isString() {
            return (Object) this instanceof String;
        }
    }
    /**
     * Text argument of the constructors: a Document or a string.
     */
    @JsType(isNative = true, name = "?", namespace = JsPackage.GLOBAL)
    public interface ConstructorTextUnionType {
        @JsOverlay
        static EditSession.ConstructorTextUnionType of(Object o) {
            return Js.cast(o);
        }
        @JsOverlay
        default Document asDocument() {
            return Js.cast(this);
        }
        @JsOverlay
        default String asString() {
            return Js.asString(this);
        }
        @JsOverlay
        default boolean isDocument() {
            return this instanceof Document;
        }
        @JsOverlay
        default boolean isString() {
            return (Object) this instanceof String;
        }
    }
}
