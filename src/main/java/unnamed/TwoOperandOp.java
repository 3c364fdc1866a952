/*
 * Formats an instruction of one code unit whose two register operands are combined with makeByte
 * and passed with the instruction to opcodeUnit. It accepts two operands, or three when the first
 * two are the same register, and in that case only the last two are printed and encoded.
 * isCompatible gives a yes or no answer, while compatibleRegs reports per operand whether its
 * register fits in a nibble. INSTANCE is a shared instance.
 */
package unnamed;

import java.util.BitSet;

public final class TwoOperandOp
        extends Formatter {

    public static final Formatter INSTANCE = new TwoOperandOp();

    @Override
    public int codeSize()
    {
        // Matches writeTo, which writes a single unit.
        return 1;
    }

    @Override
    public BitSet compatibleRegs(ArrayNode insn)
    {
        ArgumentList argumentlist = insn.getArguments();
        // Bit i is set when operand i's register fits in a nibble; with three operands whose first
        // two registers differ, for example 2, 5 and 7, bits 0 and 1 are cleared whatever the
        // registers' sizes.
        BitSet bits = new BitSet(2);
        bits.set(0, Formatter.fitsInNibble(argumentlist.get(0).getReg()));
        bits.set(1, Formatter.fitsInNibble(argumentlist.get(1).getReg()));
        if (argumentlist.size() == 3)
        {
            // The first two registers must match, since only one of them is encoded.
            if (argumentlist.get(0).getReg() != argumentlist.get(1).getReg())
            {
                bits.clear(0, 2);
            }
            bits.set(2, Formatter.fitsInNibble(argumentlist.get(2).getReg()));
        }
        return bits;
    }

    @Override
    public String insnArgString(ArrayNode insn)
    {
        ArgumentList argumentlist = insn.getArguments();
        int i = argumentlist.size();
        // Uses the last two operands, so in the three-operand form the repeated first register is
        // left out of the text.
        return (new StringBuilder()).append(argumentlist.get(i - 2).regString()).append(", ").append(argumentlist.get(i - 1).regString()).toString();
    }

    @Override
    public String insnCommentString(ArrayNode insn, boolean flag)
    {
        // No comment text is produced, whatever the flag.
        return "";
    }

    @Override
    public void writeTo(Writer2 out, ArrayNode insn)
    {
        ArgumentList argumentlist = insn.getArguments();
        int i = argumentlist.size();
        // Encodes the last two registers, matching insnArgString, so the duplicated first register
        // of the three-operand form is not written.
        write(out, opcodeUnit(insn, makeByte(argumentlist.get(i - 2).getReg(), argumentlist.get(i - 1).getReg())));
    }

    // Two operands (or three, when the first two are the same register), each fitting in a nibble
    @Override
    public boolean isCompatible(ArrayNode insn)
    {
        // Any other kind of instruction node is rejected before its arguments are read.
        if (!(insn instanceof ArrayNodeList))
        {
            return false;
        }
        ArgumentList argumentlist = insn.getArguments();
        int i = argumentlist.size();
        Operand first;
        Operand second;
        if (i == 2)
        {
            first = argumentlist.get(0);
            second = argumentlist.get(1);
        } else
        if (i == 3)
        {
            first = argumentlist.get(1);
            second = argumentlist.get(2);
            // The three-operand form is accepted only when operands 0 and 1 share a register,
            // since only one of them is encoded.
            if (first.getReg() != argumentlist.get(0).getReg())
            {
                return false;
            }
        } else
        {
            return false;
        }
        return fitsInNibble(first.getReg()) && fitsInNibble(second.getReg());
    }

}
