/*
 * Produces listings from policy and underwriting files opened through Masic, and one pass that
 * changes master policies. main always runs the period pass. The period pass walks a period's
 * daily file and, for rows whose policyType starts with 'O' and whose plan code
 * PlanType.isTLThanaPitak accepts, prints the policy, its owner and its 'O' history rows. A second
 * pass totals TE03 applications over open branches. A third re-plans master policies that have
 * exactly one rider of a type RiderType.isTp accepts: it rewrites status, premium and due date,
 * adds a remark and replaces the receipt control row.
 */
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

class ListPlan{

    public static void main(String[] args){
        // args[0] becomes the suffix of the daily file name, so a run needs at least one argument.
        new ListPlan(1,args[0]);
    }

    // flag only selects this constructor, its value is not used
    ListPlan(int flag,String period){
      // Each period has its own daily file; name, person and master are keyed lookups reused for
      // every daily row.
      Mrecord daily    = Masic.opens("daily"+period+"@cunderwrite");
      Mrecord name     = Masic.opens("name@mstperson");
      Mrecord person   = Masic.opens("person@mstperson");
      Mrecord master   = Masic.opens("ordmast@mstpolicy");
      boolean got;

      got = daily.first();
      while(got){
        // Rows failing either test go straight to daily.next(), with no per-month files opened.
        if(daily.get("policyType").charAt(0) == 'O' && PlanType.isTLThanaPitak(daily.get("planCode"))){
          System.out.println(daily.get("policyNo")+" "
                            +daily.get("yymm")+" "
                            +daily.get("applicationNo")+" "
                            +daily.get("regionCode"));
          // History and extra files are per month, opened from the row's yymm and closed at the
          // end of the same row, so each listed row opens and closes two files.
          Mrecord his   = Masic.opens("his"+daily.get("yymm")+"@cunderwrite");
          Mrecord extra = Masic.opens("extra"+daily.get("yymm")+"@cunderwrite");
          // The lookups chain: master gives nameID and name gives personID; && stops at the first
          // miss, so the POL line prints only when all three are found.
          if(master.equal(daily.get("policyNo")) &&
             name.equal(master.get("nameID")) &&
             person.equal(name.get("personID"))){
            System.out.println("POL - "+daily.get("policyNo")+" "
                              +name.get("firstName")+" "
                              +name.get("lastName")+" "
                              +person.get("referenceID")+" "
                              +person.get("sex"));
          }
          // Reading starts at the application number, and the loop ends at the first row whose
          // applicationNo differs, so only that application's history rows are read.
          boolean gh = his.great(daily.get("applicationNo"));
          while(gh){
            if(daily.get("applicationNo").compareTo(his.get("applicationNo")) != 0){break;}
            if(his.get("infoType").charAt(0) == 'O'){
              System.out.println(his.get("infoType")+" "+his.get("index"));
            }
            gh = his.next();
          }
          // The extra rows of the same application are stepped over without printing or changing
          // anything.
          boolean ge = extra.great(daily.get("applicationNo"));
          while(ge){
            if(daily.get("applicationNo").compareTo(extra.get("applicationNo")) != 0){break;}
            ge = extra.next();
          }
          his.close();
          extra.close();
        }
        got = daily.next();
      }
      daily.close();
    }

    /**
     * Lists and totals TE03 applications for every open branch whose code starts with neither 8
     * nor 9.
     */
    ListPlan(String appl){
      Mrecord file     = Masic.opens("nbapplication@cbranch");
      // Index 4 is selected before any lookup so that a key of branch plus a fixed eight-character
      // suffix lands on that branch's rows; the break test below relies on this order.
      file.start(4);
      Mrecord brafile  = Masic.opens("brafile@commontable");
      boolean got;
      String  key      = "";
      String  total    = "0";
      int     i        = 0;   

      got = brafile.first();
      while(got){
        if(brafile.get("opened").charAt(0) == 'Y' &&
           brafile.get("branch").charAt(0) != '8' &&
           brafile.get("branch").charAt(0) != '9' ){
          key = brafile.get("branch")+"25550622"; 
          // equalGreat lands on the key or the next larger one, and the loop ends at the first row
          // of another caseOwnerBranch.
          got = file.equalGreat(key);
          while(got){
            if(file.get("caseOwnerBranch").compareTo(brafile.get("branch")) != 0){break;}
            if(file.get("planCode").compareTo("TE03") == 0){
              System.out.println(file.get("tempPolicyNo")+" "
                                +file.get("policyNo")+" "
                                +file.get("payDate")+" "
                                +file.get("caseOwnerBranch")+" "
                                +file.get("totalPremium"));
              // The total is kept as a numeric string starting at "0"; two TE03 rows of 1500 and
              // 2000 give a premium of 3500 and Count 2.
              total = M.addnum(total,file.get("totalPremium"));
              i++;
            }
            got = file.next();
          }
        }
        got = brafile.next();
      }
      System.out.println("premium - "+total+ " Count - "+i);
      file.close();
    }

