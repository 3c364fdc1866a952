/*
 * Parses a StateSet XML block into States, each holding size-bounded Variants, and then picks a
 * constraint or layout resource id for a given state and size. The constructor reads the
 * defaultState attribute and walks the parser forward to the closing StateSet tag. Along the way
 * it files each State in states by its id and attaches each Variant to the most recent State.
 * findMatchingVariant, findNextState and findStateForSize then look up a State, test its Variants
 * against a width and height, and fall back to the State's defaultVariantId.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConstraintStateSet {
    /**
     * currentState is the key findNextState looks up when currentId equals stateId and stateId is
     * not -1. lastState, when not -1, turns on an early keep-current check there. All three start
     * at -1.
     */
    public int currentState = -1;
    public int defaultState = -1;
    public int lastState = -1;
    public SparseArray stateLayouts = new SparseArray();
    /**
     * Maps a State's android:id to the State. It is filled by parseStateSet, and a later State
     * with the same id replaces the earlier one.
     */
    public SparseArray states = new SparseArray();

    /**
     * Attributes are read from the element the parser is on at call time, so it should sit on the
     * StateSet start tag.
     */
    public ConstraintStateSet(Context context, XmlPullParser xmlPullParser) {
        parseStateSet(context, xmlPullParser);
    }

    /**
     * One State element: its id, the resource named by its own constraints attribute (used as the
     * fallback), whether that resource is a layout, and the Variants that follow it in the XML.
     */
    public static class State {
        public int defaultVariantId = -1;
        public int id;
        public boolean isLayoutReference = false;
        public ArrayList variants = new ArrayList();

        /**
         * Only attributes actually present are visited via getIndexCount and getIndex, so absent
         * ones keep their defaults: id 0 and defaultVariantId -1.
         */
        public State(Context context, XmlPullParser xmlPullParser) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), StyleableAttributes2.State);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == StyleableAttributes2.State_android_id) {
                    this.id = obtainStyledAttributes.getResourceId(index, this.id);
                } else if (index == StyleableAttributes2.State_constraints) {
                    this.defaultVariantId = obtainStyledAttributes.getResourceId(index, this.defaultVariantId);
                    // The resource type name decides isLayoutReference: the flag is set only when
                    // the constraints value points at a layout resource.
                    String resourceTypeName = context.getResources().getResourceTypeName(this.defaultVariantId);
                    context.getResources().getResourceName(this.defaultVariantId);
                    if ("layout".equals(resourceTypeName)) {
                        this.isLayoutReference = true;
                    }
                }
            }
            // Recycling hands the TypedArray back for reuse, so it must come after the last read
            // from it.
            obtainStyledAttributes.recycle();
        }

        public void addVariant(Variant variant) {
            this.variants.add(variant);
        }

        /**
         * Returns the index, not the resource id, of the first Variant in insertion order whose
         * bounds accept the size. It returns -1 when none does or the list is empty.
         */
        public int findVariant(float width, float height) {
            for (int i = 0; i < this.variants.size(); i++) {
                if (((Variant) this.variants.get(i)).matches(width, height)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * One size-bounded alternative. Each of the four bounds stays NaN until its attribute is
     * given, and matches ignores a NaN bound.
     */
    public static class Variant {
        public int constraintsId;
        public boolean isLayoutReference;
        public float widthLessThan = Float.NaN;
        public float widthMoreThan = Float.NaN;
        public float heightLessThan = Float.NaN;
        public float heightMoreThan = Float.NaN;

        /**
         * getDimension converts each bound to pixels, so the width and height later passed to
         * matches must be pixels as well.
         */
        public Variant(Context context, XmlPullParser xmlPullParser) {
            this.constraintsId = -1;
            this.isLayoutReference = false;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), StyleableAttributes2.Variant);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == StyleableAttributes2.Variant_constraints) {
                    this.constraintsId = obtainStyledAttributes.getResourceId(index, this.constraintsId);
                    String resourceTypeName = context.getResources().getResourceTypeName(this.constraintsId);
                    context.getResources().getResourceName(this.constraintsId);
                    if ("layout".equals(resourceTypeName)) {
                        this.isLayoutReference = true;
                    }
                } else if (index == StyleableAttributes2.Variant_region_heightLessThan) {
                    this.heightLessThan = obtainStyledAttributes.getDimension(index, this.heightLessThan);
                } else if (index == StyleableAttributes2.Variant_region_heightMoreThan) {
                    this.heightMoreThan = obtainStyledAttributes.getDimension(index, this.heightMoreThan);
                } else if (index == StyleableAttributes2.Variant_region_widthLessThan) {
                    this.widthLessThan = obtainStyledAttributes.getDimension(index, this.widthLessThan);
                } else if (index == StyleableAttributes2.Variant_region_widthMoreThan) {
                    this.widthMoreThan = obtainStyledAttributes.getDimension(index, this.widthMoreThan);
                }
            }
            obtainStyledAttributes.recycle();
        }

        /**
         * Bounds are inclusive: a MoreThan bound rejects only a strictly smaller value, and a
         * LessThan bound only a strictly larger one. For example, with widthMoreThan 600 and the
         * rest NaN, width 600 matches, 599 does not, and any height passes. A Variant with no
         * bounds matches every size.
         */
        public boolean matches(float width, float height) {
            if (!Float.isNaN(this.widthMoreThan) && width < this.widthMoreThan) {
                return false;
            }
            if (!Float.isNaN(this.heightMoreThan) && height < this.heightMoreThan) {
                return false;
            }
            if (!Float.isNaN(this.widthLessThan) && width > this.widthLessThan) {
                return false;
            }
            if (!Float.isNaN(this.heightLessThan) && height > this.heightLessThan) {
                return false;
            }
            return true;
        }
    }

    /**
     * Prefers to keep currentConstraintId while it still applies, and returns an unknown stateId
     * unchanged. With a known size, the current id wins if any matching Variant carries it.
     * Otherwise the last matching Variant wins, or the default when none matches. Example:
     * Variants with id 10 (widthMoreThan 300) and id 20 (widthMoreThan 500), current 5, width 600:
     * both match, so the result is 20. A width or height of exactly -1 means no size: the current
     * id is kept if it is the default or any Variant's id, else the default is returned.
     */
    public int findMatchingVariant(int currentConstraintId, int stateId, float width, float height) {
        State state = (State) this.states.get(stateId);
        if (state == null) {
            return stateId;
        }
        if (width != -1.0f && height != -1.0f) {
            Variant variant = null;
            for (Variant candidate : (ArrayList<Variant>) state.variants) {
                if (candidate.matches(width, height)) {
                    if (currentConstraintId == candidate.constraintsId) {
                        return currentConstraintId;
                    }
                    variant = candidate;
                }
            }
            return variant != null ? variant.constraintsId : state.defaultVariantId;
        } else if (state.defaultVariantId == currentConstraintId) {
            return currentConstraintId;
        } else {
            Iterator it = state.variants.iterator();
            while (it.hasNext()) {
                if (currentConstraintId == ((Variant) it.next()).constraintsId) {
                    return currentConstraintId;
                }
            }
            return state.defaultVariantId;
        }
    }

    public final void parseStateSet(Context context, XmlPullParser xmlPullParser) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), StyleableAttributes2.StateSet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == StyleableAttributes2.StateSet_defaultState) {
                this.defaultState = obtainStyledAttributes.getResourceId(index, this.defaultState);
            }
        }
        obtainStyledAttributes.recycle();
        try {
            int eventType = xmlPullParser.getEventType();
            State state = null;
            // Event codes are the XmlPullParser constants: 0 START_DOCUMENT, 1 END_DOCUMENT, 2
            // START_TAG, 3 END_TAG.
            while (eventType != 1) {
                if (eventType != 0) {
                    if (eventType != 2) {
                        // The walk stops on the closing StateSet tag and leaves the parser there.
                        // Without such a tag it runs to the end of the document.
                        if (eventType == 3 && "StateSet".equals(xmlPullParser.getName())) {
                            return;
                        }
                    } else {
                        String name = xmlPullParser.getName();
                        int tagType;
                        // Tag names map to codes, but only State (2) and Variant (3) are acted on.
                        // LayoutDescription, StateSet and unknown tags are passed over.
                        switch (name) {
                            case "State":
                                tagType = 2;
                                break;
                            case "LayoutDescription":
                                tagType = 0;
                                break;
                            case "StateSet":
                                tagType = 1;
                                break;
                            case "Variant":
                                tagType = 3;
                                break;
                            default:
                                tagType = -1;
                                break;
                        }
                        if (tagType != 2) {
                            if (tagType == 3) {
                                // A Variant that comes before any State is still built from its
                                // attributes, then dropped.
                                Variant variant = new Variant(context, xmlPullParser);
                                if (state != null) {
                                    state.addVariant(variant);
                                }
                            }
                        } else {
                            // Each new State becomes the owner of the Variants that follow it, up
                            // to the next State.
                            state = new State(context, xmlPullParser);
                            this.states.put(state.id, state);
                        }
                    }
                } else {
                    xmlPullParser.getName();
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Widens the size to float and passes -1 as the current id. The lookup therefore takes the
     * first branch of findNextState unless stateId is also -1.
     */
    public int findStateForSize(int stateId, int width, int height) {
        return findNextState(-1, stateId, (float) width, (float) height);
    }

    /**
     * When currentId differs from stateId, the result is the first matching Variant's constraint
     * id in the State keyed by stateId, else that State's default, else -1 for an unknown stateId.
     * Example: Variants with id 10 (widthMoreThan 300) and id 20 (widthMoreThan 500), width 600:
     * 10, because the first match wins here.
     */
    public int findNextState(int currentId, int stateId, float width, float height) {
        if (currentId != stateId) {
            State state = (State) this.states.get(stateId);
            if (state == null) {
                return -1;
            }
            int variantIndex = state.findVariant(width, height);
            return variantIndex == -1 ? state.defaultVariantId : ((Variant) state.variants.get(variantIndex)).constraintsId;
        } else if (stateId == -1) {
            // With stateId -1, the State at the first position of the SparseArray is used, and the
            // SparseArray keeps its keys sorted ascending.
            State state2 = (State) this.states.valueAt(0);
            if (state2 == null) {
                return -1;
            }
            if (this.lastState != -1 && ((Variant) state2.variants.get(currentId)).matches(width, height)) {
                return currentId;
            }
            int variantIndex2 = state2.findVariant(width, height);
            // Returns currentId when it equals the index that findVariant found. Otherwise it
            // returns the matched Variant's constraint id, or the default.
            return currentId == variantIndex2 ? currentId : variantIndex2 == -1 ? state2.defaultVariantId : ((Variant) state2.variants.get(variantIndex2)).constraintsId;
        } else {
            // This branch looks up currentState instead of stateId.
            State state3 = (State) this.states.get(this.currentState);
            if (state3 == null) {
                return -1;
            }
            if (this.lastState != -1 && ((Variant) state3.variants.get(currentId)).matches(width, height)) {
                return currentId;
            }
            int variantIndex3 = state3.findVariant(width, height);
            if (currentId == variantIndex3) {
                return currentId;
            }
            return variantIndex3 == -1 ? state3.defaultVariantId : ((Variant) state3.variants.get(variantIndex3)).constraintsId;
        }
    }
}
