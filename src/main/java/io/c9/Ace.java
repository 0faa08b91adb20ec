/*
 * Exposes the global JavaScript ace object to Java compiled to JavaScript, through its edit,
 * createEditSession and require functions. Native methods call straight into JS. Each @JsOverlay
 * overload is a Java-only helper that retypes its arguments as one of the nested union types and
 * then calls the native method, so no wrapper exists at run time. The union interfaces stand for
 * JS values of one of two types and offer is and as helpers to tell which arrived.
 */
package io.c9;

import elemental2.core.JsObject;
import elemental2.dom.Element;

import io.c9.ace.Document;
import io.c9.ace.EditSession;
import io.c9.ace.Editor;

import jsinterop.annotations.JsOverlay;
import jsinterop.annotations.JsPackage;
import jsinterop.annotations.JsType;
import jsinterop.base.Js;

/**
 * Binding to the JS global named ace makes each native static method a direct call such as
 * ace.edit(...), with the arguments passed as they are.
 */
@JsType(isNative = true, namespace = JsPackage.GLOBAL, name = "ace")
public class Ace {

    /**
     * The native signature accepts only the union type; the two overloads below build it from an
     * element or a string, and uncheckedCast performs no runtime check.
     */
    public static native Editor edit(EditElUnionType el);

    @JsOverlay
    public static final Editor edit(Element el) {
        return edit(Js.<EditElUnionType>uncheckedCast(el));
    }

    @JsOverlay
    public static final Editor edit(String el) {
        return edit(Js.<EditElUnionType>uncheckedCast(el));
    }

    /**
     * The one native form; the eleven overlays below cover every other pairing of text (union,
     * Document, String) with mode (union, JsObject, Object, String), and each ends in this call.
     */
    public static native EditSession createEditSession(CreateEditSessionTextUnionType text,
            CreateEditSessionModeUnionType mode);

    @JsOverlay
    public static final EditSession createEditSession(CreateEditSessionTextUnionType text, JsObject mode) {
        return createEditSession(text, Js.<CreateEditSessionModeUnionType>uncheckedCast(mode));
    }

    /**
     * An Object mode is first retyped to JsObject, so the call lands on the JsObject overload,
     * which retypes it again to the union: two hops, no checks. A String argument still selects
     * the String overload, since Java prefers the more specific parameter type.
     */
    @JsOverlay
    public static final EditSession createEditSession(CreateEditSessionTextUnionType text, Object mode) {
        return createEditSession(text, Js.<JsObject>uncheckedCast(mode));
    }

    @JsOverlay
    public static final EditSession createEditSession(CreateEditSessionTextUnionType text, String mode) {
        return createEditSession(text, Js.<CreateEditSessionModeUnionType>uncheckedCast(mode));
    }

    @JsOverlay
    public static final EditSession createEditSession(Document text, CreateEditSessionModeUnionType mode) {
        return createEditSession(Js.<CreateEditSessionTextUnionType>uncheckedCast(text), mode);
    }

    @JsOverlay
    public static final EditSession createEditSession(Document text, JsObject mode) {
        return createEditSession(Js.<CreateEditSessionTextUnionType>uncheckedCast(text),
                Js.<CreateEditSessionModeUnionType>uncheckedCast(mode));
    }

    @JsOverlay
    public static final EditSession createEditSession(Document text, Object mode) {
        return createEditSession(text, Js.<JsObject>uncheckedCast(mode));
    }

    @JsOverlay
    public static final EditSession createEditSession(Document text, String mode) {
        return createEditSession(Js.<CreateEditSessionTextUnionType>uncheckedCast(text),
                Js.<CreateEditSessionModeUnionType>uncheckedCast(mode));
    }

    @JsOverlay
    public static final EditSession createEditSession(String text, CreateEditSessionModeUnionType mode) {
        return createEditSession(Js.<CreateEditSessionTextUnionType>uncheckedCast(text), mode);
    }

    @JsOverlay
    public static final EditSession createEditSession(String text, JsObject mode) {
        return createEditSession(Js.<CreateEditSessionTextUnionType>uncheckedCast(text),
                Js.<CreateEditSessionModeUnionType>uncheckedCast(mode));
    }

    @JsOverlay
    public static final EditSession createEditSession(String text, Object mode) {
        return createEditSession(text, Js.<JsObject>uncheckedCast(mode));
    }

    @JsOverlay
    public static final EditSession createEditSession(String text, String mode) {
        return createEditSession(Js.<CreateEditSessionTextUnionType>uncheckedCast(text),
                Js.<CreateEditSessionModeUnionType>uncheckedCast(mode));
    }

    /**
     * The result is typed only as JsObject, so using the module's members needs a further cast.
     */
    public static native JsObject require(String moduleName);

    /**
     * The name "?" declares a native type with no JS constructor, so casts to it always succeed
     * and cost nothing at run time; it only narrows what createEditSession accepts at compile
     * time.
     */
    @JsType(
            isNative = true,
            name = "?",
            namespace = JsPackage.GLOBAL)
    public interface CreateEditSessionModeUnionType {

        @JsOverlay
        static Ace.CreateEditSessionModeUnionType of(Object o) {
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

        /**
         * A JS string primitive is not an instance of Object, so a string mode gives false here
         * and true from isString.
         */
        @JsOverlay
        default boolean isJsObject() {
            return this instanceof JsObject;
        }

        /**
         * The cast to Object is required because Java rejects instanceof between an interface and
         * the final String class; at run time it becomes a string type test.
         */
        @JsOverlay
        default boolean isString() {
            return (Object) this instanceof String;
        }
    }

    @JsType(
            isNative = true,
            name = "?",
            namespace = JsPackage.GLOBAL)
    public interface CreateEditSessionTextUnionType {

        @JsOverlay
        static Ace.CreateEditSessionTextUnionType of(Object o) {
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

    /**
     * Argument of ace.edit: a DOM element or a string, normally built through the Element and
     * String overloads above.
     */
    @JsType(
            isNative = true,
            name = "?",
            namespace = JsPackage.GLOBAL)
    public interface EditElUnionType {

        @JsOverlay
        static Ace.EditElUnionType of(Object o) {
            return Js.cast(o);
        }

        @JsOverlay
        default Element asElement() {
            return Js.cast(this);
        }

        @JsOverlay
        default String asString() {
            return Js.asString(this);
        }

        @JsOverlay
        default boolean isElement() {
            return this instanceof Element;
        }

        @JsOverlay
        default boolean isString() {
            return (Object) this instanceof String;
        }
    }
}