    /**
     * Walks master policies from prefix onward, re-plans each one that qualifies to planCode, and
     * stops after start changes.
     */
    ListPlan(String prefix,int start,String planCode){
      Mrecord rider     = Masic.opens("rider@mstpolicy");
      Mrecord orctrl    = Masic.opens("orctrl@receipt");
      Mrecord master    = Masic.opens("ordmast@mstpolicy");
      Mrecord person    = Masic.opens("person@mstperson");
      Mrecord name      = Masic.opens("name@mstperson");
      Mrecord remark    = Masic.opens("remark@mstpolicy");
      // Index 1 is selected once, before the receipt control lookups by policy number below.
      orctrl.start(1);
      boolean got;
      int     i         = 0;   
      int     j,k;
      String  s,t;
      got = master.equalGreat(prefix);
      while(got){
        // j counts all riders of the current policy and k those RiderType.isTp accepts; both
        // restart at zero for each master row.
        j = 0;k = 0;
        if(master.get("mode").charAt(0) == '1' || master.get("payPeriod").compareTo("0101") == 0){
          s = master.get("policyNo");
          // Riders are read from the policy number until the first rider of another policy.
          boolean gm = rider.great(s);
          while(gm){
            if(rider.get("policyNo").compareTo(master.get("policyNo")) != 0){break;}
            j++;
            if(RiderType.isTp(rider.get("riderType"))){k++;}
            gm = rider.next();
          }
          // Together with j >= 1, the test j == 1 && k == 1 means exactly one rider, and that
          // rider must be of an isTp type.
          if(j >= 1){
            if(j == 1 && k == 1){
              if(name.equal(master.get("nameID"))){
                if(person.equal(name.get("personID"))){
                  // The premium comes from the target plan's spec, using the person's sex and the
                  // policy's insured age, mode and sum; a null result leaves the policy unchanged
                  // and uncounted.
                  s = PlanSpec.getPlan(planCode).premium(person.get("sex"),master.get("insuredAge"),master.get("mode"),master.get("sum"));
                  if(s != null){
                    System.out.println("master - "+master.get("policyNo")+" "+s);
                    i++;
                    master.set("policyStatus1","I");
                    master.set("policyStatus2","");
                    master.set("policyStatusDate1","00000000");
                    master.set("payPeriod","0101");
                    master.set("planCode",planCode);
                    master.set("lifePremium",M.setlen(s,8));
                    t = master.get("effectiveDate");
                    // M.inc is applied only to the first four characters of effectiveDate, and the
                    // rest is kept as it is.
                    t = M.inc(t.substring(0,4))+t.substring(4);
                    master.set("dueDate",t);
                    // The master row is written before the remark and receipt steps, so a failure
                    // in those steps still leaves the plan change stored.
                    master.update();
                    // A row found under a fixed remark key acts as a template: its copy gets this
                    // policy's number, sequence 080 and a fixed message. If the key is absent, no
                    // remark is added.
                    if(remark.equal("2100002201000")){
                      Record r1 = remark.copy();
                      r1.set("policyNo",master.get("policyNo"));
                      r1.set("sequence","080");
                      r1.set("message",M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00ba\u00ba\u00e0\u00be\u00d7\u00e8\u00cd\u00b7\u00b4\u00ca\u00cd\u00ba\u00e0\u00a4\u00c3\u00d7\u00e8\u00cd\u00a7\u00e0\u00b7\u00ca"));
                      remark.insert(r1);
                    }
                    // equalGreat can land on a later policy, so the policyNo check guards the
                    // delete. The old control row is then replaced by a copy carrying the new
                    // premium.
                    if(orctrl.equalGreat(master.get("policyNo"))){
                      if(orctrl.get("policyNo").compareTo(master.get("policyNo")) == 0){ 
                        orctrl.delete();
                        Record r = orctrl.copy();
                        r.set("policyNo",master.get("policyNo"));
                        r.set("premium",s);
                        orctrl.insert(r);
                      }
                    }
                    // i is incremented before this test, so it is at least 1. A start of 0 or less
                    // never matches, and every qualifying policy from prefix onward is changed.
                    if(i == start)break;
                  }
                }
              }
            }
          }
        }
        got = master.next();
      }
      rider.close();
      master.close();
    }

}
