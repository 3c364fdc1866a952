/*
 * Holds a method's raw instruction collector and catch filter builder, and turns them once, on
 * demand, into final instructions, source positions, locals and a catch table. process builds the
 * instructions first because positions and locals are derived from them. It then drops the raw
 * inputs. The getters for built results call process. addCallback, getCatchTypes, getOpcodes,
 * hasCatches, hasJumps and isStaticRequired read the raw inputs directly, so they must be called
 * before the first built-result getter.
 */
package unnamed;

import com.android.dx.dex.code.LocalList;

import java.util.HashSet;

public final class InstructionBuilder {
    public CatchTable catches;
    public FilterBuilder unprocessedCatches;
    public InsnCollector unprocessedInsns;
    public PositionList positions;
    public InsnList insns;

    public LocalList locals;
    public final int registerCount;


    /**
     * Both raw inputs are required; the built results stay null until process runs.
     */
    public InstructionBuilder(int registerCount, InsnCollector unprocessedInsns, FilterBuilder unprocessedCatches) {
        if (unprocessedInsns == null) {
            throw new NullPointerException("unprocessedInsns == null");
        }
        if (unprocessedCatches == null) {
            throw new NullPointerException("unprocessedCatches == null");
        }
        this.registerCount = registerCount;
        this.unprocessedInsns = unprocessedInsns;
        this.unprocessedCatches = unprocessedCatches;
        this.catches = null;
        this.positions = null;
        this.locals = null;
        this.insns = null;
    }

    public void addCallback(RegisterAllocator callback) {
        this.unprocessedInsns.applyCallback(callback);
    }

    /**
     * Builds the final instructions, positions, locals and catches once and drops the unprocessed inputs.
     */
    public final void process() {
        // A non-null insns marks processing as done, so later calls return at once.
        if (this.insns != null) {
            return;
        }
        this.insns = this.unprocessedInsns.buildInsns();
        // Positions use the register count as well as the built instruction list.
        this.positions = PositionList.create(this.insns, this.registerCount);
        this.locals = LocalList.p(this.insns);
        this.catches = this.unprocessedCatches.build();
        // The raw inputs are released here, so methods that read them need to run before this
        // point.
        this.unprocessedInsns = null;
        this.unprocessedCatches = null;
    }

    public HashSet getCatchTypes() {
        return this.unprocessedCatches.getKeys();
    }

    public CatchTable getCatches() {
        process();
        return this.catches;
    }

    public HashSet getOpcodes() {
        return this.unprocessedInsns.getOpcodes();
    }

    public InsnList getInsns() {
        process();
        return this.insns;
    }

    public LocalList getLocals() {
        process();
        return this.locals;
    }

    public PositionList getPositions() {
        process();
        return this.positions;
    }

    public boolean hasCatches() {
        return this.unprocessedCatches.isEnabled();
    }

    public boolean hasJumps() {
        return this.unprocessedInsns.hasJumps();
    }

    /**
     * A register count of exactly 1 gives false without asking the collector. Any other count
     * defers to the collector.
     */
    public boolean isStaticRequired() {
        return (this.registerCount != 1) && (this.unprocessedInsns.isStaticRequired());
    }

    public interface RegisterAllocator {
        int allocate(BaseNode insn);
    }
}
