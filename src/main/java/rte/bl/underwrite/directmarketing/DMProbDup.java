/*
 * Declares fields and methods for a direct-marketing duplicate check, but every member, including
 * the constructor and main, throws an Error as soon as it runs. So no instance can be built and no
 * method returns normally.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

class DMProbDup {
  Mrecord nmload;
  Mrecord nmdup;
  Mrecord listname;
  Mrecord nmok;
  String dmsrv, unwsrv, textName,uName;
  DMProbDup(String uName){
    throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
  }
  void deleteList(String usr){
    throw new Error("Unresolved compilation problem: \n");
  }

  void textOutput(){
    throw new Error("Unresolved compilation problem: \n");
  }

  void moveToListDMName() throws Exception{
    throw new Error("Unresolved compilation problem: \n");
  }   
  public static void main(String[] args) {
    throw new Error("Unresolved compilation problem: \n");
  }

}
