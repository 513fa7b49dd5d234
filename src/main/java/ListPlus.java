/*
 * Appends one colon-separated line to a fixed output file for each daily row of period p whose
 * plan code starts with c and whose master and name records exist. Each line joins daily, master
 * and name fields with the seller's parent unit name and code from the distributor file. A premium
 * value from MasterPremium follows for each of the first seq periods. main prints the message of
 * any exception raised while opening or writing.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.master.MasterPremium;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.StatusInfo;

class ListPlus{

    public static void main(String[] args){
       try{
          new ListPlus(args[0],args[1],args[2]); 
       }catch(Exception e){
           System.out.println("e-"+e.getMessage());
       }
    }

    ListPlus(String p, String c, String seq) throws Exception{
           // The file is opened in append mode, so each run adds to earlier output.
           FileOutputStream policy = new FileOutputStream("/home/oper/plus.txt",true);
           Mrecord daily     = Masic.opens("daily"+p+"@cunderwrite");
           Mrecord master    = Masic.opens("ordmast@mstpolicy");
           // This handle reads the name file and is looked up by the master's nameID.
           Mrecord person    = Masic.opens("name@mstperson");
           
           Mrecord distributor = Masic.opens("distributor@cunderwrite");

           boolean got       = daily.first();
           while(got){
               if(daily.get("planCode").startsWith(c)){
                  if(master.equal(daily.get("policyNo"))){
                      if(person.equal(master.get("nameID"))){
                          // These defaults stay in the line when the seller or its parent unit is
                          // not found.
                          String funcCode     = "XXX";
                          String genName      = "\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6";

                          System.out.println("show - "+daily.get("policyNo"));
                          if(distributor.equal(master.get("salesID"))){
                              funcCode = distributor.get("parentStrID");
                              // The parent lookup switches distributor to index 3 and back to
                              // index 0 afterwards, so the next policy's salesID lookup again uses
                              // index 0.
                              distributor.start(3);
                              if(distributor.equal(funcCode)){
                                  genName = distributor.get("preName").trim();
                                  genName += distributor.get("firstName").trim();
                                  // Characters 6 to 8 of parentStrID become the printed function
                                  // code.
                                  funcCode = funcCode.substring(6,9);
                              }
                              distributor.start(0);
                          }
                          int start= M.ctoi(seq);
                          String s = daily.get("policyNo")+":"
                                       +daily.get("planCode")+":"
                                       +Prename.getAbb(person.get("preName"))+person.get("firstName")+" "
                                       +person.get("lastName")+":"
                                       +master.get("insuredAge")+":"
                                       +master.get("sum")+":"
                                       +DateInfo.formatDate(1,master.get("dueDate"))+":"
                                       +DateInfo.formatDate(1,master.get("effectiveDate"))+":"
                                       +genName
                                       +":"+funcCode+":"
                                       +master.get("policyStatus1")+":"
                                       +StatusInfo.modeStatus(master.get("mode"))+":";
                          // Each period key is i set to two characters followed by "01". A failing
                          // period prints its message and adds no column, so lines can have fewer
                          // premium columns than seq.
                          for(int i=1;i<=start;i++){
                              try{
                                  MasterPremium mp = new MasterPremium(daily.get("policyNo"),M.setlen(M.itoc(i),2)+"01");
                                  mp.premiumMaster(daily.get("policyNo"),M.setlen(M.itoc(i),2)+"01");
                                  Vector st = mp.getValue();
                                  // Element 9 of the value vector is taken as that period's
                                  // premium column.
                                  s = s + (String)st.elementAt(9)+":";
                              }catch(Exception e){
                                  System.out.println("e - "+e.getMessage());
                              }
                          }
                          System.out.println("Print --> "+s);
                          // M.utos converts the line before it is written, and byte 10 ends it
                          // with a newline.
                          policy.write(M.utos(s));
                          policy.write(10);
                      }
                  }
               }
               got = daily.next();
           }
           daily.close();
    }

}
