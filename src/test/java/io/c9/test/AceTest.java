/*
 * Runs the Java wrappers inside a GWT test module: each test builds ace objects through them,
 * drives them, and reads results back through typed members or, where the binding declares none,
 * through raw JavaScript properties via Js.asPropertyMap. The pos and number helpers cover the two
 * recurring needs, building a {row, column} literal and reading an integer property. Only the
 * background tokenizer test is asynchronous; it ends through finishTest from an update listener.
 */
package io.c9.test;

import com.google.gwt.junit.client.GWTTestCase;

import elemental2.core.Function;
import elemental2.core.JsArray;
import elemental2.core.JsObject;
import elemental2.dom.DomGlobal;
import elemental2.dom.HTMLElement;

import io.c9.Ace;
import io.c9.ace.Anchor;
import io.c9.ace.BackgroundTokenizer;
import io.c9.ace.Document;
import io.c9.ace.EditSession;
import io.c9.ace.Editor;
import io.c9.ace.Position;
import io.c9.ace.Range;
import io.c9.ace.Token;
import io.c9.ace.Tokenizer;
import io.c9.ace.UndoManager;

import jsinterop.base.Js;
import jsinterop.base.JsPropertyMap;

/**
 * One test a job of the binding, each against the real ace.js.
 */
public class AceTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "io.c9.test.AceTest";
    }

    /**
     * Position has no constructor arguments, so the plain JS object is built empty and its fields
     * are set one by one.
     */
    private static Position pos(int row, int column) {
        Position position = new Position();
        position.row = row;
        position.column = column;
        return position;
    }

    /**
     * Reads key from any JS object as an integer, for results the binding types only as JsObject
     * or Object, such as anchor positions and wrap ranges.
     */
    private static int number(Object object, String key) {
        return Js.asPropertyMap(object).getAsAny(key).asInt();
    }

    public void testEditOpensEditorOnElement() {
        HTMLElement div = (HTMLElement) DomGlobal.document.createElement("div");
        div.id = "editor";
        div.textContent = "hello";
        DomGlobal.document.body.appendChild(div);
        // The editor is opened on the element itself, and the later call by id must return this
        // same editor rather than a second one.
        Editor editor = Ace.edit(div);
        assertTrue(div.classList.contains("ace_editor"));
        // Editor declares no members, so its session is read as a raw property and cast to
        // EditSession.
        assertEquals("hello", Js.<EditSession>uncheckedCast(Js.asPropertyMap(editor).get("session")).getValue());
        assertSame(editor, Ace.edit("editor"));
    }

    public void testCreateEditSessionFromTextAndDocument() {
        EditSession fromText = Ace.createEditSession("a\nb", "ace/mode/text");
        assertEquals("a\nb", fromText.getValue());
        assertEquals(2.0, fromText.getLength());
        // The mode has no typed name getter, so its $id property is compared with the mode path
        // passed in.
        assertEquals("ace/mode/text", Js.asPropertyMap(fromText.getMode()).get("$id"));
        Document doc = new Document("x");
        EditSession fromDocument = Ace.createEditSession(doc, "ace/mode/text");
        // A session built on an existing Document must hand back that very object.
        assertSame(doc, fromDocument.getDocument());
        assertEquals("x", new EditSession(doc, "ace/mode/text").getValue());
    }

    public void testRequireLoadsModule() {
        JsObject lang = Ace.require("ace/lib/lang");
        // require returns the module object, so its functions are fetched by name and invoked with
        // call, passing null as this.
        Function repeat = Js.uncheckedCast(Js.asPropertyMap(lang).get("stringRepeat"));
        assertEquals("ababab", repeat.call(null, "ab", 3));
    }

    public void testDocumentHoldsText() {
        Document doc = new Document("one\ntwo\nthree");
        assertEquals(3, doc.getLength());
        assertEquals("two", doc.getAllLines().getAt(1));
        // The end row is inclusive, so rows 0 and 1 both come back; JavaScript's join uses a comma
        // by default.
        assertEquals("one,two", doc.getLines(0, 1).join());
        // Range(0, 1, 1, 2) starts after the 'o' of row 0 and ends before the 'o' of row 1, giving
        // "ne", the newline and "tw".
        assertEquals("ne\ntw", doc.getTextRange(new Range(0, 1, 1, 2)));
        doc.setNewLineMode("windows");
        assertEquals("one\r\ntwo\r\nthree", doc.getValue());
        // A Document may also be built from an array of lines.
        assertEquals(3, new Document(new String[] {"a", "b", "c"}).getLength());
    }

    public void testDocumentEditsAndChanges() {
        Document doc = new Document("ab\ncd");
        JsArray<JsObject> deltas = new JsArray<>();
        doc.on("change", e -> deltas.push(e));
        doc.insert(pos(0, 1), "X");
        doc.remove(new Range(1, 0, 1, 1));
        assertEquals("aXb\nd", doc.getValue());
        // In "aXb\nd" row 1 starts at index 4 (three characters plus the newline), so row 1,
        // column 1 is index 5.
        assertEquals(5, doc.positionToIndex(pos(1, 1), 0));
        Position position = doc.indexToPosition(5, 0);
        assertEquals(1, position.row);
        assertEquals(1, position.column);
        assertEquals(2, deltas.length);
        assertEquals("remove", Js.asPropertyMap(deltas.getAt(1)).get("action"));
        // The recorded deltas are reverted, which must restore the text from before both edits.
        doc.revertDeltas(deltas.slice());
        assertEquals("ab\ncd", doc.getValue());
    }

    public void testAnchorMovesWithText() {
        Document doc = new Document("hello");
        // The anchor starts at column 3; inserting two characters before it must move it to column
        // 5 and fire one change event.
        Anchor anchor = new Anchor(doc, 0, 3);
        JsArray<JsObject> events = new JsArray<>();
        anchor.on("change", e -> events.push(e));
        doc.insert(pos(0, 0), ">>");
        assertEquals(5, number(anchor.getPosition(), "column"));
        assertEquals(1, events.length);
        // Once detached the anchor stops following edits, so inserting "!" leaves it at column 5.
        anchor.detach();
        doc.insert(pos(0, 0), "!");
        assertEquals(5, number(anchor.getPosition(), "column"));
        assertTrue(doc.createAnchor(0, 1) instanceof Anchor);
    }

    public void testBackgroundTokenizerTokenizesLines() {
        // One state, start, with two rules: "var" as a keyword, then any word as an identifier.
        Tokenizer tokenizer = new Tokenizer(Js.uncheckedCast(JsPropertyMap.of("start", JsArray.of(
                JsPropertyMap.of("token", "keyword", "regex", "var\\b"),
                JsPropertyMap.of("token", "identifier", "regex", "\\w+")))));
        BackgroundTokenizer background = new BackgroundTokenizer(tokenizer, null);
        background.setDocument(new Document("var x\ny"));
        JsArray<Token> tokens = Js.uncheckedCast(background.getTokens(0));
        // "var x" gives three tokens: the keyword, the space no rule matches, and the identifier
        // "x".
        assertEquals(3, tokens.length);
        assertEquals("keyword", tokens.getAt(0).type);
        assertEquals("x", tokens.getAt(2).value);
        // The test stays open up to ten seconds, until the update listener calls finishTest after
        // start(0) begins tokenizing.
        delayTestFinish(10000);
        background.on("update", e -> {
            // data.last is the last row tokenized, row 1 of the two-line document.
            assertEquals(1, number(Js.asPropertyMap(e).get("data"), "last"));
            finishTest();
            return null;
        });
        background.start(0);
    }

    public void testSessionEditsAndEvents() {
        EditSession session = new EditSession("a\nb\nc", "ace/mode/text");
        JsArray<Object> events = new JsArray<>();
        session.on("change", e -> events.push(e));
        session.insert(pos(0, 1), "1");
        session.duplicateLines(1, 1);
        session.moveLinesUp(3, 3);
        session.indentRows(0, 0, "  ");
        session.replace(new Range(1, 0, 1, 1), "B");
        session.moveText(new Range(0, 0, 0, 1), pos(2, 1));
        // Trace: "a1\nb\nc", duplicate row 1 to "a1\nb\nb\nc", move row 3 up to "a1\nb\nc\nb",
        // indent to "  a1\nb\nc\nb", replace to "  a1\nB\nc \nb" after moving one leading space to
        // the end of row 2, giving " a1\nB\nc \nb".
        assertEquals(" a1\nB\nc \nb", session.getValue());
        assertEquals(9, events.length);
    }

    public void testUndoAndRedo() {
        EditSession session = new EditSession("a", "ace/mode/text");
        session.setUndoManager(new UndoManager());
        session.insert(pos(0, 1), "b");
        session.insert(pos(0, 2), "c");
        // One undo must take back both inserts, and one redo must bring both back.
        session.undo();
        assertEquals("a", session.getValue());
        session.redo();
        assertEquals("abc", session.getValue());
    }

    public void testMarkersAndGutter() {
        EditSession session = new EditSession("a\nb", "ace/mode/text");
        double id = session.addMarker(new Range(0, 0, 0, 1), "hl", "text", false);
        JsPropertyMap<Object> back = Js.asPropertyMap(session.getMarkers(false));
        // Markers are keyed by their id as a string; the cast to int keeps String.valueOf from
        // producing a ".0" suffix.
        assertEquals("hl", Js.asPropertyMap(back.get(String.valueOf((int) id))).get("clazz"));
        session.removeMarker(id);
        // back is the same markers object read before, so the removal shows up in it.
        assertFalse(back.has(String.valueOf((int) id)));
        session.setBreakpoint(1, "bp");
        // Breakpoints are indexed by row, so row 1 holds the class name given.
        assertEquals("bp", session.getBreakpoints().getAt(1));
        session.clearBreakpoints();
        assertEquals(0, session.getBreakpoints().length);
    }

    public void testSessionSettings() {
        EditSession session = new EditSession("x", "ace/mode/text");
        session.setTabSize(2);
        session.setUseSoftTabs(true);
        // With soft tabs the tab string is tab-size spaces, here two; with hard tabs it is one tab
        // character.
        assertEquals("  ", session.getTabString());
        session.setUseSoftTabs(false);
        assertEquals("\t", session.getTabString());
        session.setOverwrite(true);
        // The toggle flips the true just set, so overwrite ends false.
        session.toggleOverwrite();
        assertFalse(session.getOverwrite());
        session.setWrapLimitRange(10, 20);
        assertEquals(20, number(session.getWrapLimitRange(), "max"));
        session.setNewLineMode("windows");
        // The inserted "\n" becomes a line break that getValue writes back as "\r\n".
        session.insert(pos(0, 1), "\ny");
        assertEquals("x\r\ny", session.getValue());
    }

    public void testModesTokensAndWords() {
        EditSession session = new EditSession("var answer = 42;", "ace/mode/text");
        session.setUseWorker(false);
        session.setMode("ace/mode/javascript");
        assertEquals("ace/mode/javascript", Js.asPropertyMap(session.getMode()).get("$id"));
        // Column 2 falls inside "var", which the javascript mode tokenizes as storage.type.
        Token token = session.getTokenAt(0, 2);
        assertEquals("storage.type", token.type);
        assertEquals("var", token.value);
        // Token 6 is "42": var, space, answer, space, =, space, then the number.
        assertEquals("constant.numeric", Js.asPropertyMap(session.getTokens(0).getAt(6)).get("type"));
        assertEquals("answer", session.getTextRange(session.getWordRange(0, 6)));
    }

    public void testDocumentAndScreenCoordinates() {
        EditSession session = new EditSession("\tab\nxyz", "ace/mode/text");
        session.setTabSize(4);
        // With tab size 4 the tab fills screen columns 0 to 3, "a" sits at 4, so document column 2
        // ("b") is screen column 5.
        assertEquals(5.0, session.documentToScreenColumn(0, 2));
        JsObject position = session.screenToDocumentPosition(0, 4);
        assertEquals(1, number(position, "column"));
        // Row 0 is four tab columns plus "ab", width 6, and "xyz" is narrower.
        assertEquals(6.0, session.getScreenWidth());
        session.setUseWrapMode(true);
        session.setValue("x".repeat(100));
        // With wrapping on, the 100 characters must take two screen rows, and column 90 must fall
        // on the second.
        assertEquals(2.0, session.getScreenLength());
        assertEquals(1, number(session.documentToScreenPosition(0, 90), "row"));
    }
}
