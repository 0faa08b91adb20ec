package io.c9.example;

import com.google.gwt.core.client.EntryPoint;

import elemental2.dom.DomGlobal;

import io.c9.Ace;
import io.c9.ace.EditSession;
import io.c9.ace.Position;
import io.c9.ace.Range;

/**
 * Opens an Ace editor on the page's "editor" element, edits a session through the binding and
 * writes the session's text into the "result" element.
 */
public class Example implements EntryPoint {

    @Override
    public void onModuleLoad() {
        Ace.edit("editor");
        EditSession session = Ace.createEditSession("hello\nworld", "ace/mode/text");
        Position end = new Position();
        end.row = 0;
        end.column = 5;
        session.insert(end, ", Ace");
        session.replace(new Range(1, 0, 1, 5), "from GWT");
        DomGlobal.document.getElementById("result").textContent = session.getValue();
    }
}
