/*
 * Instruction format for instructions of one code unit that carry exactly one register, packed
 * next to the opcode in that unit. isCompatible accepts only a SimpleInsn with one register
 * numbered 0 to 255. compatibleRegs reports that same range for the single register. The argument
 * text is the register name, and there is no comment text.
 */
package unnamed;

import java.util.BitSet;

public final class UnaryFunctionRule extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new UnaryFunctionRule();

    @Override
    public int codeSize() {
        return 1;
    }

    @Override
    public void writeTo(AnnotatedOutput out, DalvInsn instruction) {
        // The register number is packed with the opcode into the single unit that codeSize
        // promises.
        InstructionFormat.write(out, InstructionFormat.opcodeUnit(instruction, instruction.getRegisters().get(0).getReg()));
    }

    @Override
    public boolean isCompatible(DalvInsn instruction) {
        RegisterSpecList registers = instruction.getRegisters();
        // unsignedFitsInByte limits the register to 0..255, so register 256 is rejected.
        return (instruction instanceof SimpleInsn) && registers.size() == 1 && InstructionFormat.unsignedFitsInByte(registers.get(0).getReg());
    }

    @Override
    public BitSet compatibleRegs(DalvInsn instruction) {
        RegisterSpecList registers = instruction.getRegisters();
        BitSet result = new BitSet(1);
        // Bit 0 is set only when register 0 fits in a byte. For register 300 the set is empty.
        result.set(0, InstructionFormat.unsignedFitsInByte(registers.get(0).getReg()));
        return result;
    }

    @Override
    public String insnCommentString(DalvInsn instruction, boolean noteIndices) {
        return "";
    }

    @Override
    public String insnArgString(DalvInsn instruction) {
        return instruction.getRegisters().get(0).regString();
    }
}
