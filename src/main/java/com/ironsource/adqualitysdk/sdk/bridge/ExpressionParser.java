/*
 * Turns a list of Argument tokens into trees of Expression and Node objects by recursive descent.
 * A single cursor, position, indexes the token list. nextToken advances it, and a method that
 * reads a token it does not handle steps it back by one, so each method leaves the cursor just
 * past what it consumed. Expression precedence runs parseLogical, parseComparison, parseAdditive,
 * parseMultiplicative, parsePostfix, parsePrimary; statements come from parseStatement and
 * parseStatementList, and parse is the entry point that resets the cursor. All token texts
 * compared come from decodeString, every built node passes through static interning caches, and
 * failures are logged and raised through throwParseError.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds per-parse cursor state, so one instance should parse one token list at a time; the decode
 * table and both caches are static and shared by all instances.
 */
public final class ExpressionParser {
    /**
     * Character table read by decodeString; every keyword, operator and error text in this class
     * is sliced out of it by offset and length.
     */
    public static char[] decodeTable;
    /**
     * Multiplier mixed into each decoded character together with its index, so equal table
     * characters at different positions decode differently.
     */
    public static long decodeKey;
    /**
     * Maps an Expression to the first equal instance seen, so structurally equal expressions built
     * anywhere collapse to one object; nothing in this class removes entries.
     */
    public static final HashMap<Expression, Expression> expressionCache;
    /**
     * Same interning scheme as expressionCache but for statement nodes, filled only through
     * internStatement.
     */
    public static final HashMap<Node, Node> statementCache;
    /**
     * Index of the next token to read; nextToken post-increments it, the parse methods decrement
     * it to push back one token, and parse resets it to zero.
     */
    public int position = 0;
    /**
     * Used only as part of the tag that throwParseError logs.
     */
    public final String label;
    /**
     * Key passed to KeyIndex.create for most node positions and appended to the logged error tag.
     */
    public final String scope;

