/*
 * Formats one kind of instruction whose node is an IntValue. It emits an operand built from the
 * first argument's index and the integer. It builds description and source text from that value
 * and marks the first argument as a reference when its index is wide. One shared INSTANCE is
 * exposed.
 */
package unnamed;

import java.util.BitSet;

public final class IndexedAccessOperator extends InstructionFormat {
  public static final InstructionFormat INSTANCE = new IndexedAccessOperator();

  @Override
  public void emitInstruction(Assembler assembly, Instruction htStart) {
    ArgumentList topColl = htStart.getArguments();
    // Assumes the instruction is an InstructionHandle whose node is an IntValue; anything else
    // makes the casts throw ClassCastException.
    int is = ((IntValue) ((InstructionHandle) htStart).getNode()).getValue();

    emitOperand(assembly, getOperandIndex(htStart, topColl.get(0).getIndex()), is);
  }

  @Override
  public int getArgCount() {
    return 3;
  }

  @Override
  public BitSet getRefArgMask(Instruction htStart) {
    ArgumentList topColl = htStart.getArguments();
    BitSet refArgs = new BitSet(1);

    // Bit 0 is set only when the first argument's index is wide.
    refArgs.set(0, isWideOperand(topColl.get(0).getIndex()));

    return refArgs;
  }

  @Override
  public String describe(Instruction htStart) {
    ArgumentList topColl = htStart.getArguments();
    IntValue kn = (IntValue) ((InstructionHandle) htStart).getNode();

    // Gives the first argument's text, a comma and a space, then the node's description.
    return topColl.get(0).getText() + ", " + describeNode(kn);
  }

  @Override
  public String toSourceText(Instruction htStart, boolean asSynonym) {
    IntValue kn = (IntValue) ((InstructionHandle) htStart).getNode();

    return formatNode(kn, 32);
  }

  @Override
  public boolean isStaticTarget(Instruction htStart) {
    ArgumentList topColl = htStart.getArguments();

    // Only a handle with exactly one argument, whose index is wide, can qualify; after that the
    // node must also be a symbolic IntValue.
    if ((!(htStart instanceof InstructionHandle))
        || (topColl.size() != 1)
        || !isWideOperand(topColl.get(0).getIndex())) {
      return false;
    }

    BaseNode on = ((InstructionHandle) htStart).getNode();

    if (!(on instanceof IntValue)) {
      return false;
    }

    return ((IntValue) on).isSymbolic();
  }
}
