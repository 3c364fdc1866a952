/*
 * Encodes and describes instructions that take one operand, or two operands of the same type, in a
 * format whose reported size is 4. isApplicable admits an instruction only when four conditions
 * hold: the shared InstructionFormat.enabled flag is on, the instruction is an EvaluationContext,
 * the first operand's type is supported, and its node is a FieldReference or a Block.
 * encodeInstruction then writes the opcode, the context position and the first operand's type.
 * getJumpMask gives each accepted operand the same bit.
 */
package unnamed;

import java.util.BitSet;

public final class IntOperandFormat extends InstructionFormat {
   public static final InstructionFormat INSTANCE = (InstructionFormat)(new IntOperandFormat());

   @Override
   public void encodeInstruction(Assembler assembler, Instruction instruction) {
      ArgumentList arguments = instruction.getArguments();
      int position = ((EvaluationContext)instruction).getPosition();
      int opcode = InstructionFormat.getOpcode(instruction);
      // The type is narrowed to short, so only its low 16 bits are written; a second operand is
      // never encoded, and isApplicable has already required it to share the first one's type.
      short type = (short)arguments.get(0).getType();
      InstructionFormat.encode(assembler, opcode, position, type);
   }

   @Override
   public String describeOperands(Instruction instruction) {
      String text = instruction.getArguments().get(0).getText();
      return text + ", " + InstructionFormat.formatOperandValue(instruction);
   }

   @Override
   public String describeWithDetail(Instruction instruction, boolean withDetail) {
      String description;
      if (withDetail) {
         description = InstructionFormat.describeDetail(instruction);
      } else {
         description = "";
      }

      return description;
   }

   @Override
   public int getSize() {
      return 4;
   }

   @Override
   public boolean isApplicable(Instruction instruction) {
      boolean enabled = InstructionFormat.enabled;
      boolean applicable = false;
      if (!enabled) {
         return false;
      } else if (!(instruction instanceof EvaluationContext)) {
         return false;
      } else {
         ArgumentList arguments = instruction.getArguments();
         int count = arguments.size();
         Operand first;
         // Counts other than 1 and 2 are rejected before any operand is read.
         if (count != 1) {
            if (count != 2) {
               return false;
            }

            first = arguments.get(0);
            int firstType = first.getType();
            if (firstType != arguments.get(1).getType()) {
               return false;
            }
         } else {
            first = arguments.get(0);
         }

         int type = first.getType();
         if (!InstructionFormat.isSupportedType(type)) {
            return false;
         } else {
            BaseNode node = ((EvaluationContext)instruction).getNode();
            // Even with a supported type, any other node kind leaves applicable false.
            if (node instanceof FieldReference || node instanceof Block) {
               applicable = true;
            }

            return applicable;
         }
      }
   }

   @Override
   public BitSet getJumpMask(Instruction instruction) {
      ArgumentList arguments = instruction.getArguments();
      int count = arguments.size();
      // For one operand, or two of the same type, each bit takes the value derived from the first
      // operand's type; if two operands differ in type, the mask stays empty.
      BitSet mask = new BitSet(count);
      boolean bit = InstructionFormat.getBitValue(arguments.get(0).getType());
      if (count == 1) {
         mask.set(0, bit);
      } else if (arguments.get(0).getType() == arguments.get(1).getType()) {
         mask.set(0, bit);
         mask.set(1, bit);
      }

      return mask;
   }
}