    static {
        // Fills the decode table and key, then creates both caches; any Throwable is rethrown
        // unchecked through sneakyThrow, so a failure here fails class initialisation.
        try {
            // The table size is fixed at 1307 chars, and the highest offset read by decodeString
            // must stay below it.
            char[] table = new char[1307];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1307);
            decodeTable = table;
            decodeKey = 3373721310119591965L;
            expressionCache = new HashMap<>();
            statementCache = new HashMap<>();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Callback that parseSequence calls once per list item; each call must consume exactly one
     * item and leave the cursor on the separator or terminator.
     */
    public interface TokenParser<T> {
        T parse(List<Argument> list);
    }

    /**
     * Only stores the two names; the cursor starts at zero and parse sets it to zero again anyway.
     */
    public ExpressionParser(String str, String str2) {
        this.label = str;
        this.scope = str2;
    }

    /**
     * Never returns normally, because throwParseError always ends by throwing; callers' following
     * return null lines only satisfy the compiler.
     */
    public final void failWith(String str) {
        throwParseError(str, null);
    }

    /**
     * Parses a multiplicative operand, then reads one more token. A matching operator makes the
     * right side a recursive parseAdditive call, so operands x, y, z with two operators nest as
     * Node(x, Node(y, z)). Any other token is pushed back and the operand is returned alone.
     */
    public final Expression parseAdditive(List<Argument> list) {
        Expression parseMultiplicative = parseMultiplicative(list);
        if (hasToken(list)) {
            // The node position uses this parser's scope and the left operand's position, not the
            // operator token's.
            KeyIndex create = KeyIndex.create(this.scope, parseMultiplicative.getPosition());
            String text = nextToken(list).getText();
            int c = -1;
            // Switching on the text's hashCode first and then confirming with equals keeps a hash
            // collision from selecting the wrong operator.
            switch (text.hashCode()) {
                case 43:
                    if (text.equals(decodeString(1, (char) 0, 779).intern())) {
                        c = 0;
                    }
                    break;
                case 45:
                    if (text.equals(decodeString(1, (char) 0, 780).intern())) {
                        c = 1;
                    }
                    break;
                case 1376:
                    if (text.equals(decodeString(2, (char) 34642, 781).intern())) {
                        c = 2;
                    }
                    break;
                case 1440:
                    if (text.equals(decodeString(2, (char) 0, 783).intern())) {
                        c = 3;
                    }
                    break;
            }
            if (c == 0) {
                return internExpression(new AddNode(parseMultiplicative, parseAdditive(list), create));
            }
            if (c == 1) {
                return internExpression(new SubtractNode(parseMultiplicative, parseAdditive(list), create));
            }
            if (c == 2) {
                // These two postfix forms take no right operand; the cast throws
                // ClassCastException when the operand is not a NamedLookup.
                return internExpression(new IncrementOp((NamedLookup) parseMultiplicative, create));
            }
            if (c == 3) {
                return internExpression(new DecrementOp((NamedLookup) parseMultiplicative, create));
            }
            // The token was not an operator of this level, so it is returned to the stream for the
            // caller to handle.
            this.position--;
        }
        return parseMultiplicative;
    }

    /**
     * Called by parsePostfix and parseIdentifier after the member separator has been consumed.
     * Reads a name token that must satisfy isOperator, then decides between a MethodCall and a
     * MemberAccess on expression. A MethodCall can carry an optional leading list that ends with
     * the same token parseComparison maps to GreaterThanNode.
     */
    public final Expression parseCallChain(Expression expression, List<Argument> list) {
        ArrayList<Expression> leadingList = null;
        Argument nameToken = nextToken(list);
        if (!nameToken.isOperator()) {
            throwParseError(new StringBuilder().append(decodeString(28, (char) 0, 865).intern()).append(nameToken)
                    .toString(), null);
            return null;
        }
        String name = nameToken.getText();
        Argument nextToken = nextToken(list);
        // The token tested here is the one parseComparison maps to LessThanNode; after a member
        // name it instead opens the leading list.
        if (nextToken.matches(decodeString(1, (char) 0, 773).intern())) {
            // an optional bracketed list may come before the argument list
            leadingList = parseSequence(list, decodeString(1, (char) 0, 774).intern(),
                    new TokenParser<Expression>() {
                        @Override
                        public Expression parse(List<Argument> tokens) {
                            return parseLogical(tokens);
                        }
                    });
            // The leading list must be followed by the argument-opening token; the list itself is
            // passed as context for the error message.
            expectTokenWith(list, decodeString(1, (char) 53170, 110).intern(), leadingList,
                    decodeString(63, (char) 0, 893).intern());
        } else if (!nextToken.matches(decodeString(1, (char) 53170, 110).intern())) {
            // Neither the leading-list token nor the argument opener followed, so the token is
            // pushed back and the result is a plain member access.
            this.position--;
            return internExpression(new MemberAccess(expression, name, KeyIndex.create(name, nextToken.getPosition())));
        }
        // The argument list ends at the same token that closes groups and FunctionCall arguments
        // in parsePrimary.
        ArrayList<Expression> arguments = parseArguments(decodeString(1, (char) 0, 151).intern(), list);
        return internExpression(new MethodCall(expression, name, leadingList, arguments,
                KeyIndex.create(name, nextToken.getPosition())));
    }

    /**
     * Same shape as parseAdditive one level up: one additive operand, at most one comparison
     * operator, and a right side parsed recursively by parseComparison. A chain of comparisons
     * therefore nests to the right.
     */
    public final Expression parseComparison(List<Argument> list) {
        Expression parseAdditive = parseAdditive(list);
        if (hasToken(list)) {
            KeyIndex create = KeyIndex.create(this.scope, parseAdditive.getPosition());
            String text = nextToken(list).getText();
            int c = -1;
            // The six accepted texts map to six node types; the case numbers c only select the
            // constructor below and carry no other meaning.
            switch (text.hashCode()) {
                case 60:
                    if (text.equals(decodeString(1, (char) 0, 773).intern())) {
                        c = 2;
                    }
                    break;
                case 62:
                    if (text.equals(decodeString(1, (char) 0, 774).intern())) {
                        c = 3;
                    }
                    break;
                case 1084:
                    if (text.equals(decodeString(2, (char) 0, 771).intern())) {
                        c = 1;
                    }
                    break;
                case 1921:
                    if (text.equals(decodeString(2, (char) 42380, 775).intern())) {
                        c = 4;
                    }
                    break;
                case 1952:
                    if (text.equals(decodeString(2, (char) 13647, 769).intern())) {
                        c = 0;
                    }
                    break;
                case 1983:
                    if (text.equals(decodeString(2, (char) 0, 777).intern())) {
                        c = 5;
                    }
                    break;
            }
            if (c == 0) {
                return internExpression(new EqualNode(parseAdditive, parseComparison(list), create));
            }
            if (c == 1) {
                return internExpression(new NotEqualNode(parseAdditive, parseComparison(list), create));
            }
            if (c == 2) {
                return internExpression(new LessThanNode(parseAdditive, parseComparison(list), create));
            }
            if (c == 3) {
                return internExpression(new GreaterThanNode(parseAdditive, parseComparison(list), create));
            }
            if (c == 4) {
                return internExpression(new LessOrEqualNode(parseAdditive, parseComparison(list), create));
            }
            if (c == 5) {
                return internExpression(new GreaterOrEqualNode(parseAdditive, parseComparison(list), create));
            }
            this.position--;
        }
        return parseAdditive;
    }

    /**
     * Lowest precedence level and the method other code calls for a full expression. AndRule and
     * OrNode both recurse into parseLogical for the right side, so mixed chains nest to the right
     * with no precedence between the two.
     */
    public final Expression parseLogical(List<Argument> list) {
        Expression parseComparison = parseComparison(list);
        if (hasToken(list)) {
            KeyIndex create = KeyIndex.create(this.scope, parseComparison.getPosition());
            String text = nextToken(list).getText();
            int c = -1;
            int hashCode = text.hashCode();
            // Only two hash values are possible here, so nested ifs replace a switch with the same
            // confirm-with-equals rule.
            if (hashCode != 1216) {
                if (hashCode == 3968 && text.equals(decodeString(2, (char) 0, 767).intern())) {
                    c = 1;
                }
            } else if (text.equals(decodeString(2, (char) 0, 765).intern())) {
                c = 0;
            }
            if (c == 0) {
                return internExpression(new AndRule(parseComparison, parseLogical(list), create));
            }
            if (c == 1) {
                return internExpression(new OrNode(parseComparison, parseLogical(list), create));
            }
            this.position--;
        }
        return parseComparison;
    }

    /** Parses a whole program: resets the position and reads one braced statement list. */
    public final CompositeNode parse(List<Argument> list) {
        // The cursor is reset so one instance can parse several token lists in turn; the first
        // token must be the same block opener that parseStatement handles in case 7.
        this.position = 0;
        expectToken(decodeString(1, (char) 28384, 0).intern(), decodeString(42, (char) 0, 1).intern(), list);
        return parseStatementList(list);
    }

    /**
     * Collects statements until the peeked token is the block terminator, which is also the token
     * that ends maps in parseMap. The opening token must already be consumed; the terminator is
     * consumed here by the increment.
     */
    public final CompositeNode parseStatementList(List<Argument> list) {
        ArrayList<Node> arrayList = new ArrayList<>();
        Argument peekToken = peekToken(list);
        while (!peekToken.matches(decodeString(1, (char) 0, 764).intern())) {
            arrayList.add(parseStatement(list));
            peekToken = peekToken(list);
        }
        // Peeking does not advance, so this step is what consumes the terminator.
        this.position++;
        return (CompositeNode) internStatement(new CompositeNode(arrayList));
    }

    /**
     * Three operators build MultiplyNode, DivideOp and ModuloOp, each with a recursive
     * parseMultiplicative right side. Other tokens are pushed back for parseAdditive to examine.
     */
    public final Expression parseMultiplicative(List<Argument> list) {
        Expression parsePostfix = parsePostfix(list);
        if (hasToken(list)) {
            KeyIndex create = KeyIndex.create(this.scope, parsePostfix.getPosition());
            String text = nextToken(list).getText();
            int c = -1;
            int hashCode = text.hashCode();
            if (hashCode != 37) {
                if (hashCode != 42) {
                    if (hashCode == 47 && text.equals(decodeString(1, (char) 29754, 786).intern())) {
                        c = 1;
                    }
                } else if (text.equals(decodeString(1, (char) 0, 785).intern())) {
                    c = 0;
                }
            } else if (text.equals(decodeString(1, (char) 0, 787).intern())) {
                c = 2;
            }
            if (c == 0) {
                return internExpression(new MultiplyNode(parsePostfix, parseMultiplicative(list), create));
            }
            if (c == 1) {
                return internExpression(new DivideOp(parsePostfix, parseMultiplicative(list), create));
            }
            if (c == 2) {
                return internExpression(new ModuloOp(parsePostfix, parseMultiplicative(list), create));
            }
            this.position--;
        }
        return parsePostfix;
    }

    /** Parses an expression up to the given terminator, or returns null when the terminator comes next. */
    public final Expression parseNamedPrimary(String str, List<Argument> list) {
        // Used for the init and update parts of ForLoopNode. The terminator is consumed only when
        // an expression was parsed; on the null path it stays as the next token.
        Expression expression;
        if (!peekToken(list).matches(str)) {
            expression = parseLogical(list);
            expectTokenWith(list, str, expression,
                    new StringBuilder().append(decodeString(36, (char) 0, 274).intern()).append(str).toString());
        } else {
            expression = null;
        }
        return expression;
    }

    /**
     * Applies suffixes to a primary in a loop, so chains such as name, member, index, member are
     * read left to right. Each pass reads one token: the member separator goes to parseCallChain,
     * and the index opener reads an index. Anything else is pushed back and ends the loop.
     */
    public final Expression parsePostfix(List<Argument> list) {
        Expression parsePrimary = parsePrimary(list);
        while (hasToken(list)) {
            String text = nextToken(list).getText();
            int c = -1;
            int hashCode = text.hashCode();
            if (hashCode != 46) {
                if (hashCode == 91 && text.equals(decodeString(1, (char) 34764, 789).intern())) {
                    c = 1;
                }
            } else if (text.equals(decodeString(1, (char) 0, 788).intern())) {
                c = 0;
            }
            if (c == 0) {
                parsePrimary = parseCallChain(parsePrimary, list);
            } else if (c != 1) {
                this.position--;
                return parsePrimary;
            } else {
                // The index is a full expression and must be followed by the closing index token;
                // the index expression is passed as error context.
                Expression parseLogical = parseLogical(list);
                expectTokenWith(list, decodeString(1, (char) 38067, 811).intern(), parseLogical,
                        decodeString(35, (char) 0, 956).intern());
                Argument nextToken = nextToken(list);
                KeyIndex create = KeyIndex.create(this.scope, nextToken.getPosition());
                // The token tested here is the one parsePrimary treats as assignment; an index
                // followed by it becomes an AssignExpression of target, index and value instead of
                // an ArrayAccess.
                if (nextToken.matches(decodeString(1, (char) 33822, 790).intern())) {
                    Expression value = parseLogical(list);
                    parsePrimary = internExpression(new AssignExpression(parsePrimary, parseLogical, value, create));
                } else {
                    // No assignment follows, so the peeked token goes back before the read-only
                    // ArrayAccess is built.
                    this.position--;
                    parsePrimary = internExpression(new ArrayAccess(parsePrimary, parseLogical, create));
                }
            }
        }
        return parsePrimary;
    }

    /**
     * Reads the smallest unit: a name with optional assignment or call, a literal, a string, an
     * identifier keyword, or one of five word forms (group, array, map, NotNode, negation). The
     * whole body runs inside a try. Any exception, including a parse error thrown deeper down, is
     * logged and rethrown again, so a failure inside nested groups is logged once per enclosing
     * parsePrimary.
     */
    public final Expression parsePrimary(List<Argument> list) {
        try {
            Argument nextToken = nextToken(list);
            KeyIndex create = KeyIndex.create(this.scope, nextToken.getPosition());
            if (nextToken.isOperator()) {
                String name = nextToken.getText();
                // A token is always read after a name, so a name as the very last token fails in
                // nextToken rather than becoming a NamedLookup.
                String text = nextToken(list).getText();
                int c = -1;
                int hashCode = text.hashCode();
                if (hashCode == 40) {
                    if (text.equals(decodeString(1, (char) 53170, 110).intern())) {
                        c = 1;
                    }
                } else if (hashCode == 61 && text.equals(decodeString(1, (char) 33822, 790).intern())) {
                    c = 0;
                }
                if (c == 0) {
                    // The assignment target is interned as a NamedLookup built from the name, and
                    // the value is a full logical expression.
                    NamedLookup namedLookup = (NamedLookup) internExpression(new NamedLookup(name, create));
                    Expression value = parseLogical(list);
                    return internExpression(new VariableAssignment(namedLookup, value, create));
                }
                if (c == 1) {
                    ArrayList<Expression> arguments = parseArguments(decodeString(1, (char) 0, 151).intern(), list);
                    return internExpression(new FunctionCall(name, arguments, create));
                }
                // The token after the name was neither assignment nor call opener, so it is
                // returned and the name stands alone as a lookup.
                this.position--;
                return internExpression(new NamedLookup(name, create));
            }
            if (nextToken.isLiteral()) {
                return parseLiteral(nextToken);
            }
            if (nextToken.isString()) {
                return internExpression(new StringValue(nextToken.getText(), create));
            }
            if (nextToken.isIdentifier()) {
                return parseIdentifier(nextToken, list);
            }
            // Every remaining accepted form is a word token; anything else is reported with the
            // token itself in the message.
            if (!nextToken.isWord()) {
                StringBuilder sb = new StringBuilder();
                failWith(sb.append(decodeString(17, (char) 0, 832).intern()).append(nextToken).toString());
                return null;
            }
            String text = nextToken.getText();
            int c = -1;
            switch (text.hashCode()) {
                case 33:
                    if (text.equals(decodeString(1, (char) 0, 791).intern())) {
                        c = 3;
                    }
                    break;
                case 40:
                    if (text.equals(decodeString(1, (char) 53170, 110).intern())) {
                        c = 0;
                    }
                    break;
                case 45:
                    if (text.equals(decodeString(1, (char) 0, 780).intern())) {
                        c = 4;
                    }
                    break;
                case 91:
                    if (text.equals(decodeString(1, (char) 34764, 789).intern())) {
                        c = 1;
                    }
                    break;
                case 123:
                    if (text.equals(decodeString(1, (char) 28384, 0).intern())) {
                        c = 2;
                    }
                    break;
            }
            if (c == 0) {
                Expression inner = parseLogical(list);
                Expression group = internExpression(new GroupExpression(inner, create));
                // The closing token is checked after the GroupExpression is built, so the group
                // node is the context shown if it is missing.
                expectTokenWith(list, decodeString(1, (char) 0, 151).intern(), group,
                        decodeString(19, (char) 43729, 792).intern());
                return group;
            }
            if (c == 1) {
                ArrayList<Expression> items = parseArguments(decodeString(1, (char) 38067, 811).intern(), list);
                return internExpression(new ArrayLiteral(items, create));
            }
            if (c == 2) {
                // The map opener is the same token that opens blocks; here the entries come from
                // parseMap and are wrapped in a JsonObjectExpression.
                return internExpression(new JsonObjectExpression(parseMap(list), create));
            }
            if (c == 3) {
                // The NotNode operand is a postfix expression, so it covers member and index
                // suffixes but no binary operators.
                return internExpression(new NotNode(parsePostfix(list), create));
            }
            if (c == 4) {
                // Negation is encoded as zero minus the operand. The operand is a single primary,
                // so for primary p followed by a multiplicative operator and q the result is (0 -
                // p) combined with q, not 0 - (p combined with q).
                Integer zero = 0;
                Expression left = internExpression(new IntLiteral(zero, create));
                Expression right = parsePrimary(list);
                return internExpression(new SubtractNode(left, right, create));
            }
            StringBuilder sb2 = new StringBuilder();
            failWith(sb2.append(decodeString(20, (char) 26305, 812).intern()).append(nextToken.getText()).toString());
            return null;
        } catch (Exception e) {
            // Replaces whatever failed with a generic parse error that keeps the original
            // exception as its cause.
            throwParseError(decodeString(16, (char) 0, 849).intern(), e);
            return null;
        }
    }

    /**
     * Handles identifier tokens. One keyword returns the shared FunctionDefinitionHolder instance,
     * which is not interned. The other must be followed by the member separator and becomes a call
     * chain on a NamedLookup named with that keyword's own text. Any other identifier text yields
     * null.
     */
    public final Expression parseIdentifier(Argument argument, List<Argument> list) {
        String text = argument.getText();
        int c = -1;
        int hashCode = text.hashCode();
        if (hashCode != 3392903) {
            if (hashCode == 109801339 && text.equals(decodeString(5, (char) 0, 995).intern())) {
                c = 1;
            }
        } else if (text.equals(decodeString(4, (char) 0, 991).intern())) {
            c = 0;
        }
        if (c == 0) {
            // Returns the singleton directly, so every occurrence of this keyword shares one
            // object regardless of position.
            return FunctionDefinitionHolder.getInstance();
        }
        if (c != 1) {
            return null;
        }
        expectTokenWith(list, decodeString(1, (char) 0, 788).intern(), argument,
                decodeString(47, (char) 0, 1000).intern());
        // Decoding the same table slice as the comparison above gives the lookup the keyword's
        // text as its name.
        String name = decodeString(5, (char) 0, 995).intern();
        KeyIndex create = KeyIndex.create(this.scope, argument.getPosition());
        return parseCallChain(internExpression(new NamedLookup(name, create)), list);
    }

    /**
     * Chooses the narrowest literal node for the token text. An integer text beyond int range
     * becomes a LongLiteral. One beyond long range fails both parses and falls through to a
     * PrefixedString of the raw text, as does any literal that is not integer, decimal or boolean.
     */
    public final Expression parseLiteral(Argument argument) {
        KeyIndex create = KeyIndex.create(this.scope, argument.getPosition());
        if (argument.isInteger()) {
            try {
                return internExpression(new IntLiteral(Integer.valueOf(Integer.parseInt(argument.getText())), create));
            } catch (Exception unused) {
                try {
                    return internExpression(new LongLiteral(Long.valueOf(Long.parseLong(argument.getText())), create));
                } catch (Exception unused2) {
                }
            }
        } else if (argument.isDecimal()) {
            // A decimal text that Double.parseDouble rejects throws NumberFormatException here,
            // which parsePrimary's catch turns into a parse error.
            return internExpression(new DoubleLiteral(Double.valueOf(Double.parseDouble(argument.getText())), create));
        } else {
            if (argument.isBoolean()) {
                // Boolean.parseBoolean yields true only for the text true ignoring case, so any
                // other boolean-typed text becomes false.
                return internExpression(new BooleanLiteral(Boolean.valueOf(Boolean.parseBoolean(argument.getText())), create));
            }
        }
        return internExpression(new PrefixedString(argument.getText(), create));
    }

    /**
     * Reads key and value pairs separated by the list separator until the block terminator, and
     * returns a raw HashMap keyed by Expression. Because keys are interned and put overwrites, two
     * pairs with equal key expressions leave one entry holding the later value.
     */
    public final HashMap parseMap(List<Argument> list) {
        HashMap hashMap = new HashMap();
        ArrayList<Pair<Object, Object>> pairs = parseSequence(list, decodeString(1, (char) 0, 764).intern(),
                new TokenParser<Pair<Object, Object>>() {
                    @Override
                    public Pair<Object, Object> parse(List<Argument> tokens) {
                        Expression key = parseLogical(tokens);
                        // skips the separator between key and value
                        nextToken(tokens);
                        return new Pair<Object, Object>(key, parseLogical(tokens));
                    }
                });
        for (Pair<Object, Object> pair : pairs) {
            hashMap.put(pair.first, pair.second);
        }
        return hashMap;
    }

    /**
     * Reads one token and dispatches on it. It selects one of nine statement forms, or for any
     * other token pushes it back and parses an expression statement that must end with the
     * statement terminator. Nested bodies recurse into parseStatement or parseStatementList.
     */
    public final Node parseStatement(List<Argument> list) {
        String text = nextToken(list).getText();
        int c;
        switch (text.hashCode()) {
            case -934396624:
                if (text.equals(decodeString(6, (char) 0, 54).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case -567202649:
                if (text.equals(decodeString(8, (char) 20925, 65).intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 59:
                if (text.equals(decodeString(1, (char) 0, 43).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 123:
                if (text.equals(decodeString(1, (char) 28384, 0).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 3357:
                if (text.equals(decodeString(2, (char) 0, 44).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 101577:
                if (text.equals(decodeString(3, (char) 3478, 46).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 115131:
                if (text.equals(decodeString(3, (char) 0, 73).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 116519:
                if (text.equals(decodeString(3, (char) 1031, 76).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 94001407:
                if (text.equals(decodeString(5, (char) 0, 60).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case 113101617:
                if (text.equals(decodeString(5, (char) 0, 49).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        Node node = null;
        // Node starts as null and is reused for the optional else branch of IfElseNode and for the
        // MarkedNode result.
        switch (c) {
            case 0:
                // A lone terminator becomes a WrapperNode with no expression.
                return internStatement(new WrapperNode(null));
            case 1: {
                expectToken(decodeString(1, (char) 53170, 110).intern(), decodeString(40, (char) 0, 111).intern(), list);
                Expression condition = parseLogical(list);
                expectTokenWith(list, decodeString(1, (char) 0, 151).intern(), condition,
                        decodeString(44, (char) 0, 152).intern());
                Node thenBranch = parseStatement(list);
                // The else branch is optional: peeking avoids consuming a token that belongs to
                // the next statement, and the extra hasToken check lets a trailing then-branch end
                // the list.
                if (hasToken(list)) {
                    Argument peekToken = peekToken(list);
                    if (peekToken.matches(decodeString(4, (char) 54289, 196).intern())) {
                        this.position++;
                        node = parseStatement(list);
                    }
                }
                return internStatement(new IfElseNode(condition, thenBranch, node));
            }
            // The for form: after the opener, init and update may be empty through
            // parseNamedPrimary, but the condition is always parsed and must be followed by the
            // statement terminator.
            case 2: {
                expectToken(decodeString(1, (char) 53170, 110).intern(), decodeString(41, (char) 0, 200).intern(), list);
                Expression init = parseNamedPrimary(decodeString(1, (char) 0, 43).intern(), list);
                Expression condition = parseLogical(list);
                expectTokenWith(list, decodeString(1, (char) 0, 43).intern(), condition,
                        decodeString(33, (char) 30095, 241).intern());
                Expression update = parseNamedPrimary(decodeString(1, (char) 0, 151).intern(), list);
                return internStatement(new ForLoopNode(init, condition, update, parseStatement(list)));
            }
            case 3: {
                expectToken(decodeString(1, (char) 53170, 110).intern(), decodeString(43, (char) 29783, 310).intern(), list);
                Expression condition = parseLogical(list);
                // Unlike the IfElseNode branch, the closing token is checked with no context
                // object, so its error message carries no expression.
                expectToken(decodeString(1, (char) 0, 151).intern(), decodeString(47, (char) 56248, 353).intern(), list);
                return internStatement(new WhileLoopNode(condition, parseStatement(list)));
            }
            case 4: {
                // An empty MarkedNode is recognised by peeking at the terminator; either way the
                // terminator is then required and consumed.
                Argument peekToken = peekToken(list);
                if (peekToken.matches(decodeString(1, (char) 0, 43).intern())) {
                    node = internStatement(new MarkedNode(null));
                } else {
                    node = internStatement(new MarkedNode(parseLogical(list)));
                }
                expectTokenWith(list, decodeString(1, (char) 0, 43).intern(), node,
                        decodeString(36, (char) 0, 655).intern());
                return node;
            }
            // ModeLabel and ChannelName take no operands; only the trailing terminator is checked.
            case 5:
                expectToken(decodeString(1, (char) 0, 43).intern(), decodeString(35, (char) 0, 691).intern(), list);
                return internStatement(new ModeLabel());
            case 6:
                expectToken(decodeString(1, (char) 0, 43).intern(), decodeString(38, (char) 29137, 726).intern(), list);
                return internStatement(new ChannelName());
            case 7:
                // The block opener was already consumed by the nextToken call above, which is the
                // precondition parseStatementList expects.
                return parseStatementList(list);
            // The TryCatchStatement form: a block, a keyword, an opener, one variable token, a
            // closer and a second block. The variable token must have type END as named in
            // Argument.TokenType; otherwise the message names the expected and actual types with
            // the try block as context.
            case 8: {
                expectToken(decodeString(1, (char) 28384, 0).intern(), decodeString(44, (char) 0, 400).intern(), list);
                CompositeNode tryBlock = parseStatementList(list);
                expectToken(decodeString(5, (char) 32430, 444).intern(), decodeString(53, (char) 61127, 449).intern(), list);
                expectToken(decodeString(1, (char) 53170, 110).intern(), decodeString(41, (char) 0, 502).intern(), list);
                Argument variableToken = nextToken(list);
                Argument.TokenType expectedType = Argument.TokenType.END;
                String typeError = decodeString(27, (char) 0, 543).intern();
                if (variableToken.getType().equals(expectedType)) {
                    NamedLookup variable = (NamedLookup) internExpression(new NamedLookup(variableToken.getText(),
                            KeyIndex.create(this.scope, variableToken.getPosition())));
                    expectToken(decodeString(1, (char) 0, 151).intern(), decodeString(39, (char) 0, 570).intern(), list);
                    expectToken(decodeString(1, (char) 28384, 0).intern(), decodeString(46, (char) 0, 609).intern(), list);
                    CompositeNode catchBlock = parseStatementList(list);
                    return internStatement(new TryCatchStatement(tryBlock, catchBlock, variable));
                }
                failWith(buildErrorMessage(tryBlock, expectedType.toString(), variableToken.getType().toString(), typeError));
                return null;
            }
            case 9: {
                // Expressions separated by the list separator up to the statement terminator form
                // one ActionChain; an immediate terminator gives an empty chain.
                ArrayList<Expression> declarations = parseSequence(list, decodeString(1, (char) 0, 43).intern(),
                        new TokenParser<Expression>() {
                            @Override
                            public Expression parse(List<Argument> tokens) {
                                return parseLogical(tokens);
                            }
                        });
                return internStatement(new ActionChain(declarations));
            }
            default: {
                // The token read at the top was not a statement keyword, so it is pushed back to
                // start the expression.
                this.position--;
                Expression expression = parseLogical(list);
                expectTokenWith(list, decodeString(1, (char) 0, 43).intern(), expression,
                        decodeString(31, (char) 0, 79).intern());
                return internStatement(new WrapperNode(expression));
            }
        }
    }

    /**
     * Shorthand for a separator-delimited list of full logical expressions ending at the given
     * terminator, used for call arguments and array literals.
     */
    public final ArrayList<Expression> parseArguments(String str, List<Argument> list) {
        return parseSequence(list, str, new TokenParser<Expression>() {
            @Override
            public Expression parse(List<Argument> tokens) {
                return parseLogical(tokens);
            }
        });
    }

    /** Reads separated items until the terminator token; the terminator is consumed. */
    public final <T> ArrayList<T> parseSequence(List<Argument> list, String str, TokenParser<T> tokenParser) {
        ArrayList<T> arrayList = new ArrayList<>();
        // An immediate terminator yields an empty list; otherwise the token is pushed back so the
        // first item parser sees it. For tokens item, separator, item, terminator the loop runs
        // once and two items are returned.
        if (!nextToken(list).matches(str)) {
            this.position--;
            arrayList.add(tokenParser.parse(list));
            Argument token = nextToken(list);
            while (token.matches(decodeString(1, (char) 0, 1120).intern())) {
                arrayList.add(tokenParser.parse(list));
                token = nextToken(list);
            }
            StringBuilder sb = new StringBuilder();
            // Whatever token stopped the loop must be the terminator; the collected items are
            // passed as error context.
            assertToken(token, str, arrayList, sb.append(decodeString(22, (char) 49288, 1121).intern()).append(str)
                    .append(decodeString(1, (char) 0, 1143).intern()).toString());
        }
        return arrayList;
    }

    /**
     * Builds the message from fixed pieces: a prefix, the expected text, an optional context part
     * when obj is non-null, a separator, the actual text, and an optional hint when str3 is
     * non-null. Null parts are simply left out.
     */
    public static String buildErrorMessage(Object obj, String str, String str2, String str3) {
        String str4;
        String str5 = "";
        if (obj != null) {
            StringBuilder sb = new StringBuilder();
            str4 = sb.append(decodeString(7, (char) 0, 1239).intern()).append(obj).toString();
        } else {
            str4 = "";
        }
        StringBuilder sb2 = new StringBuilder();
        StringBuilder append = sb2.append(decodeString(9, (char) 0, 1246).intern()).append(str).append(str4);
        StringBuilder append2 = append.append(decodeString(14, (char) 49319, 1255).intern()).append(str2);
        if (str3 != null) {
            StringBuilder sb4 = new StringBuilder();
            str5 = sb4.append(decodeString(3, (char) 24336, 1269).intern()).append(str3).toString();
        }
        return append2.append(str5).toString();
    }

    /** Decodes a string of the given length from the shared table, starting at the offset. */
    public static String decodeString(int i, char c, int i2) {
        // DecodeState2.index is a shared static used as the loop counter, so the lock keeps
        // concurrent decodes from overwriting each other's index.
        synchronized (DecodeState2.LOCK) {
            char[] cArr = new char[i];
            DecodeState2.index = 0;
            while (true) {
                int i3 = DecodeState2.index;
                if (i3 >= i) {
                    return new String(cArr);
                }
                // Character i is table[offset + i] XOR (i times decodeKey) XOR c, cut to 16 bits.
                // For i = 0 the key term is zero, so the first character is table[offset] XOR c. A
                // call with length 2 and offset 771 reads table[771] and table[772].
                cArr[i3] = (char) (int) (decodeTable[i2 + i3] ^ i3 * decodeKey ^ c);
                i3++;
                DecodeState2.index = i3;
            }
        }
    }

    public final void expectToken(String str, String str2, List<Argument> list) {
        expectTokenWith(list, str, null, str2);
    }

    /**
     * Consumes one token whether or not it matches, so after a failed check the cursor has already
     * moved past the offending token.
     */
    public final void expectTokenWith(List<Argument> list, String str, Object obj, String str2) {
        assertToken(nextToken(list), str, obj, str2);
    }

    public final boolean hasToken(List<Argument> list) {
        int i = this.position;
        if (i >= list.size()) {
            return false;
        }
        return true;
    }

    /**
     * When the list is exhausted, the parse error thrown inside the try is caught by this method's
     * own catch and thrown again wrapped, so running out of tokens logs two errors.
     */
    public final Argument nextToken(List<Argument> list) {
        try {
            if (!hasToken(list)) {
                throwParseError(decodeString(24, (char) 0, 1144).intern(), null);
            }
            return list.get(this.position++);
        } catch (Exception e) {
            throwParseError(decodeString(34, (char) 0, 1168).intern(), e);
            return null;
        }
    }

    /**
     * Returns null at the end of the list instead of failing, so callers that match on the result
     * must be sure a token remains.
     */
    public final Argument peekToken(List<Argument> list) {
        try {
            if (hasToken(list)) {
                return list.get(this.position);
            }
            return null;
        } catch (Exception e) {
            throwParseError(decodeString(37, (char) 63082, 1202).intern(), e);
            return null;
        }
    }

    /**
     * Logs under a tag made of label and scope joined by the single-character slice that
     * parseMultiplicative matches for DivideOp, then always throws. The thrown message is fixed,
     * and the specific text in str survives only in the log.
     */
    public final void throwParseError(String str, Exception exc) {
        StringBuilder sb = new StringBuilder();
        ErrorLogger.logError(sb.append(decodeString(7, (char) 35942, 1272).intern()).append(this.label)
                .append(decodeString(1, (char) 29754, 786).intern()).append(this.scope).toString(), str, exc);
        throw new RuntimeException(decodeString(28, (char) 39069, 1279).intern(), exc);
    }

    /**
     * Returns an earlier equal instance when one exists, relying on Expression's equals and
     * hashCode; otherwise stores and returns the argument, so the first instance seen wins.
     */
    public static Expression internExpression(Expression expression) {
        Expression expression2 = expressionCache.get(expression);
        if (expression2 == null) {
            expressionCache.put(expression, expression);
        } else {
            expression = expression2;
        }
        return expression;
    }

    /**
     * Same first-instance-wins interning as internExpression, for statement nodes.
     */
    public static Node internStatement(Node node) {
        Node node2 = statementCache.get(node);
        if (node2 == null) {
            statementCache.put(node, node);
        } else {
            node = node2;
        }
        return node;
    }

    /**
     * On a mismatch the expected and actual texts are each wrapped in the same one-character
     * delimiter before buildErrorMessage joins them with the context and hint.
     */
    public final void assertToken(Argument argument, String str, Object obj, String str2) {
        if (argument.matches(str)) {
            return;
        }
        String expected = new StringBuilder().append(decodeString(1, (char) 0, 1143).intern()).append(str)
                .append(decodeString(1, (char) 0, 1143).intern()).toString();
        String actual = new StringBuilder().append(decodeString(1, (char) 0, 1143).intern()).append(argument.getText())
                .append(decodeString(1, (char) 0, 1143).intern()).toString();
        failWith(buildErrorMessage(obj, expected, actual, str2));
    }

    /**
     * Relies on unchecked generic erasure: the cast to T is not checked at runtime, which lets the
     * static initialiser throw any Throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
