package rte.bl.underwrite.postunderwrite;

import manit.Masic;

import rte.CheckParam;
import rte.Mrte;

public class UpdateEndorsedByPolicyNo extends Mrte {

  public UpdateEndorsedByPolicyNo() {
  }

  /**
   * Runs as a runtime task on a two-string array of a policy number and an endorsed number. It
   * opens the postunderwrt file, passes both values to a new UpdateEndorsed, and returns null.
   * main does the same with command-line arguments and prints any exception message.
   */
  public boolean paramOK(Object o) {
    return CheckParam.checkStringArray(o, 2);
  }

  public Object result(Object o) throws Exception {

    Masic.opens("postunderwrt@cunderwrite");


		String args[] = (String[])o;
		String policyNo = args[0];
		String endorsedNo = args[1];
		System.out.println("policyNo : "+args[0]);
		System.out.println("endorsedNo : "+args[1]);

		new UpdateEndorsed(policyNo,endorsedNo);

    return null;
  }

  public static void main(String[] args) {
  	try{
    new UpdateEndorsed(args[0],args[1]);
  	}
   catch(Exception e){
     System.out.println("e="+e.getMessage());
  	}
  }
}
