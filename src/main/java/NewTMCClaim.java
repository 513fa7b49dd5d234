/*
 * Each colon-separated input line names a person by its second field. The person's name records
 * lead to copies of their ordmast and indmast policies, which are sent to the searchclaim RTE
 * service's SearchClaimForNewCase. The request Vector holds an "O" marker and then one String
 * array per ordmast policy, followed by an "I" marker and one array per indmast policy. People
 * with no person record or no policies are only reported. A failed call prints the request entries
 * and the returned error text.
 */
import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class NewTMCClaim{
  public static void main(String arg[]){
    try{
      NewTMCClaim recdoc = new NewTMCClaim(arg[0]);
    }catch(Exception ee){
      System.out.println("Error - "+ee.getMessage());
    }
  }//main
  
  NewTMCClaim(String fn)throws Exception{
    FileInputStream f = new FileInputStream(fn);
    Mrecord cperson = Masic.opens("person@mstperson");
    System.out.println("person");
    Mrecord person = Masic.opens("person@mstperson");
    System.out.println("mstname");
    Mrecord name = Masic.opens("name@mstperson");name.start(1);
    System.out.println("mstordmast");
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");ordmast.start(1);
    System.out.println("mstindmast");
    Mrecord indmast = Masic.opens("indmast@mstpolicy");indmast.start(1);
    System.out.println("mstwhlmast");
    byte b[] = new byte[f.available()];f.read(b);
    String s = new String(b);
    String blk[] = s.split("\n");
    int i = 0;
    int count = 0;
    System.out.println("Starting Time : "+DateInfo.sysTime(6));
    while(i<blk.length){
      // it[1] must exist, so a line without a colon throws and ends the whole run through main's
      // error print.
      String it[] = blk[i].split(":");
      boolean nameKey;
      boolean ordmastKey;
      boolean indmastKey;
      // policy[0] holds ordmast copies and policy[1] holds indmast copies, and both are rebuilt
      // for every input line.
      Vector policy[] = new Vector[2];
      for(int j = 0;j<policy.length;j++){
        policy[j] = new Vector();
      }
      if(!person.equal(it[1].trim())){
        System.out.println("No Person ----------"+it[1]);
      }else{
        // Each nested loop stops as soon as its cursor's linking field no longer equals the outer
        // record's key.
        nameKey = name.equal(person.get("personID"));
       
        while(nameKey&&M.cmps(person.get("personID"),name.get("personID"))==0){
          ordmastKey = ordmast.equal(name.get("nameID"));
          while(ordmastKey&&M.cmps(ordmast.get("nameID"),name.get("nameID"))==0){
            policy[0].addElement(ordmast.copy());
            ordmastKey = ordmast.next();
          }
         
          indmastKey = indmast.equal(name.get("nameID"));
          while(indmastKey&&M.cmps(indmast.get("nameID"),name.get("nameID"))==0){
            policy[1].addElement(indmast.copy());
            indmastKey = indmast.next();
          }
         
          nameKey = name.next();
        }
        Vector procses = new Vector();
        if(!policy[0].isEmpty()){//check gen
          procses.add("O");
          for(int p = 0;p < policy[0].size() ; p++){
            Record rec = (Record)policy[0].elementAt(p);
            procses.add(new String[]{
               "O"
              ,rec.get("policyNo")
              ,"I"
              ,"00"
            });
          }
        }//gen
        if(!policy[1].isEmpty()){//check ind
          procses.add("I");
          for(int p = 0;p < policy[1].size() ; p++){
            Record rec = (Record)policy[1].elementAt(p);
            // indmast entries also carry "O" as their first element, so only the preceding "I"
            // marker sets this block apart.
            procses.add(new String[]{
               "O"
              ,rec.get("policyNo")
              ,"I"
              ,"00"
            });
          }
        }
        if(policy[0].isEmpty()&&policy[1].isEmpty()){
          System.out.println("Person no policy "+it[1]);
        }
        else{
          int sc = 0;
            Result res = PublicRte.getResult("searchclaim","rte.search.claim.claim.SearchClaimForNewCase",procses);
            // On status 0 the value is cast to Boolean, and nothing is printed for that person.
            if(res.status() == 0){
              ((Boolean)res.value()).booleanValue();
            }else{
              System.out.println("Result != 0"+it[1].trim()+" "+procses.size());
              // The debug loop casts from index 1 and skips any type marker string that falls
              // after the first block.
              for(int k=1; k < procses.size() ; k++){
                System.out.println("k = "+k);
                if(!(procses.elementAt(k) instanceof String[])) continue;
                String t[] = (String[]) procses.elementAt(k) ;//Each subject data represented
                System.out.println(t.length);
              }
              System.out.println("Error SearchClaimForNewCase --> "+res.status());
              // On failure the value is cast to String to print the error text.
              System.out.println("String Er - "+(String)res.value());
            }
        }
      }
      i++;
    }
    System.out.println("End Time : "+DateInfo.sysTime(6));
  }
}
