package rte.bl.underwrite.directmarketing;

/**
 * Both members throw an Error, so nothing in this class can run.
 */
public class RunCheckEDC {

  public static void main(String[] args) {
    throw new Error("Unresolved compilation problem: \n");
  }

  RunCheckEDC() throws Exception {
    throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
  }
  
}
