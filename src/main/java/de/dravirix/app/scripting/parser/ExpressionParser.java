/*
 * Turns script source into an Expression tree by recursive descent over a token array. The
 * constructor splits the input into tokens once and appends an empty sentinel. Every parse method
 * then moves one shared cursor through that array, reading with next() and stepping back by
 * decrementing index when a token was only peeked. parse handles semicolon sequences and the
 * end-of-input check, parseExpr adds subscript and dot chains, and parsePrimary chooses literal,
 * call or name, with helpers for arrays, lambdas and objects. Syntax errors are unchecked
 * ExpressionParserException instances that locate the failing token.
 */
package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.runtime.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a minimal expression parser for the Dravirix Scripting language.
 * The idea of the scripting parser is sample and just requires the most basic support for parsing,
 * as all interesting functions are either implemented in the client environment (component related)
 * or accomplished via library functions implemented in the scripting language.
 *
 */
public final class ExpressionParser {

    /**
     * Contains all accepted script tokens including
     * integers, floating point numbers, names, strings, and symbols
     */
    private static final Pattern TOKENS = Pattern.compile("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?|\\w+|'(''|[^'])*'|\"(\"\"|[^\"])*\"|[\\[\\].(),{}:;]|->");

    /**
     * Tokens in source order followed by one empty sentinel; the pattern only yields non-empty
     * matches, so an empty token marks the end.
     */
    private final String tokens[];

    /**
     * Cursor shared by all parse methods; it is 0 only before the first token is read, which is
     * how parse recognises the outermost call.
     */
    private int index = 0;

    public ExpressionParser(String input) {
        // find skips characters the pattern does not match, so whitespace never becomes a token;
        // f(x, 1) yields f, (, x, the comma, 1 and ).
        Matcher matcher = TOKENS.matcher(input);
        List<String> result = new ArrayList<>();
        while (matcher.find()) {
            result.add(matcher.group());
        }
        result.add("");
        this.tokens = result.toArray(new String[result.size()]);
    }

    private boolean atEnd() {
        return tokens[index].isEmpty();
    }

    private String next() {
        return tokens[index++];
    }

    public Expression parse() throws ExpressionParserException {
        // Nested calls from subscripts, argument lists, arrays and property values start past
        // index 0 and leave trailing tokens to their caller.
        boolean topLevel = index == 0;
        if (atEnd()) {
            return null;
        }
        Expression ex = parseExpr();
        String t = next();
        // A semicolon starts a sequence: a;b;c becomes Call("do", [a, b, c]), and the loop stops
        // at the first token that is not a semicolon.
        if (t.equals(";")) {
            index--;
            List<Expression> exprs = new ArrayList<>(Collections.singletonList(ex)); // Need to ensure mutable list
            while (next().equals(";")) {
                exprs.add(parseExpr());
            }
            ex = new Call("do", exprs.toArray(new Expression[exprs.size()]));
        }
        // Steps back over the token that ended the expression so the caller can inspect it.
        index--;
        // At top level the cursor must now sit on the sentinel; otherwise the first leftover token
        // is reported.
        if (topLevel && !atEnd()) {
            throw new ExpressionParserException(String.format("unexpected token '%s'", tokens[index]), index);
        }
        return ex;
    }

    private Expression parseExpr() {
        // After the primary, each [index] or .name suffix wraps the result left to right, so
        // a.b[0] becomes Subscript(Subscript(a, 'b'), 0.0).
        Expression result = parsePrimary();
        while (!atEnd()) {
            String token = next();
            if (token.equals("[")) {
                Expression s = parse();
                if (s == null) {
                    throw new ExpressionParserException("missing subscript expression", index);
                }
                result = new Subscript(result, s);
                if (!next().equals("]")) {
                    throw new ExpressionParserException("missing ] in subscript expression", index);
                }
            }
            else if (token.equals(".")) {
                result = new Subscript(result, new Literal(parseName()));
            }
            else {
                index--;
                break;
            }
        }

        return result;
    }

    private Expression parsePrimary() {
        // parseLiteral restores the cursor when the token is no literal, so the same token is read
        // again as a name.
        var result = parseLiteral();
        if (result == null) {
            String name = parseName();
            // Peeks one token: an opening parenthesis directly after the name makes a call,
            // anything else a variable reference.
            String token = next();
            index--;
            if (token.equals("(")) {
                result = parseCall(name);
            }
            else {
                result = new Name(name);
            }
        }
        return result;
    }

    private Expression parseLiteral() {
        String token = next();
        if ("null".equals(token)) {
            return new Literal(null);
        }
        if ("true".equals(token)) {
            return new Literal(true);
        }
        if ("false".equals(token)) {
            return new Literal(false);
        }
        // Every numeric token becomes a Double, so 3 is 3.0 and -2e1 is -20.0.
        if (token.matches("^-?\\d.*")) {
            return new Literal(Double.parseDouble(token));
        }
        // Strings lose their outer quotes and doubled quotes collapse, so 'it''s' yields it's.
        if (token.startsWith("'")) {
            return new Literal(token.substring(1, token.length() - 1).replace("''", "'"));
        }
        if (token.startsWith("\"")) {
            return new Literal(token.substring(1, token.length() - 1).replace("\"\"", "\""));
        }
        if ("[".equals(token)) {
            return parseArray();
        }
        if ("{".equals(token)) {
            return parseObject();
        }
        // Not a literal: the token is put back and null tells the caller to try a name.
        index--;
        return null;
    }

