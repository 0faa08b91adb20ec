/*
 * Binds ace.UndoManager, the history a session uses for undo and redo.
 */
package io.c9.ace;

import jsinterop.annotations.JsType;

@JsType(isNative = true, namespace = "ace", name = "UndoManager")
public class UndoManager {

    public UndoManager() {
    }

   public native Object redo(EditSession session);

   public native Object undo(EditSession session);
}
