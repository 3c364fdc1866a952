/*
 * Encodes, checks and renders instructions whose operands are up to five register slots plus one
 * constant. M counts the slots and returns -1 when the arguments don't fit. L expands each wide
 * register into two entries so later steps see one entry per slot. l decides whether an
 * instruction uses this format, and K writes it using the expanded list.
 */
package unnamed;

import java.util.BitSet;

/**
 * Instruction format of three code units holding up to five argument registers
 * and a constant. A wide register takes two register slots.
 */
public final class k42 extends by2 {
    /** Shared instance of this format. */
    public static final by2 b = new k42();

    // Adds the second half of every wide register as an explicit entry
    public static u85 L(u85 original) {
        // Example: a narrow argument at register 2 and a wide one at 4 give width 3 and the list
        // 2, 4, then a width-one entry for register 5.
        int compatibleWidth = M(original);
        int origSize = original.size();

        // With no wide argument the width equals the size, so the original list is returned
        // without copying.
        if (compatibleWidth == origSize) {
            return original;
        }

        u85 result = new u85(compatibleWidth);
        int resultAt = 0;

        for (int i = 0; i < origSize; i++) {
            t85 arg = original.o(i);

            result.t(resultAt, arg);
            resultAt++;

            if (arg.h() == 2) {
                result.t(resultAt,
                    t85.o(arg.k() + 1,
                            qk6.x));
                resultAt++;
            }
        }
        result.e();
        return result;
    }

    // Number of register slots the arguments take, or -1 if they do not fit this format
    public static int M(u85 args) {
        int sz = args.size();

        // More than five arguments are rejected before any width is counted.
        if (sz > 5) {
            return -1;
        }

        int total = 0;

        for (int i = 0; i < sz; i++) {
            t85 arg = args.o(i);
            total += arg.h();
            // Checks the highest register an argument touches; a wide argument at 4 checks 5.
            if (!by2.z(arg.k() +
                    arg.h() - 1)) {
                return -1;
            }
        }

        // Fewer than six arguments can still overflow: three wide arguments total 6 and give -1.
        return (total <= 5) ? total : -1;
    }

    @Override
    public int d() {
        return 3;
    }

    @Override
    public boolean l(gv0 insn) {
        // Accepts only a pp0 whose opcode passes by2.A, whose constant is an xp0 or bq0, and whose
        // arguments fit per M.
        if (!(insn instanceof pp0)) {
            return false;
        }

        pp0 expr = (pp0) insn;

        if (! by2.A(expr.y())) {
            return false;
        }

        jk0 constant = expr.x();
        if ((!(constant instanceof xp0))
                && (!(constant instanceof bq0))) {
            return false;
        }

        return M(expr.l()) >= 0;
    }

    @Override
    public BitSet g(gv0 insn) {
        u85 args = insn.l();
        int sz = args.size();
        // Bit i is set when argument i's highest register passes by2.z; unlike M, the argument
        // count isn't limited here.
        BitSet result = new BitSet(sz);

        for (int i = 0; i < sz; i++) {
            t85 arg = args.o(i);
            result.set(i, by2.z(arg.k() +
                    arg.h() - 1));
        }

        return result;
    }

    @Override
    public void K(gg buffer, gv0 insn) {
        pp0 expr = (pp0) insn;
        int opcode = expr.y();
        // The expanded list lets reg0 to reg4 each stand for one slot; unused slots are encoded as
        // 0.
        u85 args = L(insn.l());
        int sz = args.size();
        int reg0 = (sz > 0) ? args.o(0).k() : 0;
        int reg1 = (sz > 1) ? args.o(1).k() : 0;
        int reg2 = (sz > 2) ? args.o(2).k() : 0;
        int reg3 = (sz > 3) ? args.o(3).k() : 0;
        int reg4 = (sz > 4) ? args.o(4).k() : 0;
        // The fifth register and the slot count are packed by by2.q, then combined with insn by
        // by2.s before by2.H writes them, the opcode and the first four registers.
        int reg40 = by2.s(insn,
                by2.q(reg4, sz));

        by2.H(buffer, reg40, (short) opcode,
                by2.f(reg0, reg1, reg2, reg3));
    }

    @Override
    public String j(gv0 insn) {
        u85 args = L(insn.l());

        // Renders the expanded register list, then by2.i's text for the instruction, separated by
        // a comma.
        return by2.t(args) + ", " + by2.i(insn);
    }

    @Override
    public String k(gv0 insn, boolean noteUnused) {
        // Returns the by2.h text only when noteUnused is set, otherwise an empty string.
        if (noteUnused) {
            return by2.h(insn);
        } else {
            return "";
        }
    }
}
