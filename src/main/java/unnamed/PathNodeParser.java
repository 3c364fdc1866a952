/*
 * Appends the path nodes for one path-data command letter and its flat list of float arguments to
 * a list the caller supplies. The command picks the node type and how many arguments each node
 * consumes. Lowercase letters produce relative nodes and uppercase letters absolute ones, while z
 * or Z adds a close node. The arguments are walked in fixed-size groups with one node per complete
 * group, and a letter that no branch knows throws.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Converts one path command and its arguments into path nodes.
 */
public abstract class PathNodeParser {

    /**
     * Only the first length values of params are read, so length must not exceed params.length or
     * the reads run past the array end. A trailing partial group is dropped without error. The
     * list is appended to in order and never cleared.
     */
    public static final void addPathNodes(final char command, final ArrayList list, final float[] params, final int length) {
        // Close takes no arguments, so params and length are ignored and exactly one shared Close
        // instance is added, even when length is positive.
        if (command == 'z' || command == 'Z') {
            list.add(PathNode.Close.INSTANCE);
        } else {
            // Each branch advances index by its own group size and stops once a full group no
            // longer fits.
            int index = 0;
            // Example: length 6 with 10,20,5,5,0,3 yields RelativeMoveTo(10,20),
            // RelativeLineTo(5,5) and RelativeLineTo(0,3).
            if (command == 'm') {
                // Pairs after the first one of a move command become line commands
                final int last = length - 2;
                for (; index <= last; index += 2) {
                    PathNode node = new PathNode.RelativeMoveTo(params[index], params[index + 1]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'M') {
                final int last = length - 2;
                for (; index <= last; index += 2) {
                    PathNode node = new PathNode.AbsoluteMoveTo(params[index], params[index + 1]);
                    if (index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'l') {
                final int last = length - 2;
                for (; index <= last; index += 2) {
                    PathNode node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'L') {
                final int last = length - 2;
                for (; index <= last; index += 2) {
                    PathNode node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'h') {
                final int last = length - 1;
                for (; index <= last; index++) {
                    PathNode node = new PathNode.RelativeHorizontalLineTo(params[index]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'H') {
                final int last = length - 1;
                for (; index <= last; index++) {
                    PathNode node = new PathNode.AbsoluteHorizontalLineTo(params[index]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'v') {
                final int last = length - 1;
                for (; index <= last; index++) {
                    PathNode node = new PathNode.RelativeVerticalLineTo(params[index]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'V') {
                final int last = length - 1;
                for (; index <= last; index++) {
                    PathNode node = new PathNode.AbsoluteVerticalLineTo(params[index]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'c') {
                final int last = length - 6;
                for (; index <= last; index += 6) {
                    PathNode node = new PathNode.RelativeCubicTo(params[index], params[index + 1], params[index + 2], params[index + 3], params[index + 4], params[index + 5]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'C') {
                final int last = length - 6;
                for (; index <= last; index += 6) {
                    PathNode node = new PathNode.AbsoluteCubicTo(params[index], params[index + 1], params[index + 2], params[index + 3], params[index + 4], params[index + 5]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 's') {
                final int last = length - 4;
                for (; index <= last; index += 4) {
                    PathNode node = new PathNode.RelativeSmoothCubicTo(params[index], params[index + 1], params[index + 2], params[index + 3]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'S') {
                final int last = length - 4;
                for (; index <= last; index += 4) {
                    PathNode node = new PathNode.AbsoluteSmoothCubicTo(params[index], params[index + 1], params[index + 2], params[index + 3]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'q') {
                final int last = length - 4;
                for (; index <= last; index += 4) {
                    PathNode node = new PathNode.RelativeQuadTo(params[index], params[index + 1], params[index + 2], params[index + 3]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'Q') {
                final int last = length - 4;
                for (; index <= last; index += 4) {
                    PathNode node = new PathNode.AbsoluteQuadTo(params[index], params[index + 1], params[index + 2], params[index + 3]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 't') {
                final int last = length - 2;
                for (; index <= last; index += 2) {
                    PathNode node = new PathNode.RelativeSmoothQuadTo(params[index], params[index + 1]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'T') {
                final int last = length - 2;
                for (; index <= last; index += 2) {
                    PathNode node = new PathNode.AbsoluteSmoothQuadTo(params[index], params[index + 1]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else if (command == 'a') {
                // Length 14 gives arcs at indexes 0 and 7, and length 6 gives none.
                final int last = length - 7;
                for (; index <= last; index += 7) {
                    PathNode node = new PathNode.RelativeArcTo(params[index], params[index + 1], params[index + 2],
                            Float.compare(params[index + 3], 0.0F) != 0, Float.compare(params[index + 4], 0.0F) != 0,
                            params[index + 5], params[index + 6]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            } else {
                // Reached only after every other known letter has been ruled out, so any other
                // character, such as x, throws with the letter in the message and adds nothing to
                // the list.
                if (command != 'A') {
                    throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // Absolute arcs use the same seven-value grouping and flag conversion as a. An A
                // with fewer than seven values adds nothing and does not throw.
                final int last = length - 7;
                for (; index <= last; index += 7) {
                    PathNode node = new PathNode.AbsoluteArcTo(params[index], params[index + 1], params[index + 2],
                            Float.compare(params[index + 3], 0.0F) != 0, Float.compare(params[index + 4], 0.0F) != 0,
                            params[index + 5], params[index + 6]);
                    if (node instanceof PathNode.AbsoluteMoveTo && index > 0) {
                        node = new PathNode.AbsoluteLineTo(params[index], params[index + 1]);
                    } else if (node instanceof PathNode.RelativeMoveTo && index > 0) {
                        node = new PathNode.RelativeLineTo(params[index], params[index + 1]);
                    }
                    list.add(node);
                }
            }
        }
    }
}
