/*
 * Implements Task, but both its constructor and execute throw an Error at once, so no instance can
 * be built and no Result is returned.
 */
package rte.bl.underwrite.directmarketing;

import manit.rte.Result;
import manit.rte.Task;

public class RteUseRpAndCancelRp implements Task {

  public RteUseRpAndCancelRp() {
    throw new Error("Unresolved compilation problem: \n\tThe declared package \"rte.bl.branch.receipt\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
  }

  public Result execute(Object param) {
    throw new Error("Unresolved compilation problem: \n");
  }

}
