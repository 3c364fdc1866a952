/*
 * Instruction format for two register operands and one literal. isMatching accepts an instruction
 * only if it is an EvaluationContext with exactly two registers, each passing isRegisterInRange,
 * and an IntValue constant that fits in an int and passes isLiteralInRange. encode, describe and
 * formatOperand cast without checking, so they rely on that test having passed. getRegisterMask
 * reports, per register, whether it fits the packed field.
 */
package unnamed;

import java.util.BitSet;

// Two register operands packed into one unit, followed by a 16-bit literal unit.
public final class PairedRegisterCodec extends InstructionFormat {
   public static final InstructionFormat INSTANCE = new PairedRegisterCodec();

   @Override
   public void encode(Assembler assembler, Instruction instruction) {
      ArgumentList registers = instruction.getRegisters();
      // The casts assume isMatching has already accepted this instruction.
      int literal = ((IntValue)((EvaluationContext)instruction).getConstant()).getIntValue();
      int packedRegisters = InstructionFormat.packRegisters(registers.get(0).getRegister(), registers.get(1).getRegister());
      // The literal is written as its low 16 bits.
      InstructionFormat.writeUnits(assembler, InstructionFormat.opcodeUnit(instruction, packedRegisters), (short)literal);
   }

   @Override
   public int getOperandCount() {
      return 2;
   }

   @Override
   public BitSet getRegisterMask(Instruction instruction) {
      ArgumentList registers = instruction.getRegisters();
      // Bit 0 stands for the first register and bit 1 for the second. A clear bit marks a register
      // outside the encodable range.
      BitSet mask = new BitSet(2);
      mask.set(0, InstructionFormat.isRegisterInRange(registers.get(0).getRegister()));
      mask.set(1, InstructionFormat.isRegisterInRange(registers.get(1).getRegister()));
      return mask;
   }

   @Override
   public String describe(Instruction instruction) {
      ArgumentList registers = instruction.getRegisters();
      IntValue literal = (IntValue)((EvaluationContext)instruction).getConstant();
      StringBuilder builder = new StringBuilder();
      builder.append(registers.get(0).getRegisterName());
      builder.append(", ");
      builder.append(registers.get(1).getRegisterName());
      builder.append(", ");
      builder.append(InstructionFormat.literalString(literal));
      return builder.toString();
   }

   @Override
   public String formatOperand(Instruction instruction, boolean noteIndices) {
      // The operand comment is built from the constant alone, at a width of 16 bits.
      return InstructionFormat.literalComment((IntValue)((EvaluationContext)instruction).getConstant(), 16);
   }

   @Override
   public boolean isMatching(Instruction instruction) {
      ArgumentList registers = instruction.getRegisters();
      boolean matches;
      if (!(instruction instanceof EvaluationContext)
         || registers.size() != 2
         || !InstructionFormat.isRegisterInRange(registers.get(0).getRegister())
         || !InstructionFormat.isRegisterInRange(registers.get(1).getRegister())) {
         matches = false;
      } else {
         BaseNode constant = ((EvaluationContext)instruction).getConstant();
         // A constant that is not an IntValue rejects the format immediately.
         if (!(constant instanceof IntValue)) {
            return false;
         }

         // The int value is range-checked only when fitsInInt reports that the constant fits in an
         // int.
         if (((IntValue)constant).fitsInInt() && InstructionFormat.isLiteralInRange(((IntValue)constant).getIntValue())) {
            matches = true;
         } else {
            matches = false;
         }
      }

      return matches;
   }
}
