/*
 * Counts the records of one monthly dmrpno file for a two-character policy prefix, a pay year and
 * a channel, grouped by the day of the due date. result scans the monthly file from the prefix
 * onward and looks up each policy in dmmaster to check its channel. It keeps a total and a status
 * "N" count for each of the day ranges 1-9, 10-16, 17-23 and 24-30. The counts come back as one
 * eight-element String array inside a Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

/** 
 *  Bl  for Report  DMRPNO
 *  
 *  <pre><b>Parameter</b>
 *  1.String Year (yy)
 *  2.String Month (mm)
 *  3.String Policy
 *  4.String Pay Year 
 *  5.String Channel
 */
public class SearchDmrpno extends Mrte{
 
  //---------------------------------------------------------------------------
  Mrecord dmr,dmm;                                             
  //---------------------------------------------------------------------------
  /**
   * Check Parameter correctness
   * @param ob is Object must be instance of String Array with five elements.
   * @return true if complete otherwise false
   */
  public boolean paramOK(Object ob)  {
    // CheckParam is given a required length of five; result indexes p[0] to p[4] directly and
    // checks nothing else.
    return CheckParam.checkStringArray(ob,5);
  }
  //---------------------------------------------------------------------------
  /**
   * The result return from Business Logic layer implement method
   * @param ob ,arrays string have five element
   * @return Vector of String array which return data
   * @throws Exception If any methods that result method is used, could obtain
   * valid results.
   */
  public Object result(Object ob) throws Exception {
    String p[] = (String[])ob;
    System.out.println("Parametr 0 yy = "+p[0]);
    System.out.println("Parametr 1 mm = "+p[1]);
    System.out.println("Parametr 2 policy = "+p[2]);
    System.out.println("Parametr 3 pay = "+p[3]);
    System.out.println("Parametr 4 channel = "+p[4]);
	  Vector v = new Vector();
    // These locals, not the fields of the same names, are the records used below; the monthly file
    // name is the year string followed by the month string.
    Mrecord dmr = Masic.opens("dmrpno"+p[0]+p[1]+"@underwrite");
    Mrecord dmm = Masic.opens("dmmaster@underwrite");
    // Four counter pairs, one per due-day range: the first of each pair counts every matching
    // record, the second only those whose status is "N".
    int dueDate1to9=0;
    int dueDate1to9StatusN=0;
    int dueDate10to16=0;
    int dueDate10to16StatusN=0;
    int dueDate17to23=0;
    int dueDate17to23StatusN=0;
    int dueDate24to30=0;
    int dueDate24to30StatusN=0;
    
    String dmrField[] = dmr.layout().fieldName();
    for(int z=0;z<dmrField.length;z++){
      System.out.print(dmrField[z]+",");
    }
    System.out.println("");
   // Positions at the first key not below the prefix plus six zeros, e.g. prefix "12" starts at
   // "12000000"; this relies on policy numbers being in key order, so one prefix forms one run.
   boolean ok = dmr.equalGreat(p[2]+"000000");
    while(ok){
      String py = dmr.get("policyNo").substring(0,2);
      // The scan ends at the first policy number whose first two characters differ from p[2], so
      // p[2] must be exactly that two-character prefix.
      if(!py.equals(p[2]))break;
      System.out.println("Loop dmr");
      // Records with no dmmaster entry are skipped, as are those whose channel differs from the
      // trimmed channel parameter.
      if(dmm.equal(dmr.get("policyNo"))){
        System.out.println("Loop policyNo = "+dmr.get("policyNo"));
        if(dmm.get("channelCode").equals(p[4].trim())){
          System.out.println("Loop channelCode = "+dmm.get("channelCode"));  
          // Pay year "01" adds a filter: only records whose payPeriod starts with "01" are
          // counted. Any other pay-year value counts every record of the channel, and the range
          // tests below are repeated unchanged in the else branch.
          if(M.cmps(p[3], "01") == 0){
            if(dmr.get("payPeriod").substring(0,2).equals(p[3])){
            //==================dueDate 01to09 ===========================
              System.out.println("===================dueDate 1-9 ==================");
              // Characters 6 and 7 of dueDate hold the day; a leading "0" (days 01 to 09) goes
              // straight into the first range.
              if(dmr.get("dueDate").substring(6,7).equals("0")){
                dueDate1to9++;
                if(dmr.get("status").equals("N")){
                  dueDate1to9StatusN++;
                }
              }else{
               //=============DUEDATE10to16====================================
                System.out.println("================= dueDate 10-16 =================");
                // The two-character day is tested against the exclusive bounds "9" and "17". For
                // example, day "12" passes both and counts as 10-16, while "20" fails the upper
                // bound and falls through to the next range.
                int chk1 = M.cmps(dmr.get("dueDate").substring(6,8), "9");
                int chk2 = M.cmps(dmr.get("dueDate").substring(6,8), "17");
                if(chk1 > 0 && chk2 < 0){
                  dueDate10to16++;
                  if(dmr.get("status").equals("N")){
                    dueDate10to16StatusN++;
                  }
                }else{
                  //=============DUEDATE17to23=================================
                   System.out.println("================dueDate 17-23 ==================");
                  int chk3 = M.cmps(dmr.get("dueDate").substring(6,8), "16");
                  int chk4 = M.cmps(dmr.get("dueDate").substring(6,8), "24");
                  if(chk3 > 0 && chk4 < 0){
                    dueDate17to23++;
                    if(dmr.get("status").equals("N")){
                      dueDate17to23StatusN++;
                    }
                  }else{
                    //===========DUEDATE24to30===================================
                     System.out.println("===================dueDate 24-30 ==============");
                    // The upper bound "31" is exclusive, so day "31" falls in none of the ranges
                    // and is left out of every count.
                    int chk5 = M.cmps(dmr.get("dueDate").substring(6,8), "23");
                    int chk6 = M.cmps(dmr.get("dueDate").substring(6,8), "31");
                    if(chk5 > 0 && chk6 < 0){
                      dueDate24to30++;
                      if(dmr.get("status").equals("N")){
                        dueDate24to30StatusN++;
                      }
                    }
                  }
                }
              }
            //======================================                                      
            }
          }else{
           //==================dueDate 01to09 ===========================
            System.out.println("===================dueDate 1-9 ==================");
            if(dmr.get("dueDate").substring(6,7).equals("0")){
              dueDate1to9++;
              if(dmr.get("status").equals("N")){
                dueDate1to9StatusN++;
              }
            }else{
             //=============DUEDATE10to16====================================
              System.out.println("================= dueDate 10-16 =================");
              int chk1 = M.cmps(dmr.get("dueDate").substring(6,8), "9");
              int chk2 = M.cmps(dmr.get("dueDate").substring(6,8), "17");
              if(chk1 > 0 && chk2 < 0){
                dueDate10to16++;
                if(dmr.get("status").equals("N")){
                  dueDate10to16StatusN++;
                }
              }else{
                //=============DUEDATE17to23=================================
                 System.out.println("================dueDate 17-23 ==================");
                int chk3 = M.cmps(dmr.get("dueDate").substring(6,8), "16");
                int chk4 = M.cmps(dmr.get("dueDate").substring(6,8), "24");
                if(chk3 > 0 && chk4 < 0){
                  dueDate17to23++;
                  if(dmr.get("status").equals("N")){
                    dueDate17to23StatusN++;
                  }
                }else{
                  //===========DUEDATE24to30===================================
                   System.out.println("===================dueDate 24-30 ==============");
                  int chk5 = M.cmps(dmr.get("dueDate").substring(6,8), "23");
                  int chk6 = M.cmps(dmr.get("dueDate").substring(6,8), "31");
                  if(chk5 > 0 && chk6 < 0){
                    dueDate24to30++;
                    if(dmr.get("status").equals("N")){
                      dueDate24to30StatusN++;
                    }
                  }
                }
              }
            }
          //======================================    
          }
        }
      }
     ok = dmr.next();
    }
    
    // Indexes 0/1 hold days 1-9, 2/3 days 10-16, 4/5 days 17-23 and 6/7 days 24-30, each pair
    // being total then status "N"; the Vector holds this one array, all zeros when nothing
    // matched.
    String str[] = new String[8];
     str[0] = M.itoc(dueDate1to9);
     str[1] = M.itoc(dueDate1to9StatusN);
     str[2] = M.itoc(dueDate10to16);
     str[3] = M.itoc(dueDate10to16StatusN);
     str[4] = M.itoc(dueDate17to23);
     str[5] = M.itoc(dueDate17to23StatusN);
     str[6] = M.itoc(dueDate24to30);
     str[7] = M.itoc(dueDate24to30StatusN);
     v.addElement(str);
    System.out.println("=======END dmr=======");
    return v;
  }
    
  //===========================================================================
}
