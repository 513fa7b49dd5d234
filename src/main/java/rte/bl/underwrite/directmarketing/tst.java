/*
 * A command-line check that opens an Mframe titled "tst", then prints the DM policy type that
 * DMSInfo returns for args[0].
 */
package rte.bl.underwrite.directmarketing;

import manit.Mframe;

class tst extends Mframe {
  tst() {
    super("tst");
  }

  public static void main(String args[]) throws Exception {
     new tst();
		String typeOfPolicy;


    typeOfPolicy = DMSInfo.getPolicyDMType(args[0]);
		System.out.println(" typeOfPolicy is : " + typeOfPolicy);
   
  }
}
