/*
 * Writes plan<arg>.txt with one "code,name" line for each code PlanSpec.planCodes returns for the
 * argument's first character, each name taken from PlanSpec.getPlan. Lines end in CR LF. An empty
 * argument creates the file and then throws at charAt(0).
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.TLPlan;

import java.io.FileOutputStream;

import manit.M;

public class PlanCode { 
  
  FileOutputStream fout=null;
    
  PlanCode(String b) throws Exception{
    
// Method
    fout = new FileOutputStream("plan"+b+".txt");
    String[] key=PlanSpec.planCodes(b.charAt(0));
    for(int i=0;i<key.length;i++){
      TLPlan tpl = PlanSpec.getPlan(key[i]);
      String x = key[i]+","+tpl.name();
      fout.write(M.utos(x));
      fout.write('\r');
      fout.write('\n');
    }
  }//end constructor
// Main Program
  public static void main(String[] args){
    try{
      PlanCode myApp = new PlanCode(args[0]);
    }catch(Exception e){
      System.out.println("Error = "+e.getMessage());
    } 

  }//endmain  
  
}