    private Literal parseStringLiteral() {
        String token = next();
        if (token.startsWith("'")) {
            return new Literal(token.substring(1, token.length() - 1).replace("''", "'"));
        }
        if (token.startsWith("\"")) {
            return new Literal(token.substring(1, token.length() - 1).replace("\"\"", "\""));
        }
        index--;
        return null;
    }

    private Call parseCall(String name) {
        if (!next().equals("(")) {
            throw new ExpressionParserException("missing ( in call", index);
        }
        List<Expression> args = new ArrayList<>();
        // An immediate ) gives an empty argument list; otherwise each argument goes through parse,
        // so it may itself be a semicolon sequence.
        if (!next().equals(")")) {
            index--;
            args.add(parse());
            while (next().equals(",")) {
                args.add(parse());
            }
            index--;
            if (!next().equals(")")) {
                throw new ExpressionParserException("missing ) in argument list", index);
            }
        }
        return new Call(name, args.toArray(new Expression[args.size()]));
    }

    private Expression parseArray() {
        List<Expression> elements = new ArrayList<>();
        if (!next().equals("]")) {
            index--;
            elements.add(parse());
            while (next().equals(",")) {
                elements.add(parse());
            }
            index--;
            if (!next().equals("]")) {
                throw new ExpressionParserException("missing ] in array literal", index);
            }
        }
        Expression array = new ArrayLiteral(elements.toArray(new Expression[elements.size()]));
        // An arrow after the brackets turns the array into a parameter list: [x, y] -> body
        // becomes Call("fn", [[x, y], body]).
        if (next().equals("->")) {
            return new Call("fn", new Expression[]{array, parse()});
        }
        index--;
        return array;
    }

    private Expression parseObject() {
        List<ObjectLiteral.ObjectProperty> properties = new ArrayList<>();
        if (!next().equals("}")) {
            index--;
            properties.add(parseProperty());
            while (next().equals(",")) {
                properties.add(parseProperty());
            }
            index--;
            if (!next().equals("}")) {
                throw new ExpressionParserException("missing } in object literal", index);
            }
        }
        return new ObjectLiteral(properties.toArray(new ObjectLiteral.ObjectProperty[properties.size()]));
    }

    private ObjectLiteral.ObjectProperty parseProperty() {
        Expression key;
        // A key is a bracketed expression computed at evaluation, a quoted string, or a bare name
        // used as literal text, so {a: 1} and {'a': 1} give the same key.
        if (next().equals("[")) {
            key = parseExpr();
            if (!next().equals("]")) {
                throw new ExpressionParserException("missing ] in object literal", index);
            }
        }
        else {
            index--;
            key = parseStringLiteral();
            if (key == null) {
                key = new Literal(parseName());
            }
        }
        if (!next().equals(":")) {
            throw new ExpressionParserException("missing : in object literal", index);
        }
        Expression value = parse();
        if (value == null) {
            throw new ExpressionParserException("missing value in object literal", index);
        }
        return new ObjectLiteral.ObjectProperty(key, value);
    }

    private String parseName() {
        String token = next();
        // A name must begin with a letter or underscore, which rejects numbers, punctuation and
        // the empty sentinel.
        if (!token.matches("^[a-zA-Z_].*")) {
            throw new ExpressionParserException(String.format("expected name but found '%s'", token), index);
        }
        return token;
    }

    /**
     * Constructs a literal expression.
     * @param o The value
     * @return The literal expression.
     */
    public static Expression literal(Object o) {
        return new Literal(o);
    }

    /**
     * Retrieves the name bindings from a parameter and lambda expression.
     *
     * @param paramList the parameter array literal
     * @return the resulting names
     */
    public static String[] names(Expression paramList) {
        // A bare name yields one name, an array literal of names yields them in order, an empty
        // array yields Lambda.NO_NAMES, and anything else, including an array holding a non-name,
        // yields null.
        if (paramList instanceof Name) {
            return new String[] { ((Name)paramList).getName() };
        }
        if (paramList instanceof ArrayLiteral) {
            Expression[] elements = ((ArrayLiteral)paramList).getElements();
            int n = elements.length;
            if (n == 0) {
                return Lambda.NO_NAMES;
            }
            String[] result = new String[n];
            for (int i = 0; i < n; ++i) {
                try {
                    result[i] = ((Name)elements[i]).getName();
                }
                catch (ClassCastException e) {
                    return null;
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Inner class so the exception can read the parser's tokens to place the caret.
     */
    public class ExpressionParserException extends RuntimeException {

        private final int index;
        private final int charIndex;

        private ExpressionParserException(String message, int index) {
            super(message);
            this.index = index;
            this.charIndex = charIndex();
        }

        private int charIndex() {
            int result = 0;
            // Sums the lengths of the tokens before index; tokens carry no whitespace, so the
            // offset fits the text rebuilt in source() rather than the raw input. Tokens f, ( and
            // x with index 2 give 2.
            for (int i = 0; i < index; ++i) {
                result += tokens[i].length();
            }
            return result;
        }

        private String source() {
            // Concatenates the tokens without separators, then adds a line of dots ending in a
            // caret under the offset, such as ..^ for offset 2.
            StringBuilder result = new StringBuilder();
            for (var t : tokens) {
                result.append(t);
            }
            result.append("\n");
            for (int i = 0; i < charIndex; ++i) {
                result.append(".");
            }
            result.append("^");
            return result.toString();
        }

        @Override
        public String getMessage() {
            return super.getMessage() + " at index " + this.charIndex + "\nSource:\n" + source();
        }

    }

}
