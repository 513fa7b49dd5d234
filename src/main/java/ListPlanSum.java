/*
 * Reports master policies reached through a period's daily underwriting file, or lists one plan's
 * branch applications. Two passes gather master rows into a TempFile keyed by plan. The first hit
 * for a plan adds a row with tot 001; later hits add sum and lifePremium and increment tot. The
 * table is then printed by walking it from its first row. One pass keeps plan EN13, the other
 * keeps plan codes starting with a prefix and an insured age of 65 or more. A third pass totals
 * EN13 applications over open branches.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

class ListPlanSum{

    public static void main(String[] args){
       // With two arguments the age pass runs: args[0] is the period in the daily file name and
       // args[1] the plan code prefix.
       new ListPlanSum(args[0],args[1]); 
    }

    ListPlanSum(String y1){
        // Field widths are plan 4, sum 12, prm 12 and tot 3, so tot holds counts up to 999.
        TempFile tp       = new TempFile(new String[]{"plan","sum","prm","tot"},new int[]{4,12,12,3});
        tp.setNoOfKey(1);
        tp.setKey(0,new String[]{"plan"});
        Mrecord master    = Masic.opens("ordmast@mstpolicy");

        // A master row counts when its trimmed planCode equals an entry of this list.
        String []code     = new String[]{"EN13"};
        
        Mrecord daily     = Masic.opens("daily"+y1+"@cunderwrite");
        boolean got       = daily.first();
        while(got){
            // Only daily rows with a master record are considered. The plan test uses the master's
            // planCode, while the printed line shows the daily row's plan code.
            if(master.equal(daily.get("policyNo"))){
                boolean found = false;
                for(int i=0;i<code.length;i++){
                    if(code[i].equals(master.get("planCode").trim())){
                        System.out.println(daily.get("policyNo")+":"+daily.get("planCode")+":"+daily.get("totalPremium"));
                        found = true;
                        break;
                    }
                }
                if(found){
                    // equal positions the table on the plan's row when it exists, so update
                    // changes that row; otherwise newRecord and add create it. Two EN13 policies
                    // with sums 100000 and 200000 leave one row with sum 300000 and tot 002.
                    if(tp.equal(master.get("planCode"))){/* have plan */
                        tp.set("sum",M.addnum(master.get("sum"),tp.get("sum")));
                        tp.set("prm",M.addnum(master.get("lifePremium"),tp.get("prm")));
                        tp.set("tot",M.inc(tp.get("tot")));
                        tp.update();
                    }else{
                        tp.newRecord();
                        tp.set("plan",master.get("planCode"));
                        tp.set("sum",master.get("sum"));
                        tp.set("prm",master.get("lifePremium"));
                        tp.set("tot","001");
                        tp.add();
                    }
                }
            }
            got = daily.next();
        }
        System.out.println("---------------------------- "+y1);
        got = tp.first();
        while(got){
            System.out.println(tp.get("plan")+":"+tp.get("tot")+":"+tp.get("sum")+":"+tp.get("prm"));
            got = tp.next();
        }
    }

    /**
     * Lists EN13 applications of every open branch, limited to rows whose payDate starts with a
     * fixed six-character prefix, and totals their premium and count.
     */
    ListPlanSum(int flag){
        String []months   = new String[]{"5605","5606"};
        String total      = "0";
        int    tot        = 0;
        Mrecord brafile   = Masic.opens("brafile@commontable");
        Mrecord daily     = Masic.opens("nbapplication@cbranch");
        // Index 4 orders applications by branch, so the lookup key lands on the branch's rows. The
        // loop ends at the first row of another branch or with another payDate prefix.
        daily.start(4);
        boolean got       = brafile.first();
        while(got){
            if(brafile.get("opened").charAt(0) == 'Y'){
                got = daily.equalGreat(brafile.get("branch")+"25560600");
                while(got){
                    if(daily.get("caseOwnerBranch").compareTo(brafile.get("branch")) != 0){break;}
                    if(daily.get("payDate").substring(0,6).compareTo("255606") != 0){break;}
                    if(daily.get("planCode").compareTo("EN13") == 0){
                      // applicationStatus is joined to payDate with a colon before
                      // DateInfo.formatDate is called, so the formatter receives both fields as
                      // one string.
                      System.out.println(daily.get("tempPolicyNo")+":"+daily.get("totalPremium")+":"+daily.get("planCode")+":"+daily.get("caseOwnerBranch")+":"+daily.get("applicationNo")+":"+DateInfo.formatDate(1,daily.get("payDate")+":"+daily.get("applicationStatus")));
                      total = M.addnum(total,daily.get("totalPremium"));
                      tot++;
                   }
                    got = daily.next();
                }
            }
            got = brafile.next();
        }
        brafile.close();
        System.out.println("tot = "+ total+" "+tot);
    }

    /**
     * Totals by plan the master policies behind daily rows whose plan code starts with y2 and
     * whose insured age is at least 65.
     */
    ListPlanSum(String y1, String y2){
        TempFile tp       = new TempFile(new String[]{"plan","sum","prm","tot"},new int[]{4,12,12,3});
        tp.setNoOfKey(1);
        tp.setKey(0,new String[]{"plan"});
        Mrecord master    = Masic.opens("ordmast@mstpolicy");
        Mrecord daily     = Masic.opens("daily"+y1+"@cunderwrite");
        boolean got       = daily.first();
        while(got){
            if(daily.get("planCode").startsWith(y2)){
                if(master.equal(daily.get("policyNo"))){
                  // M.ctoi turns the age string into an int, so "65" passes and "64" does not.
                  if(M.ctoi(master.get("insuredAge"))>=65){
                    System.out.println("Age - "+master.get("insuredAge")+" "+master.get("policyNo")+" "+master.get("policyStatus1"));
                    if(tp.equal(master.get("planCode"))){/* have plan */
                        tp.set("sum",M.addnum(master.get("sum"),tp.get("sum")));
                        tp.set("prm",M.addnum(master.get("lifePremium"),tp.get("prm")));
                        tp.set("tot",M.inc(tp.get("tot")));
                        tp.update();
                    }else{
                        tp.newRecord();
                        tp.set("plan",master.get("planCode"));
                        tp.set("sum",master.get("sum"));
                        tp.set("prm",master.get("lifePremium"));
                        tp.set("tot","001");
                        tp.add();
                    }
                  }
                }
            }
            got = daily.next();
        }
        daily.close();
        got = tp.first();
        while(got){
            // Each output line starts with the period, so runs for several periods can be told
            // apart.
            System.out.println(y1+":"+tp.get("plan")+":"+tp.get("tot")+":"+tp.get("sum")+":"+tp.get("prm"));
            got = tp.next();
        }
    }
    
    /**
     * Returns true when code exactly equals one of a fixed list; the first six entries pass
     * through M.stou before they are compared.
     */
    boolean getIt(String code){
        String []s = new String[]{M.stou("\u00b5\u00b7\u00be")
                                 ,M.stou("\u00b5\u00cd1")
                                 ,M.stou("\u00b5\u00cd2")
                                 ,M.stou("\u00b5\u00a61")
                                 ,M.stou("\u00b5\u00a62")
                                 ,M.stou("\u00b5\u00c3\u00be")
                                 ,"D04"
                                 ,"D05"
                                 ,"T10"
                                 ,"T15"
                                 ,"T20"
                                 ,"T25"
                                 ,"T30"
                                 ,"T40"
                                 ,"T50"};
        for(int i=0;i<s.length;i++){
            if(s[i].compareTo(code) == 0){return true;}
        }
        return false;
    }

}
