/*
 * Serves six request modes for delegate group data, chosen by the first character of the string at
 * Input element 0; element 1 carries the payload for that mode. Mode 1 lists every group, mode 2
 * returns one group record as bytes, and mode 3 updates or inserts a group. Mode 4 assigns
 * policies to groups, mode 5 looks up one policy's group after checking its delegate rows, and
 * mode 6 lists the policies of one group. The table cursors are opened on each call, and mode 5
 * chains them, with ord, dgroup and groupLink each positioned by the step before. Every mode
 * returns the same Output Vector.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDetailGroupLink extends Mrte{
  
  public SearchDetailGroupLink(){}
  
  /**
   * Only the container type is checked here, so a Vector that is too short or holds the wrong
   * element types fails inside result with an exception from Vector.get or a cast.
   */
  public boolean paramOK(Object inp){
    return inp instanceof java.util.Vector;
  }
  
  public Object result(Object inp)throws Exception{
    
    Vector Input = (Vector) inp;
    
    Vector Output = new Vector();
    
    // Only the first character picks the mode. An empty string throws
    // StringIndexOutOfBoundsException, and a character outside 1 to 6 returns an empty Output.
    String type = (String)Input.get(0);
    
    // All five tables are opened whatever the mode, so a missing table fails every request, even
    // one that never uses it.
    Mrecord groupLink = CFile.opens("grouplink@cunderwrite");
    Mrecord dgroup = CFile.opens("delegategroup@cunderwrite");
    Mrecord dmast = CFile.opens("delegatemast@srvservice");
    Mrecord undelegate = CFile.opens("undelegate@srvservice");

    Mrecord ord = CFile.opens("ordmast@mstpolicy");
    
    if(type.charAt(0)=='1'){ //------------ browse
      // Mode 1 walks groupLink in key order from first to last and adds a {groupCode, display
      // name} pair for each record.
      boolean found =  groupLink.first();
      for (; found; found = groupLink.next()){
        String w = groupLink.get("firstName")+" "+ groupLink.get("lastName");
        String temp = groupLink.get("preName");
        // When M.itis(temp,'0') is false, the formatted prename is put in front of "first last";
        // otherwise the name has no prefix.
        if(!M.itis(temp,'0')) w = DMUtility.preNameFormat(groupLink.get("preName")) + w;
        
        Output.add(new String[]{
          groupLink.get("groupCode"),w
        });
      }
    }
    else if(type.charAt(0)=='2'){ //--------display 
        // The key is trimmed before the lookup. A match adds a single byte array of a copy of the
        // record, and no match leaves Output empty.
        if(groupLink.equal(((String)Input.get(1)).trim())) 
           Output.add(groupLink.copy().getBytes());
    }
    else if(type.charAt(0)=='3'){ //--------- update
       // The payload is a String array of at least 15 fields: index 0 is the group code, 1 to 13
       // are the group fields, and 14 is the relationship. Every field is trimmed before it is
       // stored.
       String []groupdt = (String[])((String[])Input.get(1));

    System.out.println("relation : "+groupdt[14].trim()+"-------");

        // This is an upsert on groupCode. An existing record keeps its key and has fields 1 to 14
        // overwritten, while a new one also gets its key from index 0 before insert.
        if(groupLink.equal((groupdt[0].trim()))){//update record
           groupLink.set("preName"         ,groupdt[1].trim());
           groupLink.set("firstName"       ,groupdt[2].trim());
           groupLink.set("lastName"        ,groupdt[3].trim());
           groupLink.set("idType"           ,groupdt[4].trim());
           groupLink.set("idNo"           ,groupdt[5].trim());
           groupLink.set("beneficiay" ,groupdt[6].trim());
           groupLink.set("dividen" ,groupdt[7].trim());
           groupLink.set("paycond" ,groupdt[8].trim());
           groupLink.set("loan" ,groupdt[9].trim());
           groupLink.set("surrender" ,groupdt[10].trim());
           groupLink.set("mature" ,groupdt[11].trim());
           groupLink.set("editer" ,groupdt[12].trim());
           groupLink.set("editDate" ,groupdt[13].trim());
           groupLink.set("relationship" ,groupdt[14].trim());

           groupLink.update();
       }
       else{//ins new recored
           groupLink.set("groupCode"     ,groupdt[0].trim());
           groupLink.set("preName"             ,groupdt[1].trim());
           groupLink.set("firstName"           ,groupdt[2].trim());
           groupLink.set("lastName"            ,groupdt[3].trim());
           groupLink.set("idType"               ,groupdt[4].trim());
           groupLink.set("idNo"               ,groupdt[5].trim());
           groupLink.set("beneficiay"     ,groupdt[6].trim());
           groupLink.set("dividen"         ,groupdt[7].trim());
           groupLink.set("paycond" ,groupdt[8].trim());
           groupLink.set("loan" ,groupdt[9].trim());
           groupLink.set("surrender" ,groupdt[10].trim());
           groupLink.set("mature" ,groupdt[11].trim());
           groupLink.set("editer" ,groupdt[12].trim());
           groupLink.set("editDate" ,groupdt[13].trim());
           groupLink.set("relationship"      ,groupdt[14].trim());
           groupLink.insert();
        }
    }
   else if(type.charAt(0)=='4'){ //-------- insert delegateGroup
      // The payload is a Vector of String arrays ordered {policyNo, groupCode, userID}, handled
      // one policy at a time.
      Vector data = (Vector)Input.get(1);
      
      //String data[]={ policyNo, groupCode, userID }
      for(int i=0;i<data.size();i++){      
      String[]dg = (String[])(String[])data.get(i);
        
      System.out.println("1 >>>>>>>>>>>> policyNo : "+dg[0].trim());
              
      // A policy that already has a delegategroup row is skipped entirely, so this mode never
      // changes an existing assignment.
      if(!dgroup.equal(dg[0].trim())){ 
                  
        // The policy master fetched with type "O" supplies the effective date and the owning
        // branch for the new row.
        Record fc = DMUtility.getMasterByPolicy("O",dg[0]);         
       
         //Delegette Group
         if(dgroup.equal(dg[0].trim())){//update record
              dgroup.set("effectiveDate" ,fc.get("effectiveDate"));
              dgroup.set("groupCode"    ,dg[1].trim());
              dgroup.set("regisNo"      ,"000000");
              dgroup.set("ownerBranch"  ,fc.get("branch"));
              dgroup.set("tranDate"     ,DateInfo.sysDate());
              dgroup.set("userID"       ,dg[2].trim()); 
              dgroup.update();
         }
         else{//ins new recored
              dgroup.set("policyNo"     ,dg[0].trim());
              dgroup.set("effectiveDate" ,fc.get("effectiveDate"));
              dgroup.set("groupCode"    ,dg[1].trim());
              // regisNo starts as "000000", which is the form mode 6 looks for when it lists a
              // group's policies.
              dgroup.set("regisNo"      ,"000000");
              dgroup.set("ownerBranch"  ,fc.get("branch"));
              // tranDate is stamped with the server's system date, not a date from the request.
              dgroup.set("tranDate"     ,DateInfo.sysDate());
              dgroup.set("userID"       ,dg[2].trim()); 
              dgroup.insert();        
         }//if master
         
       System.out.println("2 >>>>>>>>>>>> policyNo : "+dg[0].trim());               
           
      }//if need new
      
     }//for all policy
   }
     else if(type.charAt(0)=='5'){//-------- InqPolicy
      
         // The payload is a policy number. If it is missing from ordmast, an Exception carrying a
         // fixed message plus that number is thrown.
         String policyNo = (String)Input.get(1);
         
          
       if(!ord.equal(policyNo.trim()))  
          throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec ")+policyNo);
         
         char pt = PlanType.planType(ord.get("planCode"));
         // Plan type 'P' is folded into 'O', so both kinds share one key prefix in undelegate and
         // delegatemast.
         if(pt=='P')pt='O';
         
         // For each undelegate row keyed by type plus policy, for example 'O' and "1234567" giving
         // "O1234567", a matching delegatemast row must exist. Otherwise the whole inquiry throws
         // before any output is added.
         boolean have =  undelegate.equalGreat(""+pt+policyNo.trim());
         
         while(have&& undelegate.get("policyType").equals(""+pt)&& undelegate.get("policyNo").equals(policyNo.trim())){
                
           if(!dmast.equal(""+pt+policyNo.trim()))
             throw new Exception(M.stou("\u00be\u00ba\u00a1\u00d2\u00c3\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1 \u00a1\u00d2\u00c3\u00c1\u00cd\u00ba\u00ca\u00d4\u00b7\u00b8\u00d4\u00ec \u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00be\u00d4\u00c1\u00be\u00ec\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7 \u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec ")+policyNo+M.stou(" \u00e4\u00b4\u00e9"));
           have =  undelegate.next();
         
        }//
         
        // Output is filled only when the policy has a delegategroup row whose groupCode exists in
        // groupLink; otherwise the result is empty with no error.
        if(dgroup.equal(policyNo.trim())){

         String name = DMUtility.getMasterName(policyNo.trim());
              
         if(groupLink.equal(dgroup.get("groupCode"))){//group name

           String gname   =  groupLink.get("firstName").trim()+" "+groupLink.get("lastName").trim();
           String temp = groupLink.get("preName");
           if(!M.itis(temp,'0')) gname = DMUtility.preNameFormat(groupLink.get("preName")) + gname;

              // The eight fields are, in order: insured name, group display name, effective date,
              // regisNo, relationship, tranDate, groupCode and the policy's branch.
              Output.add(new String[]{
                name,gname,dgroup.get("effectiveDate"),dgroup.get("regisNo"),
                groupLink.get("relationship"),dgroup.get("tranDate"),dgroup.get("groupCode"),ord.get("branch")
              });
         }
        }
     }
     else if(type.charAt(0)=='6'){ //--------display group dg
        String groupCode = (String)Input.get(1);
        // Index 1 makes equal match on groupCode rather than on the policy key. The loop then
        // stops at the first row of another group.
        dgroup.start(1);
        
        boolean oka= dgroup.equal(groupCode);

        while(oka && dgroup.get("groupCode").equals(groupCode)){

          // Only rows whose regisNo passes M.itis(...,'0'), such as the "000000" that mode 4
          // writes, are listed, as {policyNo, master name} pairs.
          if(M.itis(dgroup.get("regisNo"),'0')){
            String rem = DMUtility.getMasterName(dgroup.get("policyNo"));
            Output.add(new String[]{
              dgroup.get("policyNo"),rem
            });
         }
         oka = dgroup.next();
       }
    }
    return Output;
  } 
}
