/*
 * Identifies a resource by owner type and label. It precomputes a name/type pair of string
 * constants and a Block that combines the pair with the owner's constant.
 */
package unnamed;

public final class ResourceKey {

    public final TypeRef owner;

    public final TypeRef target;

    public final String label;

    public final NameTypePair sourcePair;

    public final Block mapper;

    public ResourceKey(TypeRef owner, TypeRef target, String label) {
        if (owner == null || target == null || label == null) {
            // throw null raises a NullPointerException, so any null argument is rejected.
            throw null;
        }

        this.owner = owner;
        this.target = target;
        this.label = label;

        this.sourcePair = new NameTypePair(new StringConstant(label), new StringConstant(target.name));

        this.mapper = new Block(owner.constant, sourcePair);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ResourceKey) {
            ResourceKey other = (ResourceKey) obj;
            // target is ignored, so keys that differ only in target are equal; hashCode uses the
            // same two fields.
            return other.owner.equals(this.owner)
                    && other.label.equals(this.label);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.owner.hashCode() + (this.label.hashCode() * 37);
    }

    @Override
    public String toString() {
        return owner + "." + label;
    }
}
