/*
 * Every member, including the constructor and main, throws an Error as soon as it is called. So
 * constructing the class with its three strings, or calling any of its methods, always ends in
 * that Error.
 */
package rte.bl.underwrite.directmarketing;

class DMProblem {
  DMProblem(String p,String d,String s){
    throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
  }
  public void updateRenewPA(){
    throw new Error("Unresolved compilation problem: \n");
  }
  public void clearPrintDE(){
    throw new Error("Unresolved compilation problem: \n");
  }
  public void checkGlAcc(String policyNo){
    throw new Error("Unresolved compilation problem: \n");
  }
  public void Check1(){
    throw new Error("Unresolved compilation problem: \n");
  }
  public static void main(String[] args) {
    throw new Error("Unresolved compilation problem: \n");
  }
}
