// Load after ace.js. ace.js serves Document, Anchor, BackgroundTokenizer and Tokenizer only
// through ace.require; this puts them on the global ace, where the io.c9.ace classes look.
(function (ace) {
    ace.Document = ace.require("ace/document").Document;
    ace.Anchor = ace.require("ace/anchor").Anchor;
    ace.BackgroundTokenizer = ace.require("ace/background_tokenizer").BackgroundTokenizer;
    ace.Tokenizer = ace.require("ace/tokenizer").Tokenizer;
})(window.ace);
