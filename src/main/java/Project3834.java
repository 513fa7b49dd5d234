/*
 * Holds two passes over the sales data, and main runs only the string-argument pass. The
 * no-argument pass collects sales IDs from struct records whose strid starts with 'D', then prints
 * for each ID its first ordmast policy with sum of at least 500000. The string pass reads
 * personID:policyNo pairs from sale3834.txt and writes each found pair to data3834.txt with the
 * person's structure and branch data and the policy sum.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.report.Sale;

import utility.sales.History;

class Project3834{
  public static void main(String args []){
    Project3834 ex = new Project3834("step2");
  }
  Project3834(){
      Mrecord stru = Masic.opens("struct@sales");
      Mrecord policy = Masic.opens("ordmast@mstpolicy");
      policy.start(3);
      Mrecord history = Masic.opens("history@sales");
      Vector v = new Vector();
      for(boolean n= stru.great("D");n && stru.get("strid").charAt(0) == 'D';n=stru.next()){
        // Only the println depends on the next test; every strid ending in "A" is added to v.
        if(stru.get("strid").endsWith("A")){
          if(stru.get("strid").substring(1,9).compareTo("00300070") == 0 || stru.get("strid").substring(1,9).compareTo("00731630") == 0)
            System.out.println("FOUND - "+stru.get("salesID")+" "+stru.get("strid"));
         v.add(stru.get("salesID"));
        }else{
          // Other IDs are kept when the statusDate of their last position change compares no later
          // than the fixed value.
          if(M.cmps(History.getLastChangePosition(stru.get("salesID"),history).get("statusDate"),"25540630")<= 0){
            v.add(stru.get("salesID"));
          }
        }
      }
      stru.close();
      System.out.println(" v - "+v.size());
      for(int i=0;i<v.size();i++){
        String id = (String)v.elementAt(i);
        // Index 3 is walked from id while salesID matches, and only the first policy at or above
        // the sum threshold is printed.
        for(boolean m=policy.equalGreat(id);m && policy.get("salesID").compareTo(id)==0;m=policy.next()){
          if(M.cmps(policy.get("sum"),"500000") >= 0){
            System.out.println(id+":"+policy.get("policyNo"));
            break;
          }
        }
      }
  }
  Project3834(String str){
    try{
      Mrecord person = Masic.opens("person@sales");
      Mrecord policy = Masic.opens("ordmast@mstpolicy");
      Sale sale = new Sale();
      FileInputStream file = new FileInputStream("sale3834.txt");
      FileOutputStream out = new FileOutputStream("data3834.txt");
      // The whole input is read in one call sized by available().
      byte dat [] = new byte[file.available()];
      file.read(dat);
      String ret = new String(dat);
      String transRecord [] = ret.split("\n");
      // Starting at 1 skips the first line; each remaining line is person key, then policy number,
      // separated by ':'.
      for(int r=1;r<transRecord.length;r++){
        String log [] = transRecord[r].split(":");
        if(policy.equal(log[1].trim())){
          String str1 = "";
          if(person.equal(log[0])){
            String [] s1 = sale.getAllStruct("0000",person.get("personID"));
            String s2 = "";
            // Structure entries from index 4 on are joined with ':' and written after the
            // personID, s1[1] and highStrid.
            for(int k=4;k<s1.length;k++){
              if(k != 4){
                s2 = s2+":"+s1[k];
              }else{
                s2 = s1[k];
              }
            }
            out.write(M.utos(person.get("personID")+":"+s1[1]+":"+person.get("highStrid")+":"+s2+":"+person.get("branchCode")+":"+log[1].trim()+":"+policy.get("sum")));
            out.write('\n');
          }
        }
      }
    }catch(Exception e){
      System.out.println("err - "+e.getMessage());
    }
  }
}
