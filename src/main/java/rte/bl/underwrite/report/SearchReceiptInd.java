package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Copies the last receipt number onto 92-prefixed individual policies whose rpNo is all '0',
 * stopping after 1000 updates.
 */
public class SearchReceiptInd {

SearchReceiptInd() throws Exception {
 Mrecord irctrl,indmast=CFile.opens("indmast@mstpolicy");
 int i=0;
 boolean b=indmast.great("92");
 while(b && M.cmps(indmast.get("policyNo").substring(0,2),"92")==0){
   if(!M.itis(indmast.get("rpNo"),'0')){b=indmast.next();continue;}
    System.out.println("policyNo = "+indmast.get("policyNo")+"   rpNo = "+indmast.get("rpNo"));
    // The receipt file is reopened for every policy that is updated.
    irctrl=CFile.opens("irctrl@receipt");irctrl.start(1);boolean b1=irctrl.equalGreat(indmast.get("policyNo"));
    String s1=irctrl.get("policyNo"),s2=irctrl.get("rpNo");
    // keep the last receipt of the policy
    for(;b1 &&M.cmps(irctrl.get("policyNo"),indmast.get("policyNo"))==0;b1=irctrl.next())
   {s1=irctrl.get("policyNo");s2=irctrl.get("rpNo");}
    System.out.println("less     = "+s1+"   rpNo = "+s2);
    System.out.println("");

      if(M.cmps(s1,indmast.get("policyNo"))==0){indmast.set("rpNo",s2);indmast.update();}

    // Only policies whose rpNo is all '0' count towards the 1000 limit, because skipped ones
    // continue before i is incremented.
    b=indmast.next();i++;if(i==1000){break;}
}}
  public static void main(String args[]){

   try{new SearchReceiptInd();}catch(Exception e){System.out.println("error = "+e.getMessage());}

}
}
